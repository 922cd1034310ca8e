/*
 * A modal alert with a title, a message, a confirm button and an optional cancel button, built and
 * shown only through the static showDialog and showBlueDialog factories. The two factories differ
 * only in the confirm button's background drawable. Each factory constructs the dialog, then calls
 * initData to look up the views and fill in text, then calls initEvent to attach click handlers.
 * That order matters because initEvent uses the buttons that initData found. Each button dismisses
 * the dialog before calling its listener, and a null listener means the button only dismisses.
 */
package com.dradatra.hqj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dradatra.R;

public class MyAlertDialog extends Dialog {
    /**
     * The yes button of this dialog, set by initData.
     */
    private Button mSMS;
    private Button mCancel;
    private TextView mMessage;
    private TextView mTitle;

    /**
     * The content view is set in the constructor, so findViewById in initData works before show.
     * Only touches outside the dialog are disabled here.
     */
    public MyAlertDialog(Context context) {
        super(context, R.style.MyLoginDialog);
        setContentView(R.layout.dialog_login_file);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 事件绑定
     */
    private void initEvent(final OnclickListener yesOnClickListener, final OnclickListener noOnClickListener) {

        mSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs first, so the dialog is already closing when the callback runs.
                dismiss();
                if (yesOnClickListener != null) {
                    yesOnClickListener.onClick();
                }
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (noOnClickListener != null) {
                    noOnClickListener.onClick();
                }
            }
        });
    }

    private void initData(String title, CharSequence message, String yesButtonText, String noButtonText) {
        mMessage = (TextView) findViewById(R.id.message);
        mCancel = (Button) findViewById(R.id.candel);
        mSMS = (Button) findViewById(R.id.sms);
        mTitle = (TextView) findViewById(R.id.title);

        // A null argument keeps the text from the layout. The overloads without a title pass "",
        // which is not null and so sets an empty title.
        if (title != null) {
            mTitle.setText(title);
        }
        if (message != null) {
            mMessage.setText(message);
        }

        if (yesButtonText != null) {
            mSMS.setText(yesButtonText);
        }

        // A null cancel text hides that button with GONE, giving a dialog with only the confirm
        // button.
        if (noButtonText != null) {
            mCancel.setText(noButtonText);
        } else {
            mCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public static MyAlertDialog showDialog(Context context, CharSequence message, String
            yesButtonText, String noButtonText,
                                           OnclickListener yesOnClickListener, OnclickListener noOnClickListener) {

        // Delegates with an empty title; see the null check in initData.
        return showDialog(context, "", message, yesButtonText, noButtonText, yesOnClickListener, noOnClickListener);

    }

    public static MyAlertDialog showDialog(Context context, String title, CharSequence message, String
            yesButtonText, String noButtonText,
                                           OnclickListener yesOnClickListener, OnclickListener
                                                   noOnClickListener) {

        // Text and handlers are set up before show, so the dialog never appears without its
        // content.
        MyAlertDialog dialog = new MyAlertDialog(context);
        dialog.initData(title, message, yesButtonText, noButtonText);
        dialog.initEvent(yesOnClickListener, noOnClickListener);
        // mSMS was assigned by this dialog's initData just above.
        dialog.mSMS.setBackgroundResource(R.drawable.sms_login);
        dialog.show();
        return dialog;
    }

    public static MyAlertDialog showBlueDialog(Context context, String message, String
            yesButtonText, String noButtonText,
                                               OnclickListener yesOnClickListener, OnclickListener noOnClickListener) {

        return showBlueDialog(context, "", message, yesButtonText, noButtonText, yesOnClickListener, noOnClickListener);

    }

    public static MyAlertDialog showBlueDialog(Context context, String title, String message, String
            yesButtonText, String noButtonText,
                                               OnclickListener yesOnClickListener, OnclickListener
                                                       noOnClickListener) {

        MyAlertDialog dialog = new MyAlertDialog(context);
        dialog.initData(title, message, yesButtonText, noButtonText);
        dialog.initEvent(yesOnClickListener, noOnClickListener);
        // The only difference from showDialog is this blue background on the confirm button.
        dialog.mSMS.setBackgroundResource(R.drawable.sms_blue_login);
        dialog.show();
        return dialog;
    }

    /**
     * Callback with no arguments, used for both buttons; the view that was clicked is not passed
     * on.
     */
    public interface OnclickListener {
        void onClick();
    }


    public interface onYesOnclickListener {
        void onClick();
    }

}
