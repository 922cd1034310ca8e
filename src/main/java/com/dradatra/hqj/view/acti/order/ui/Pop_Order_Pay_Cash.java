/*
 * Runs a cash payment popup. Tapping the pay image posts user, shop, order and amount to the
 * cashAdd endpoint and shrinks the image to show a waiting note. The handler starts the stored
 * service intent on message 1 and logs the text on message 5. A receiver, registered in the
 * constructor for the "cashcheck" action, shows a success or refusal animation based on the
 * broadcast's state extra. The constructor also dims the activity window to half alpha, and the
 * cancel and refusal paths set it back to full.
 */
package com.dradatra.hqj.view.acti.order.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.util.HttpUtils;

public class Pop_Order_Pay_Cash extends PopupWindow implements View.OnClickListener, Animation.AnimationListener {
    public static final int SCAN_CODE = 1;
    private String order_id;
    private TextView tv_wait_buss;
    private String shop_id;
    private ImageView iv_pay_ok;
    private View tv_cancle;
    private Animation anim_scale_to_100;
    private Animation anim_scale_to_0;
    private TextView tv_test;
    private String user_id;
    private ImageView iv_pay_money;
    private HttpUtils httpUtils = new HttpUtils();
    private WindowManager.LayoutParams lp;
    private ImageView iv_refuse;
    private Animation anim_scale_to_100_refuse;
    /**
     * 0 before the pay tap and 1 after it; onClick uses it to decide whether cancelling needs
     * confirmation.
     */
    private int state;
    private Activity context;
    private View conentView;
    private double price;
    private Intent intent;
    /**
     * Handles one "cashcheck" broadcast: it passes the state extra to setIcon, then stops the
     * service and unregisters itself so later broadcasts are not handled.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String state = intent.getStringExtra("state");
            setIcon(state);
            context.stopService(Pop_Order_Pay_Cash.this.intent);
            context.unregisterReceiver(Pop_Order_Pay_Cash.this.receiver);
        }
    };
    /**
     * what 1 starts the stored service intent, and what 5 logs the string carried in obj; other
     * values are ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    context.startService(intent);
                    break;
                case 5:
                    String result = (String) msg.obj;
                    Log.e("result", result);
                    break;
            }
        }
    };

    public Pop_Order_Pay_Cash(Activity context, String user_id, String shop_id, String order_id, double price) {
        this.context = context;
        this.user_id = user_id;
        this.shop_id = shop_id;
        this.order_id = order_id;
        this.price = price;
        setStyle();
        setListener();
        initView();
        registerBro();
    }

    /**
     * Called from the constructor, so the receiver is registered before the popup is shown and
     * stays registered until a broadcast arrives or a confirmed cancel removes it.
     */
    private void registerBro() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("cashcheck");
        context.registerReceiver(receiver, filter);
    }

    private void initView() {
        tv_cancle = conentView.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(this);
        iv_pay_money = (ImageView) conentView.findViewById(R.id.iv_pay_money);
        iv_pay_money.setOnClickListener(this);
        iv_pay_ok = (ImageView) conentView.findViewById(R.id.iv_pay_ok);
        tv_wait_buss = (TextView) conentView.findViewById(R.id.tv_wait_buss);
        tv_test = (TextView) conentView.findViewById(R.id.tv_test);
        iv_refuse = (ImageView) conentView.findViewById(R.id.iv_pay_refuse);
    }

    private void setStyle() {
        conentView = View.inflate(context, R.layout.pop_pay_money, null);
        this.setContentView(conentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // Changes the host activity's own window attributes, so the dimming stays after the popup
        // closes unless alpha is set back to 1.
        lp = context.getWindow().getAttributes();
        lp.alpha = 0.5f;
        context.getWindow().setAttributes(lp);
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
    }

    private void setListener() {
    }


    /**
     * 显示popupWindow，已显示时关闭
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            // Each new showing starts in the unpaid state, so the first cancel closes without
            // asking.
            state = 0;
        } else {
            this.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pay_money:
                Log.e("click", "click");
                // The amount uses the double's default text, e.g. a price of 12.5 is sent as
                // cash.money=12.5.
                HttpUtils.post(HttpPath.WUWUDITU_PATH + "order/cashAdd", "cash.user_id=" +
                        user_id + "&&cash.shop_id=" + shop_id + "&cash.order_id=" + order_id
                        + "&cash.money=" + price, handler, 1, 5);
                // When this shrink animation ends, onAnimationEnd swaps the pay image for the
                // waiting text.
                anim_scale_to_0 = AnimationUtils.loadAnimation(context, R.anim
                        .anim_scale_to_0);
                iv_pay_money.startAnimation(anim_scale_to_0);
                anim_scale_to_0.setAnimationListener(this);
                state = 1;
                break;

            case R.id.tv_cancle:
                // Before paying, cancel just restores the window and closes. After paying, it asks
                // first, warning that the merchant can then no longer confirm the payment.
                if (state == 0) {
                    lp.alpha = 1.0f;
                    context.getWindow().setAttributes(lp);
                    dismiss();
                    state = 0;
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("确认取消?");
                    builder.setMessage("取消后商家将无法确认此付款");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            lp.alpha = 1.0f;
                            context.getWindow().setAttributes(lp);
                            dismiss();
                            state = 0;
                            // Confirming also stops the service and unregisters the receiver,
                            // ending the wait for the merchant's answer.
                            context.stopService(intent);
                            context.unregisterReceiver(receiver);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.create();
                    builder.show();
                }
                break;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Acts only on the shrink and refusal animations; when the success animation ends, nothing
        // here runs and the popup stays open showing the success image.
        if (animation == anim_scale_to_0) {
            tv_wait_buss.setVisibility(View.VISIBLE);
            iv_pay_money.setVisibility(View.INVISIBLE);
            tv_test.setVisibility(View.INVISIBLE);
        } else if (animation == anim_scale_to_100_refuse){
            // A refusal restores the window, closes the popup, resets state, and shows a short
            // toast saying the merchant refused.
            lp.alpha = 1.0f;
            context.getWindow().setAttributes(lp);
            dismiss();
            state = 0;
            Toast.makeText(context, "商家已拒绝",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Both branches hide the waiting text and the cancel button. State "2" grows the pay-ok image,
     * and any other value grows the refusal image with the same scale animation.
     */
    private void setIcon(String state) {
        if (state.equals("2")) {
            tv_wait_buss.setVisibility(View.INVISIBLE);
            tv_cancle.setVisibility(View.INVISIBLE);
            anim_scale_to_100 = AnimationUtils.loadAnimation(context, R.anim.anim_scale_to_100);
            iv_pay_ok.startAnimation(anim_scale_to_100);
            anim_scale_to_100.setAnimationListener(this);
            iv_pay_ok.setVisibility(View.VISIBLE);
        } else {
            tv_wait_buss.setVisibility(View.INVISIBLE);
            tv_cancle.setVisibility(View.INVISIBLE);
            anim_scale_to_100_refuse = AnimationUtils.loadAnimation(context, R.anim.anim_scale_to_100);
            iv_refuse.startAnimation(anim_scale_to_100_refuse);
            anim_scale_to_100_refuse.setAnimationListener(this);
            iv_refuse.setVisibility(View.VISIBLE);
        }
    }
}
