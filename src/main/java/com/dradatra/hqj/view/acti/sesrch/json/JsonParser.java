package com.dradatra.hqj.view.acti.sesrch.json;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 语音听写结果解析: the dictation result {"ws":[{"cw":[{"w":"词"}]}]} gives the first candidate
 * word of each segment, joined.
 */
public class JsonParser {

    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
