/*
 * Holds one reward record, with createTime stored in seconds and converted to milliseconds before
 * TimeUtils formats it.
 */
package com.dradatra.hqj.view.acti.invite.bean;

import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;

public class InviteRewardItem {
    private double score;
    private long createTime;

    public double getScore() {
        return score;
    }

    public String getTime() {
        return TimeUtils.formatTimeToSecond(createTime * 1000);
    }
}
