/*
 * Gson model of an order submission reply. Fields with @SerializedName read that JSON key, so
 * "logo" fills shopLogo. The rest, including the amount and share fields, are matched by their own
 * field names.
 */
package com.dradatra.hqj.view.acti.business.order;

import com.google.gson.annotations.SerializedName;

public class OrderSubmitData {
    @SerializedName("orderid")
    public String orderid;
    @SerializedName("logo")
    public String shopLogo;
    public int state;
    public int share;
    public int sharelines;
    @SerializedName("memberid")
    public String memberid;

    public float saleoff;
    @SerializedName("actualpayment")
    public double actualpayment;
    public double totalMoney;
    public double beendeducted;
    public double usercreationprice;
    public double platformpaidin;
    public double shoppaidin;
    public double shopcreationprice;
    public double thqactualpayment;

    @SerializedName("role")
    public String role;
}
