package com.dradatra.hqj.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Tells the user why a permission is asked while the system prompt is up; dismiss() closes it.
 */
public class PermissionMsgDialog {
    private static Dialog dialog;

    public static void show(Context context, String title, String msg) {
        dismiss();
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).create();
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            dialog = null;
        }
    }
}
