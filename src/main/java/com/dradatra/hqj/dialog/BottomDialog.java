/*
 * A dialog with a transparent style that docks to the bottom of the screen at the full display
 * width. Its height either wraps its content or is two thirds of the display height, as chosen at
 * construction. Sizing is reapplied on each show.
 */
package com.dradatra.hqj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dradatra.R;

public class BottomDialog extends Dialog {
    private boolean autoHeight = false;

    /**
     * Both constructors are protected, so instances come from subclasses or this package; this one
     * defaults to the fixed two-thirds height.
     */
    protected BottomDialog(Context context) {
        this(context, false);
    }

    protected BottomDialog(Context context, boolean autoHeight) {
        super(context, R.style.dialog_transparent_style);
        this.autoHeight = autoHeight;
    }

    private void resize() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        // The multiplication happens before the integer division: a 1920-pixel-tall display gives
        // 1920 * 2 / 3 = 1280 pixels.
        int height = autoHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : dm.heightPixels * 2 / 3;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
        // resize runs after super.show, so the size is set on the window each time the dialog is
        // shown.
        resize();
    }
}
