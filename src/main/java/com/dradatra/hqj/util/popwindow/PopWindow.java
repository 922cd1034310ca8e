/*
 * Builds a bottom action sheet as a Dialog whose content is a white vertical LinearLayout made in
 * code. Builder gathers an optional title and the rows in the order they are added. The
 * constructor builds every view at once, so rows added to the Builder after create never appear in
 * that sheet. show and dismiss forward to the one dialog, and each row's click dismisses it before
 * running that row's callback.
 */
package com.dradatra.hqj.util.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Action sheet at the bottom of the screen: an optional title and one row per PopItemAction.
 */
public class PopWindow {
    public enum PopWindowStyle {PopUp}

    private final Dialog dialog;

    private PopWindow(Builder builder) {
        dialog = new Dialog(builder.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(builder.activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        float density = builder.activity.getResources().getDisplayMetrics().density;
        // 14 dp in pixels, truncated: at density 3 this is 42 px, and at density 1.5 it is 21 px.
        int pad = (int) (14 * density);
        // A null title, which is the Builder's default, adds no title row.
        if (builder.title != null) {
            TextView title = new TextView(builder.activity);
            title.setText(builder.title);
            title.setTextColor(Color.GRAY);
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, pad, pad, pad);
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        for (final PopItemAction action : builder.actions) {
            TextView item = new TextView(builder.activity);
            item.setText(action.getText());
            item.setTextSize(16);
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            item.setTextColor(action.getStyle() == PopItemAction.PopItemStyle.Cancel ? Color.GRAY : Color.BLACK);
            item.setOnClickListener(v -> {
                // The sheet is dismissed first, so a callback that opens another dialog or screen
                // starts with the sheet already closed.
                dialog.dismiss();
                if (action.getListener() != null) {
                    action.getListener().onClick();
                }
            });
            root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.setContentView(root);
        // Bottom gravity with full width pins the sheet along the lower screen edge. getWindow may
        // return null, hence the check.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        /**
         * Rows appear top to bottom in add order, and a duplicate action gives a duplicate row.
         */
        private final List<PopItemAction> actions = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setStyle(PopWindowStyle style) {
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder addItemAction(PopItemAction action) {
            actions.add(action);
            return this;
        }

        public PopWindow create() {
            return new PopWindow(this);
        }
    }
}
