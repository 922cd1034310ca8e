/*
 * Wraps one page of ads as a total count and a list of AdListItem, the element type that
 * AdListRecyclerViewAdapter displays.
 */
package com.dradatra.hqj.view.acti.ad.bean;

import android.util.Log;

import java.util.List;

public class AdListData {

    private static final String TAG = "AdListData";
    private Integer total;
    private List<AdListItem> list;

    public Integer getTotal() {
        return total;
    }

    public List<AdListItem> getList() {
        return list;
    }

    @Override
    public String toString() {
        // Logs each item at debug level before returning; the string itself gives only the count,
        // and shows null when total is 0.
        if (this.list != null){
            for (AdListItem item : list) {
                Log.d(TAG, "toString: " + item.toString());
            }
        }
        return "AdListData{" +
                "total=" + total +
                ", AdList=" + (total == 0 ? null : list.size()) +
                '}';
    }
}
