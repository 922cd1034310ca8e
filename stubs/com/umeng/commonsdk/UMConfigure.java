/*
 * Stand-in for the Umeng common SDK (com.umeng.commonsdk), which can't be had here: accepts the
 * set-up, keeps the log flag and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
