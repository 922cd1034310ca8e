/*
 * Gson model for code/msg responses whose result is kept as raw JSON and converted on demand.
 */
package com.garnevel.administrator.dradatra.im.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

public class ResponseAmount {
    public int code;
    public String msg;
    public JsonElement result;

    /**
     * Each call re-serializes result and parses it again. result must be non-null here, and Gson
     * turns JSON numbers into Double.
     */
    public ArrayList<Map<String, Object>> getMapList() {
        return new Gson().fromJson(result.toString(), new TypeToken<ArrayList<Map>>() {
        }.getType());
    }

    public Map<String, Object> getMap() {
        return new Gson().fromJson(result.toString(), new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
