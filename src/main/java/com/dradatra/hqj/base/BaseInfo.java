/*
 * Exposes getters for three private fields and a static helper that reads the "type" member from
 * raw JSON text.
 */
package com.dradatra.hqj.base;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseInfo {

    private String 数据来源;
    private String type;
    private int status;


    public String get数据来源() {
        return 数据来源;
    }


    public String getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public static String disTinguishType(String content) {
        String type = null;
        try {
            JSONObject jsonObject = new JSONObject(content);
            // A missing or non-string "type", like malformed JSON, throws JSONException, so the
            // method prints the trace and returns null.
            type = jsonObject.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return type;
    }


}
