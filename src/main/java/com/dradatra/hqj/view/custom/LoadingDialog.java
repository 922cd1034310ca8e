package com.dradatra.hqj.view.custom;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinning "loading" dialog with a message; it does not close on a touch outside it.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context, String msg) {
        super(context);
        setMessage(msg);
        setIndeterminate(true);
        setCanceledOnTouchOutside(false);
    }

    /** Changes the message. */
    public void setContext(String msg) {
        setMessage(msg);
    }
}
