/*
 * Gson-mapped response holding a list of recommended items and the total count the server reports.
 */
package com.dradatra.hqj.view.acti.business.recommend;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecommendData {
    @SerializedName("recommendGoodsList")
    public ArrayList<RecommendItem> recommendItems;
    @SerializedName("totalCount")
    public int totalCount;

}
