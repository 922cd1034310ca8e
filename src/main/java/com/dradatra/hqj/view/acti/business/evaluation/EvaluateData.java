/*
 * Gson model of one page of reviews plus the per-category totals shown in the tab headers.
 */
package com.dradatra.hqj.view.acti.business.evaluation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EvaluateData {

    @SerializedName("evaluateList")
    public ArrayList<EvaluateItem> evaluateItems;

    @SerializedName("total")
    public int totalCount;

    @SerializedName("photo")
    public int photoCount;

    @SerializedName("bad")
    public int badCount;

}
