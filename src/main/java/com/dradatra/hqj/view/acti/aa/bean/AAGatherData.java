/*
 * Pairs a list of AAGatherItem entries, each holding only a fromid, with a totalPeo count kept as
 * a String that nothing here checks against the list size.
 */
package com.dradatra.hqj.view.acti.aa.bean;

import java.util.ArrayList;

public class AAGatherData {
    private ArrayList<AAGatherItem> list;
    private String totalPeo;

    public ArrayList<AAGatherItem> getList() {
        return list;
    }

    public void setList(ArrayList<AAGatherItem> list) {
        this.list = list;
    }

    public String getTotalPeo() {
        return totalPeo;
    }

    public void setTotalPeo(String totalPeo) {
        this.totalPeo = totalPeo;
    }
}
