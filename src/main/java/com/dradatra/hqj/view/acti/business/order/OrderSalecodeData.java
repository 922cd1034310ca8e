/*
 * Gson target for the sale-code reply; a shopclassify above zero lets OrderResultActvity load
 * recommendations of that class.
 */
package com.dradatra.hqj.view.acti.business.order;

import com.google.gson.annotations.SerializedName;

public class OrderSalecodeData {
    @SerializedName("state")
    public int state;
    @SerializedName("salecode")
    public String salecode;

    /**
     * 是否有推荐，0没有推荐，非0有推荐，推荐类型看shopclassify
     */
    @SerializedName("shopclassify")
    public int shopclassify;
}
