/*
 * Holds a total count and a list of recharge records, read through the two getters.
 */
package com.dradatra.hqj.view.acti.deduction;

import java.util.ArrayList;

public class RechargeListData {
    private int total;
    private boolean isLastPage;
    private ArrayList<RechargeItem> list;

    public int getTotal() {
        return total;
    }

    public ArrayList<RechargeItem> getListData() {
        return list;
    }
}
