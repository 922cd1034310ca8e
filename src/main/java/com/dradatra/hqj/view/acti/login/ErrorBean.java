/*
 * Gson maps the JSON "code" number onto error, keeps result as an unparsed JsonElement and msg as
 * text; all fields are read-only.
 */
package com.dradatra.hqj.view.acti.login;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * 功能描述：页面Bean
 */
public class ErrorBean {
    @SerializedName("code")
    private int error;
    private JsonElement result;
    private String msg;

    public int getError() {
        return error;
    }

    public JsonElement getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
