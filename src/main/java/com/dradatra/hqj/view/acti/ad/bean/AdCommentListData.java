/*
 * Wraps one page of ad comments as a total count plus the list of AdCommentItem entries.
 */
package com.dradatra.hqj.view.acti.ad.bean;

import android.util.Log;

import java.util.List;

public class AdCommentListData {

    private static final String TAG = "AdCommentListData";
    private Integer total;
    private List<AdCommentItem> list;

    public Integer getTotal() {
        return total;
    }

    public List<AdCommentItem> getList() {
        return list;
    }

    /**
     * Writes each item to the debug log as a side effect before building the summary, so one
     * toString call on a long list produces one log line per item.
     */
    @Override
    public String toString() {
            if (this.list != null){
                for (AdCommentItem item : list) {
                    Log.d(TAG, "toString: " + item.toString());
                }
            }
        // Reports the list size, or null when total is 0.
        return "AdListData{" +
                "total=" + total +
                ", AdList=" + (total == 0 ? null : list.size()) +
                '}';
    }
}
