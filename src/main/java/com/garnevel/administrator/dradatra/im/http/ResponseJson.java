/*
 * Gson model with a code, hint and raw JSON payload.
 */
package com.garnevel.administrator.dradatra.im.http;

import com.google.gson.JsonElement;

public class ResponseJson {
    public int resultCode;
    public String resultHint;
    public JsonElement resultMsg;

    public boolean isSuccess() {
        // 100 and 200 pass; 0, 150 and negative codes fail.
        return (resultCode >= 100) && (resultCode % 100 == 0);
    }
}
