/*
 * Holds one reward entry's creation time and score.
 */
package com.dradatra.hqj.view.acti.svip;

import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;

public class SvipRewardItem {

    private long createTime;
    private double score;

    public String getTime() {
        // createTime is treated as seconds and multiplied into milliseconds before formatting, so
        // 2 becomes 2000.
        return TimeUtils.formatTimeToSecond(createTime * 1000);
    }

    public double getScore() {
        return score;
    }
}
