/*
 * Read-only record for an area agency: its area id and name, creation time, accumulated amount and
 * reward ratio. It also holds the recommending user's id, name and mobile, with that user's own
 * ratio and accumulated amount. Only getters exist, so fields nothing has filled read as null, 0
 * or 0.0.
 */
package com.dradatra.hqj.view.acti.cf99.bean;

public class CF99AreaAgencyInfo {

    private String createTime;
    private String areaid;
    private String areaName;
    private double accumulativePrice;
    private double rewardRatio;
    /**
     * A primitive int, so a missing recommender id reads as 0 rather than null.
     */
    private int recommendUserId;
    private String recommendUserName;
    private String recommendUserMobile;
    private double recommendRewardRatio;
    private double recommendAccumulativePrice;

    public String getCreateTime() {
        return createTime;
    }

    public String getAreaid() {
        return areaid;
    }

    public String getAreaName() {
        return areaName;
    }

    public double getAccumulativePrice() {
        return accumulativePrice;
    }

    public double getRewardRatio() {
        return rewardRatio;
    }

    public int getRecommendUserId() {
        return recommendUserId;
    }

    public String getRecommendUserName() {
        return recommendUserName;
    }

    public String getRecommendUserMobile() {
        return recommendUserMobile;
    }

    public double getRecommendRewardRatio() {
        return recommendRewardRatio;
    }

    public double getRecommendAccumulativePrice() {
        return recommendAccumulativePrice;
    }
}
