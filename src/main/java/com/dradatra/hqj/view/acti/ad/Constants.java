package com.dradatra.hqj.view.acti.ad;

/**
 * Ids of the ad app and its ad slots at the ad platform.
 */
public class Constants {

    public static final String APP_ID = "YOUR_ADVANCE_APP_ID";

    public static class ReleaseIds {
        public static String splashAdspotId = "YOUR_SPLASH_ADSPOT_ID";
        public static String rewardAdspotId = "YOUR_REWARD_ADSPOT_ID";
        public static String[] nativeExpressAdspotId = new String[]{"YOUR_NATIVE_EXPRESS_ADSPOT_ID"};
    }
}
