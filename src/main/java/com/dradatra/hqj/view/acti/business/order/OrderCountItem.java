/*
 * Gson model pairing an order state code with its order count.
 */
package com.dradatra.hqj.view.acti.business.order;

import com.google.gson.annotations.SerializedName;

public class OrderCountItem {
    @SerializedName("state")
    public int state;
    @SerializedName("counts")
    public int counts;
}
