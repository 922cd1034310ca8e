package com.dradatra.hqj.tool;

import android.content.Context;
import android.widget.PopupWindow;

import com.dradatra.hqj.MApplication;

import java.lang.reflect.Method;

/**
 * Resource and popup helpers over the application context.
 */
public class UIUtils {

    public static Context getContext() {
        return MApplication.getInstance();
    }

    public static int dp2px(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String[] getStringArr(int id) {
        return getContext().getResources().getStringArray(id);
    }

    /**
     * PopupWindow.setTouchModal is hidden; with false, touches outside the popup reach the
     * window below it.
     */
    public static void setPopupWindowTouchModal(PopupWindow popupWindow, boolean touchModal) {
        if (popupWindow == null) {
            return;
        }
        try {
            Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, touchModal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
