/*
 * Shows an indeterminate progress dialog that touches outside it cannot cancel and that can appear
 * after a delay. With a positive delay, show() only posts a message to the internal handler. The
 * dialog appears when that message fires, unless dismiss() removed the message first. The static
 * helpers create and show the dialog in one call and return it so the caller can dismiss it later.
 */
package com.garnevel.administrator.dradatra.im.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import com.garnevel.administrator.dradatra.im.R;

public class LoadingDialog extends Dialog {
    private Context mContext;
    /**
     * Delay used by showDelay(Context), in milliseconds.
     */
    private static final long DEFAULT_DELAY = 1500L;
    private long mDelay;

    public LoadingDialog(Context context) {
        // A delay of 0 makes show() display the dialog at once.
        this(context, 0);

    }

    public LoadingDialog(Context context, long delay) {
        super(context, R.style.LoadingDialog);
        mContext = context;
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        setContentView(progressBar);
        mDelay = delay;
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        if (mDelay > 0) {
            handler.sendEmptyMessageDelayed(0, mDelay);
        } else {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Removing the pending message cancels a delayed show that has not happened yet. Calling
        // dismiss() before the delay ends means the dialog never appears.
        if (mDelay > 0 && handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
        if ((isShowing())) {
            super.dismiss();
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The delayed show is skipped if the dialog is already visible, if the Activity is
            // finishing, or if the context is not an Activity. In that last case a delayed dialog
            // never shows.
            if (!isShowing() && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
                // Calls Dialog.show directly, bypassing this class's override, which would only
                // post another delayed message.
                LoadingDialog.super.show();
            }
        }
    };

    public static Dialog show(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        return loadingDialog;
    }

    public static Dialog showDelay(Context context) {
        return showDelay(context, DEFAULT_DELAY);
    }

    public static Dialog showDelay(Context context, long delayShowMillis) {
        LoadingDialog loadingDialog = new LoadingDialog(context, delayShowMillis);
        loadingDialog.show();
        return loadingDialog;
    }

}
