/*
 * Converts dp to pixels and reads the screen and status bar sizes from the context's display
 * metrics.
 */
package com.dradatra.hqj.util;

import android.content.Context;

/**
 * Screen metrics.
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Id 0 means the platform has no such dimen, and then 24 dp is used instead.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : dip2px(context, 24);
    }
}
