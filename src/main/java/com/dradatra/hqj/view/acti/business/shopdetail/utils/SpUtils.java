/*
 * Reads and writes int and String values in the private "config" preferences file. The file is
 * opened through MApplication's context, so the helpers work from any class once that context
 * exists.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradatra.hqj.MApplication;

/**
 * 应用的SharedPreferences读写
 */
public class SpUtils {
    private static final String SP_NAME = "config";

    /**
     * Looked up again on every call. No instance is cached here.
     */
    private static SharedPreferences getSp() {
        return MApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // instead of returning defValue.
        return getSp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        // apply updates memory at once, so the next read sees the value. The disk write happens in
        // the background, and its result is not reported.
        getSp().edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }
}
