/*
 * Wraps Android's Log so that error and debug output can be switched off together through one
 * static flag, which is on by default.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.utils;

import android.util.Log;

/**
 * 日志输出，发布模式下关闭（见MApplication）
 */
public class LogUtils {
    private static boolean isLog = true;

    public static void setIsLog(boolean log) {
        isLog = log;
    }

    public static void e(String tag, String msg) {
        if (isLog) {
            // String.valueOf makes a null msg print as the text "null".
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (isLog) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
