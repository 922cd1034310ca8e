/*
 * Stand-in for Umeng share (com.umeng.socialize), which can't be had here: keeps the platform keys
 * and file-provider names the app sets.
 */
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinId;
    private static String weixinSecret;
    private static String wxFileProvider;
    private static String qqZoneId;
    private static String qqZoneKey;
    private static String qqFileProvider;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }

    public static void setQQZone(String id, String key) {
        qqZoneId = id;
        qqZoneKey = key;
    }

    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }
}
