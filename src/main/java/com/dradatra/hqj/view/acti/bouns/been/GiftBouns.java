/*
 * Holds one gift entry: getName returns the trader, getScore puts "+" before the score formatted
 * to 5 places, and getTime turns epoch seconds into a yyyy-MM-dd date.
 */
package com.dradatra.hqj.view.acti.bouns.been;

import com.dradatra.hqj.view.acti.business.utils.Util;

public class GiftBouns {
    private String trader;
    private double score;
    private long createTime;

    public String getName() {
        return trader;
    }

    public String getScore() {
        return "+" + Util.roundDown(score, 5);
    }

    public String getTime() {
        return Util.transferLongToDate("yyyy-MM-dd", createTime * 1000);
    }
}
