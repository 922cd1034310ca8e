/*
 * Stand-in for Umeng analytics (com.umeng.analytics), which can't be had here: keeps the page
 * collection mode and sends nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    private static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
