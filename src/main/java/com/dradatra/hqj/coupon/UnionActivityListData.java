/*
 * Response body for the union activity list: a total count, plus the activities returned by
 * getListData.
 */
package com.dradatra.hqj.coupon;

import java.util.List;

public class UnionActivityListData {

    private int total;
    private List<UnionActivityItem> activity;

    public int getTotal() {
        return total;
    }

    public List<UnionActivityItem> getListData() {
        return activity;
    }
}
