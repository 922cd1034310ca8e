/*
 * Shows short toasts through one shared Toast, so a new message replaces the visible one instead
 * of queueing behind it.
 */
package com.garnevel.administrator.dradatra.im.util;

import android.content.Context;
import android.widget.Toast;

public class CommonUtils{



    public static Toast toast;

    /**
     * The first call's context creates the shared toast. Later calls only change its text and
     * ignore mContext.
     */
    public static void setToast(String msg, Context mContext) {
        if (toast == null) {
            toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }


}
