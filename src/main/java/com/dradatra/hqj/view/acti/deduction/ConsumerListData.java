/*
 * One response page of consumption records: the total across all pages plus this page's list, read
 * by ConsumerListFragment.
 */
package com.dradatra.hqj.view.acti.deduction;

import java.util.ArrayList;

public class ConsumerListData {
    private int total;
    private boolean isLastPage;
    private ArrayList<ConsumerItem> list;

    public int getTotal() {
        return total;
    }

    public ArrayList<ConsumerItem> getListData() {
        return list;
    }
}
