/*
 * Keeps one shared Toast, so repeated messages replace the text on screen instead of queuing, and
 * shows a one-button alert that closes its Activity.
 */
package com.dradatra.hqj.tool;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.dradatra.hqj.MApplication;

public class ToastUtils {


    /**
     * Created by the first showToast call with whatever context that call passed; later calls only
     * change its text.
     */
    public static Toast mToast;

    public static void showToast(Context ctx, String msg) {

        if (null == mToast) {
            mToast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);

        }
        mToast.show();
    }

    public static void showToast(Context ctx, int msg) {

        if (null == mToast) {
            // Here msg is a string resource id; both makeText and setText look it up.
            mToast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    public static void dialog_ok(final Activity activity, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        // The dialog cannot be dismissed except through its button.
        builder.setCancelable(false);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

                // The only button closes the dialog and then ends the Activity that opened it.
                activity.finish();
            }
        });

        builder.create().show();
    }

    public static void showToast(String msg) {
        if (null == mToast) {
            // Uses the application context, so it can run with no Activity at hand.
            mToast = Toast.makeText(MApplication.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();

    }
}
