/*
 * Six-digit keypad dialog for the trade password. Each digit is appended to pwd and shows as * in
 * the next of the six tvs slots, and position counts the digits. The sixth digit notifies
 * TraderPwdLinsener, which can read the digits back with getPwd. show(score) writes the score,
 * clears earlier input and opens the dialog full width at the bottom; the static show wraps
 * construction, listener and display in one call.
 */
package com.dradatra.hqj.view.acti.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.setting.pwd.PwdForgetTradeActivity;

/**
 * 介绍:交易密码输入框
 */
public class TraderPwdDialog extends Dialog implements View.OnClickListener {
    private View conentView;
    private Context context;
    private ImageView img_cancel;
    private TextView tv_pwd1, tv_pwd2, tv_pwd3, tv_pwd4, tv_pwd5, tv_pwd6, tv_score;
    private TextView[] tvs = new TextView[6];
    /**
     * Kept equal to pwd's length, from 0 to 6, and also the index of the next slot to mask.
     */
    private int position;//当前输入位置
    private String pwd = "";
    private TraderPwdLinsener linsener;

    /**
     * setStyle must run before setListener, because setListener looks up every view inside
     * conentView.
     */
    public TraderPwdDialog(Context context) {
        super(context, R.style.dialog_transparent_style);
        this.context = context;
        setStyle();
        setListener();
    }

    private void setStyle() {
        // 设置View
        LayoutInflater inflater1 = LayoutInflater.from(context);
        conentView = inflater1
                .inflate(R.layout.pop_pay_password, null);
        setContentView(conentView);
        setCancelable(true);//允许物理按钮事件来关闭dialog
    }

    private void setListener() {
        Button button1 = (Button) conentView.findViewById(R.id.bt_pwd1);
        Button button2 = (Button) conentView.findViewById(R.id.bt_pwd2);
        Button button3 = (Button) conentView.findViewById(R.id.bt_pwd3);
        Button button4 = (Button) conentView.findViewById(R.id.bt_pwd4);
        Button button5 = (Button) conentView.findViewById(R.id.bt_pwd5);
        Button button6 = (Button) conentView.findViewById(R.id.bt_pwd6);
        Button button7 = (Button) conentView.findViewById(R.id.bt_pwd7);
        Button button8 = (Button) conentView.findViewById(R.id.bt_pwd8);
        Button button9 = (Button) conentView.findViewById(R.id.bt_pwd9);
        Button button0 = (Button) conentView.findViewById(R.id.bt_pwd0);
        Button button_del = (Button) conentView.findViewById(R.id.bt_del);
        Button button_c = (Button) conentView.findViewById(R.id.bt_c);
        img_cancel = (ImageView) conentView.findViewById(R.id.img_cacel);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        button0.setOnClickListener(this);
        button_del.setOnClickListener(this);
        button_c.setOnClickListener(this);
        img_cancel.setOnClickListener(this);
        conentView.findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
        tv_pwd1 = (TextView) conentView.findViewById(R.id.tv_pwd1);
        tv_pwd2 = (TextView) conentView.findViewById(R.id.tv_pwd2);
        tv_pwd3 = (TextView) conentView.findViewById(R.id.tv_pwd3);
        tv_pwd4 = (TextView) conentView.findViewById(R.id.tv_pwd4);
        tv_pwd5 = (TextView) conentView.findViewById(R.id.tv_pwd5);
        tv_pwd6 = (TextView) conentView.findViewById(R.id.tv_pwd6);
        tv_score = (TextView) conentView.findViewById(R.id.tv_score);
        tvs[0] = tv_pwd1;
        tvs[1] = tv_pwd2;
        tvs[2] = tv_pwd3;
        tvs[3] = tv_pwd4;
        tvs[4] = tv_pwd5;
        tvs[5] = tv_pwd6;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
            case R.id.bt_pwd0:
                addPwd("0");
                break;
            case R.id.bt_del://删除
                delPwd();
                break;
            // The close icon dismisses without clearing, while bt_c clears first. show(score)
            // clears again on the next open either way.
            case R.id.img_cacel:
                dismiss();
                break;
            case R.id.bt_c://取消
                clear();
                dismiss();
                break;
            case R.id.tv_forget_pwd://忘记密码
                // Uses the context passed to the constructor; the dialog stays open.
                context.startActivity(new Intent(context, PwdForgetTradeActivity.class));
                break;
        }
    }

    private void addPwd(String s) {
        // Once six digits are in, further key presses are ignored until clear or delPwd lowers
        // position.
        if (position >= tvs.length) {
            return;
        }
        pwd += s;
        tvs[position].setText("*");
        position++;
        // Example: position 5 and addPwd("7") give a six-character pwd, mask slot 5 and make
        // position 6; the listener then runs before dismiss, so it reads the full pwd. With no
        // listener set, the dialog stays open.
        if (position == 6) {
            if (linsener != null) {
                linsener.traderPwdfinishs();
                dismiss();
            }
        }
    }

    private void delPwd() {
        // Example: pwd "123" at position 3 becomes "12", slot 2 is blanked and position becomes 2;
        // at position 0 nothing happens.
        if (position > 0) {
            position--;
            tvs[position].setText("");
            pwd = pwd.substring(0, pwd.length() - 1);
        }
    }


    /**
     * When the dialog is not showing, this resets the score, input and slots without opening it;
     * when it is showing, it closes it.
     */
    public void showPopupWindow(View parent, String score) {

        if (!this.isShowing()) {

            tv_score.setText(score);
            position = 0;
            pwd = "";
            // 初始化
            tv_pwd1.setText("");
            tv_pwd2.setText("");
            tv_pwd3.setText("");
            tv_pwd4.setText("");
            tv_pwd5.setText("");
            tv_pwd6.setText("");

        } else {
            // 如果窗口存在，则关闭
            dismiss();
        }
    }

    private void clear() {
        pwd = "";
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setText("");
        }
        position = 0;
    }

    public void setLisener(TraderPwdLinsener linsener) {
        this.linsener = linsener;
    }

    public String getPwd() {
        return pwd;
    }

    /**
     * Clearing before show means each opening starts with no digits entered.
     */
    public void show(String score) {
        tv_score.setText(score);
        clear();
        show();
    }

    @Override
    public void show() {
        // The window attributes are set after super.show(): the dialog is pinned to the bottom,
        // made full size with a slide animation, and the decor padding is set to zero so it fills
        // the width.
        super.show();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);// 填满屏幕
        getWindow().setAttributes(p);
    }


    public static void show(Context context, String score, TraderPwdLinsener linsener) {
        TraderPwdDialog dialog = new TraderPwdDialog(context);
        dialog.setLisener(linsener);
        dialog.show(score);
    }
}
