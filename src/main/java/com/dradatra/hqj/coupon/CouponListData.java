/*
 * Response payload for a coupon list: a total, two possible lists, and an activity id and name.
 * getListData chooses which list to use.
 */
package com.dradatra.hqj.coupon;

import java.util.List;

public class CouponListData {

    private int total;
    private List<CouponItem> receive;
    private List<CouponItem> coupon;
    private String activityId;
    private String activityName;

    public int getTotal() {
        return total;
    }

    public List<CouponItem> getListData() {

        // coupon wins whenever it is non-null, even if empty; receive is returned only when coupon
        // is null, and null comes back if both are absent.
        if (coupon != null)
            return coupon;
        else
            return receive;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }
}
