package com.dradatra.hqj.coupon;

/**
 * Holds one union activity's id, name, duration, end time and banner URL, all read through
 * getters; the class has no setters.
 */
public class UnionActivityItem {
//id

    private String id;
    //活动名称
    private String activityName;
    //活动时间
    private String duration;
    //结束时间
    private String  end;
    // 图片banner
    private String banner;

    public String getId() {
        return id;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * Returns the field named end.
     */
    public String getEndTime() {
        return end;
    }

    public String getBanner() {
        return banner;
    }
}
