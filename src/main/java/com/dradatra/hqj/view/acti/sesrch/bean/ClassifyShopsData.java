/*
 * Gson target for one page of shop search results, mapping the result-prefixed JSON keys onto
 * count, shop list, page size and code.
 */
package com.dradatra.hqj.view.acti.sesrch.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClassifyShopsData {
    @SerializedName("resultCount")
    public int totalCount;
    @SerializedName("resultMsg")
    public ArrayList<Shop> list;
    @SerializedName("resultPagesize")
    public int pageSize;
    @SerializedName("resultCode")
    public int resultCode;
}
