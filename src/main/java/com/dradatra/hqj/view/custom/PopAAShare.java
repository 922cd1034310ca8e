/*
 * Builds its content in code: two equal-width text buttons in a white horizontal row, shown as a
 * full-width, wrap-height popup. Each button calls one IvShare method and leaves the popup open,
 * so closing it is left to the caller, an outside touch or Back.
 */
package com.dradatra.hqj.view.custom;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Bottom popup with the two WeChat share choices of an AA collection; the choice goes to IvShare.
 */
public class PopAAShare extends PopupWindow {

    public interface IvShare {
        void wechat();

        void pengyuanquan();
    }

    public PopAAShare(Activity activity, final IvShare ivShare) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        // 16 dp converted to pixels, so 48 px at density 3.0.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        TextView wechat = new TextView(activity);
        wechat.setText("微信好友");
        wechat.setGravity(Gravity.CENTER);
        wechat.setPadding(pad, pad, pad, pad);
        // The click handlers call ivShare directly, so a non-null listener must be passed in.
        wechat.setOnClickListener(v -> ivShare.wechat());
        TextView circle = new TextView(activity);
        circle.setText("朋友圈");
        circle.setGravity(Gravity.CENTER);
        circle.setPadding(pad, pad, pad, pad);
        circle.setOnClickListener(v -> ivShare.pengyuanquan());
        // Each button has width 0 and weight 1, so the two split the row's width evenly.
        root.addView(wechat, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(circle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus, outside touch and the transparent background set below together let a tap outside
        // or Back close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
