/*
 * Reads and writes boolean and int values in the private preferences file "config". Each accessor
 * fetches that file through sp, so all four share one store keyed by the caller's strings.
 */
package com.dradatra.hqj.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences "config".
 */
public class PrefUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply saves in the background, and a following get already sees the new value.
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }
}
