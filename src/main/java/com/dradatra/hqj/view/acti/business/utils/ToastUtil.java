/*
 * Shows toast messages through one shared Handler, so each new message cancels the toast on screen
 * before showing its own. init(Context) must run before any show call, since it creates the
 * handler that show posts to. The optional styled init keeps a single view that every later toast
 * reuses. Empty or null text is dropped before anything is posted.
 */
package com.dradatra.hqj.view.acti.business.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatra.hqj.MApplication;

public class ToastUtil {

    private static Toast mToast;
    private static Handler handler;
    private static View mView;

    public static void init(final Context context) {
        // The no-argument Handler binds to the looper of the thread that calls init, so toasts are
        // built and shown on that thread whatever thread calls show.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (mToast != null) {
                    mToast.cancel();
                }
                // msg.what carries the duration that show picked, either LENGTH_SHORT or
                // LENGTH_LONG.
                mToast = Toast.makeText(context, msg.obj.toString(), msg.what);
                if (mView != null) {
                    mToast.setView(mView);
                }
                mToast.show();
            }
        };
    }

    public static void init(Context context, String backgroundcolor,
                            String textColor) {
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        mView = toast.getView();
        mView.setBackgroundColor(Color.parseColor(backgroundcolor));
        TextView textView = (TextView) mView.findViewById(android.R.id.message);
        textView.setTextColor(Color.parseColor(textColor));
    }


    public static void showLong(int resId) {
        show(MApplication.getContext().getString(resId),false);
    }

    /**
     * 不显示重复Toast
     *
     * @param msg
     */
    public static void showLong(final CharSequence msg) {
        show(msg,false);
    }

    public static void show(final CharSequence msg,boolean isShort) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        final Message message = new Message();
        message.obj = msg;
        message.what = isShort ? Toast.LENGTH_SHORT
                : Toast.LENGTH_LONG;
        handler.sendMessage(message);
    }

    public static void showLong( Context context, String s) {
        show(s,false);
    }
}
