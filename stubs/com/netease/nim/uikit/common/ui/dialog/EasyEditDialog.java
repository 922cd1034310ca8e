// Stand-in for NetEase NIM UIKit com.netease.nim.uikit.common.ui.dialog.EasyEditDialog (UIKit is not
// served): a dialog with a title, a message, one text field and two buttons, built in code. The
// buttons call the listeners given; they do not close the dialog themselves.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EasyEditDialog extends Dialog {
    private final TextView titleView;
    private final TextView messageView;
    private final EditText editText;
    private final Button positiveButton;
    private final Button negativeButton;

    public EasyEditDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics()));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(0xFFFFFFFF);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(0xFF222222);
        titleView.setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setVisibility(View.GONE);
        editText = new EditText(context);
        LinearLayout buttons = new LinearLayout(context);
        negativeButton = new Button(context);
        negativeButton.setText("取消");
        positiveButton = new Button(context);
        positiveButton.setText("确定");
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(titleView);
        root.addView(messageView);
        root.addView(editText);
        root.addView(buttons);
        setContentView(root);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public String getEditMessage() {
        return editText.getText().toString();
    }

    public void addPositiveButtonListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void addNegativeButtonListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }
}
