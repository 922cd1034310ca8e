/*
 * Shows a bottom popup keypad for a six-digit PIN and echoes each digit as an asterisk in one of
 * six text fields. Digit keys append to pwd and advance position, delete removes the last digit,
 * and bt_c wipes the input and closes. When the sixth digit arrives, the listener from setLisener
 * is called through finishs and the popup closes; the caller then reads the digits with getPwd.
 * pwd's length always equals position, and showPopupWindow resets both before each showing.
 */
package com.dradatra.hqj.view.acti.order.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.pay.PopLinsener;

public class PopWindow_pwd extends PopupWindow implements View.OnClickListener {

    private ImageView img_cancel;
    private TextView tv_pwd1;
    private TextView tv_pwd2;
    private TextView tv_pwd3;
    private TextView tv_pwd4;
    private TextView tv_pwd5;
    private TextView tv_pwd6;
    /**
     * The six echo fields in screen order, so position can index the next one to fill.
     */
    private TextView[] tvs = new TextView[6];
    private String pwd = "";
    private PopLinsener linsener;

    private Activity context;
    private View conentView;
    /**
     * Count of digits entered, from 0 to 6, and also the index in tvs of the next field to mask.
     */
    private int position;

    public PopWindow_pwd(Activity context) {
        this.context = context;
        setStyle();
        setListener();
    }

    private void setStyle() {
        conentView = View.inflate(context, R.layout.pop_pay_password, null);
        this.setContentView(conentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup receive input, and outside-touchable lets a touch outside the
        // popup close it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
    }

    private void setListener() {
        Button bt_pwd1 = (Button) conentView.findViewById(R.id.bt_pwd1);
        Button bt_pwd2 = (Button) conentView.findViewById(R.id.bt_pwd2);
        Button bt_pwd3 = (Button) conentView.findViewById(R.id.bt_pwd3);
        Button bt_pwd4 = (Button) conentView.findViewById(R.id.bt_pwd4);
        Button bt_pwd5 = (Button) conentView.findViewById(R.id.bt_pwd5);
        Button bt_pwd6 = (Button) conentView.findViewById(R.id.bt_pwd6);
        Button bt_pwd7 = (Button) conentView.findViewById(R.id.bt_pwd7);
        Button bt_pwd8 = (Button) conentView.findViewById(R.id.bt_pwd8);
        Button bt_pwd9 = (Button) conentView.findViewById(R.id.bt_pwd9);
        Button bt_pwd0 = (Button) conentView.findViewById(R.id.bt_pwd0);
        Button bt_del = (Button) conentView.findViewById(R.id.bt_del);
        Button bt_c = (Button) conentView.findViewById(R.id.bt_c);
        img_cancel = (ImageView) conentView.findViewById(R.id.img_cacel);
        bt_pwd1.setOnClickListener(this);
        bt_pwd2.setOnClickListener(this);
        bt_pwd3.setOnClickListener(this);
        bt_pwd4.setOnClickListener(this);
        bt_pwd5.setOnClickListener(this);
        bt_pwd6.setOnClickListener(this);
        bt_pwd7.setOnClickListener(this);
        bt_pwd8.setOnClickListener(this);
        bt_pwd9.setOnClickListener(this);
        bt_pwd0.setOnClickListener(this);
        bt_del.setOnClickListener(this);
        bt_c.setOnClickListener(this);
        img_cancel.setOnClickListener(this);

        tv_pwd1 = (TextView) conentView.findViewById(R.id.tv_pwd1);
        tv_pwd2 = (TextView) conentView.findViewById(R.id.tv_pwd2);
        tv_pwd3 = (TextView) conentView.findViewById(R.id.tv_pwd3);
        tv_pwd4 = (TextView) conentView.findViewById(R.id.tv_pwd4);
        tv_pwd5 = (TextView) conentView.findViewById(R.id.tv_pwd5);
        tv_pwd6 = (TextView) conentView.findViewById(R.id.tv_pwd6);

        // Filling tvs in order lets addPwd, delPwd and clear address fields by position instead of
        // by name.
        tvs[0] = tv_pwd1;
        tvs[1] = tv_pwd2;
        tvs[2] = tv_pwd3;
        tvs[3] = tv_pwd4;
        tvs[4] = tv_pwd5;
        tvs[5] = tv_pwd6;
    }

    @Override
    public void onClick(View v) {
        // Each digit key appends its own character. The cancel icon closes without clearing, while
        // bt_c clears and then closes.
        switch (v.getId()) {
            case R.id.img_cacel:
                dismiss();
                break;

            case R.id.bt_pwd0:
                addPwd("0");
                break;
            case R.id.bt_pwd1:
                addPwd("1");
                break;
            case R.id.bt_pwd2:
                addPwd("2");
                break;
            case R.id.bt_pwd3:
                addPwd("3");
                break;
            case R.id.bt_pwd4:
                addPwd("4");
                break;
            case R.id.bt_pwd5:
                addPwd("5");
                break;
            case R.id.bt_pwd6:
                addPwd("6");
                break;
            case R.id.bt_pwd7:
                addPwd("7");
                break;
            case R.id.bt_pwd8:
                addPwd("8");
                break;
            case R.id.bt_pwd9:
                addPwd("9");
                break;
            case R.id.bt_del:
                delPwd();
                break;
            case R.id.bt_c:
                clear();
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Appends the digit, masks the field at the current index, then advances. E.g. after 1, 2, 3,
     * pwd is "123" and position is 3, so the next digit masks tvs[3]. On the sixth digit, finishs
     * runs before dismiss, and the popup closes only when a listener is set.
     */
    private void addPwd(String num) {
        pwd += num;
        tvs[position].setText("*");
        position++;
        if (position == 6) {
            if (linsener != null) {
                linsener.finishs();
                dismiss();
            }
        }
    }

    /**
     * Does nothing when no digits are entered. Otherwise it blanks the last masked field and drops
     * the last character, e.g. "123" at position 3 becomes "12" at position 2.
     */
    private void delPwd() {
        if (position > 0) {
            tvs[position - 1].setText("");
            pwd = pwd.substring(0, pwd.length() - 1);
            position--;
        }
    }

    /**
     * 显示popupWindow，已显示时关闭
     */
    public void showPopupWindow(View parent) {
        // When closed, resets the digits and all six fields so each showing starts empty, then
        // anchors the popup at the bottom centre of parent's window. When already showing, the
        // same call closes it.
        if (!this.isShowing()) {
            position = 0;
            pwd = "";
            tv_pwd1.setText("");
            tv_pwd2.setText("");
            tv_pwd3.setText("");
            tv_pwd4.setText("");
            tv_pwd5.setText("");
            tv_pwd6.setText("");
            showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            this.dismiss();
        }
    }

    private void clear() {
        pwd = "";
        // Only fields below position hold an asterisk, so only those are blanked.
        for (int i = 0; i < position; i++) {
            tvs[i].setText("");
        }
        position = 0;
    }

    public void setLisener(PopLinsener linsener) {
        this.linsener = linsener;
    }

    /**
     * Returns the digits as typed, unmasked; when finishs is called this holds all six.
     */
    public String getPwd() {
        return pwd;
    }

}
