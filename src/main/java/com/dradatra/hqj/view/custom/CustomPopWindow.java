/*
 * Wraps a PopupWindow that only PopupWindowBuilder builds. setView stores the content view on the
 * builder's CustomPopWindow. create wraps that view in a focusable, wrap-content PopupWindow and
 * returns that same instance. Until create runs, popupWindow is null, so showAsDropDown and
 * dissmiss do nothing.
 */
package com.dradatra.hqj.view.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow made by a builder from a content view; a touch outside closes it.
 */
public class CustomPopWindow {
    private PopupWindow popupWindow;
    private View contentView;

    private CustomPopWindow() {
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    public void dissmiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public static class PopupWindowBuilder {
        /**
         * Each builder holds one instance, so a second create call replaces the PopupWindow inside
         * the object the first call returned.
         */
        private final CustomPopWindow window = new CustomPopWindow();

        public PopupWindowBuilder(Context context) {
        }

        public PopupWindowBuilder setView(View view) {
            window.contentView = view;
            return this;
        }

        public CustomPopWindow create() {
            PopupWindow popupWindow = new PopupWindow(window.contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A transparent background is set along with setOutsideTouchable because some older
            // platform versions dismiss on outside touches only when the window has a background.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(true);
            window.popupWindow = popupWindow;
            return window;
        }
    }
}
