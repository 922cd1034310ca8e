package com.dradatra;

/**
 * app中后加上来的remifest
 */
public final class Manifest {
    /**
     * Each name carries the package prefix com.garnevel.administrator.dradatra, so these strings must
     * change if that package changes.
     */
    public static final class permission {
        //穿山甲广告需要
        public static final String TT_PANGOLIN = "com.garnevel.administrator.dradatra.openadsdk.permission.TT_PANGOLIN";
        //极光推送需要
        public static final java.lang.String JPUSH_MESSAGE = "com.garnevel.administrator.dradatra.permission.JPUSH_MESSAGE";
        public static final java.lang.String KW_SDK_BROADCAST = "com.garnevel.administrator.dradatra.permission.KW_SDK_BROADCAST";
        public static final java.lang.String RECEIVE_MSG = "com.garnevel.administrator.dradatra.permission.RECEIVE_MSG";
    }
}
