/*
 * A named score entry whose id and name map to the JSON keys shown; score starts at 5.
 */
package com.dradatra.hqj.view.acti.business.evaluation;

import com.google.gson.annotations.SerializedName;

public class EvaluateScroeItem {
    @SerializedName("evluateId")
    public String id;

    @SerializedName("evluateName")
    public String name;

    public int score = 5;

    public EvaluateScroeItem(String name) {
        this.name = name;
    }
}
