/*
 * Stand-in for the com.advance ad SDK, which can't be had here: accepts the set-up and keeps the
 * splash button type the app sets; the ad slots (AdvanceSplash, AdvanceRewardVideo,
 * AdvanceNativeExpress) show no ad.
 */
package com.advance;

import android.content.Context;

public class AdvanceSDK {

    private static String appId;
    private static int csjSplashButtonType;

    public static void initSDK(Context context, String id) {
        appId = id;
    }

    public static void setCSJSplashButtonType(int type) {
        csjSplashButtonType = type;
    }
}
