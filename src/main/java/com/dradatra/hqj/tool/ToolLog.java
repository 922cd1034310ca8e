/*
 * Logs at error level; String.valueOf turns a null message into the text "null".
 */
package com.dradatra.hqj.tool;

import android.util.Log;

/**
 * Log wrapper.
 */
public class ToolLog {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
