/*
 * Maps a response's code, msg and result fields, keeping result as an unparsed Gson JSON tree.
 */
package com.dradatra.hqj.coupon;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.dradatra.hqj.view.acti.business.http.HttpResponse;

public class CouponResponse extends HttpResponse {
    @SerializedName("code")
    public int    code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("result")
    JsonElement dataJson;
}
