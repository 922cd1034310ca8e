/*
 * A page of AdPointItem records with their total count; total is a primitive and reads 0 when
 * unset.
 */
package com.dradatra.hqj.view.acti.ad.bean;

import java.util.List;

public class AdPointListData {

    private int total;
    private List<AdPointItem> list;

    public int getTotal() {
        return total;
    }

    public List<AdPointItem> getList() {
        return list;
    }
}
