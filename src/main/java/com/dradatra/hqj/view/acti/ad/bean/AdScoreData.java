/*
 * Reward summary with the total reward and yesterday's reward as doubles and a count of tickets
 * not yet exchanged; it is Serializable, so it can be passed in an Intent or Bundle.
 */
package com.dradatra.hqj.view.acti.ad.bean;

import java.io.Serializable;

public class AdScoreData implements Serializable {

    private double totalReward;
    private double yesterdayTotalReward;
    private int unExchangeTotalTicket;

    public double getTotalReward() {
        return totalReward;
    }

    public double getYesterdayTotalReward() {
        return yesterdayTotalReward;
    }

    public int getUnExchangeTotalTicket() {
        return unExchangeTotalTicket;
    }
}
