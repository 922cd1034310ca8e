/*
 * Sets up an activity window's status bar. It either makes the bar transparent or quarter-black
 * with the layout extended beneath it, or paints it one solid color. Both methods clear the
 * translucent-status flag and turn on system-bar background drawing, which setStatusBarColor needs
 * before it has any effect.
 */
package com.dradatra.hqj.view.acti.business.StatusBarCompat;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：透明（内容延伸到状态栏下）或设为指定颜色
 */
public class StatusBarCompat {

    /**
     * @param hideStatusBarBackground true 完全透明，false 半透明黑色
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // An alpha of 0x40 is 64 out of 255, about a quarter opaque.
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : Color.argb(0x40, 0, 0, 0));
        // Content is laid out from the top of the screen, under the bar, with stable insets, so
        // the activity's own views must leave room for the bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
    }
}
