/*
 * Holds one reward record's score and creation time, and returns the time as a formatted string.
 */
package com.dradatra.hqj.view.acti.cloudShop;

import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;

public class CloudRewardItem {

    // Seconds since the epoch
    private long createTime;

    public String getTime() {
        // createTime is in seconds and is multiplied by 1000 to get milliseconds before
        // formatting, so a stored value of 1500000000 is passed as 1500000000000.
        return TimeUtils.formatTimeToSecond(createTime * 1000);
    }

    private double score;

    public double getScore() {
        return score;
    }
}
