/*
 * Shows a payment-result screen from Intent extras, then, in release mode only, sends the order
 * number to a business endpoint. The static show method writes the extras under the KEY_ constants
 * that setDate reads, so both must keep the same keys. The time shown is the device clock when the
 * screen is set up. Tapping the screen's control opens a coupon dialog for the shop and closes the
 * activity.
 */
package com.dradatra.hqj.view.acti.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.MainActivity;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;

public class OrderPayResurtActivity extends Activity {

    /**
     * Price travels as a String extra, not a number, so show's caller decides its formatting.
     */
    private static final String KEY_PRICE = "price";
    private static final String KEY_GOODS_NAME = "goodsName";
    private static final String KEY_SHOP_NAME = "shopname";
    private static final String KEY_ORDER_ID = "orderid";
    private static final String KEY_PAYWAY = "payway";
    private static final String KEY_SHOP_ID = "shopid";

    private TextView tv_price;
    private TextView tv_order;
    private TextView tv_payway;
    private TextView tv_sate;
    private TextView tv_time;
    private TextView tv_shopName;
    private TextView tv_goodName;
    private TextView tv_test_tip;
    /**
     * True when the shop id extra is null or empty.
     */
    private boolean isMeetingPay;
    private String shopid;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tv_time.setText(((String) msg.obj));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_resurt);
        initView();
        setDate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void myClick(View v) {
        // shopid is passed as received, so it may be null when show was given no shop id.
        MainActivity.showUnionCouponDialog(this, shopid);
        finish();
    }

    private void initView() {
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_goodName = (TextView) findViewById(R.id.tv_goodName);
        tv_shopName = (TextView) findViewById(R.id.tv_shopName);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_payway = (TextView) findViewById(R.id.tv_payway);
        tv_order = (TextView) findViewById(R.id.tv_order);
        tv_sate = (TextView) findViewById(R.id.tv_state);
        tv_test_tip = (TextView) findViewById(R.id.tv_test_tip);
    }

    private void setDate() {
        Intent intent = getIntent();
        shopid = intent.getStringExtra(KEY_SHOP_ID);
        // TextUtils.isEmpty counts both null and "" as empty.
        isMeetingPay = TextUtils.isEmpty(shopid);

        String goodsName = intent.getStringExtra(KEY_GOODS_NAME);
        // The price is shown exactly as passed; a missing extra displays as "¥null".
        tv_price.setText("¥" + intent.getStringExtra(KEY_PRICE));
        // The goods row is hidden only when no goods name was passed; an empty string still shows
        // the row.
        if (goodsName != null) {
            tv_goodName.setText(goodsName);
        } else {
            findViewById(R.id.rlayout_goods).setVisibility(View.GONE);
        }
        tv_order.setText(intent.getStringExtra(KEY_ORDER_ID));
        tv_shopName.setText(intent.getStringExtra(KEY_SHOP_NAME));
        tv_payway.setText(intent.getStringExtra(KEY_PAYWAY));
        tv_sate.setText("交易成功");
        tv_time.setText(getTime());

        // The tip label is visible outside release mode. Run mode 0 shows a long toast and leaves
        // the label as laid out, while run mode 1 replaces the label text.
        tv_test_tip.setVisibility(MApplication.isReleaseMode() ? View.GONE : View.VISIBLE);
        switch (MApplication.getRunMode()) {
            case 0:
                ToastUtil.showLong("当前为测试版本不作为入账凭证");
                break;
            case 1:
                tv_test_tip.setText("当前为培训版本不作为入账凭证");
                break;
        }

        // Non-release modes stop here, so the request below is sent only in release mode.
        if (!MApplication.isReleaseMode()) {
            return;
        }
        // The order number from the extras becomes the orderno query parameter on the business
        // push path.
        OkHttpUtils.get().url(HttpPath.JF_PUSH_BUSINESS + "?orderno=" + intent.getStringExtra(KEY_ORDER_ID)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                new Gson().fromJson(response, MyMap.class).getCode();
            }
        });
    }

    private String getTiem() {
        String webUrl = "http://www.bjtime.cn";//跟中国时间
        Locale locale = Locale.CHINA;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        Date date = new Date();
        URL url = null;
        URLConnection uc = null;
        try {
            url = new URL(webUrl);
            uc = url.openConnection();
            uc.connect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long ld = uc.getDate();
        date = new Date(ld);
        return formatter.format(date);
    }

    /**
     * Uses the device clock with a 24-hour pattern, so midnight shows hour 00. The pattern ends in
     * a space, which appears in the label.
     */
    private String getTime() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
        String date = sDateFormat.format(new Date(java.lang.System.currentTimeMillis()));
        return date;
    }

    /**
     * Packs each argument under its KEY_ constant and starts the screen. A null or empty shopId
     * makes setDate set isMeetingPay to true.
     */
    public static void show(Context context, String orderId, String shopId, String shopName, String price,
                            String goodsName, String payWay) {
        Intent intent = new Intent(context, OrderPayResurtActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_SHOP_ID, shopId);
        intent.putExtra(KEY_SHOP_NAME, shopName);
        intent.putExtra(KEY_PRICE, price);
        intent.putExtra(KEY_GOODS_NAME, goodsName);
        intent.putExtra(KEY_PAYWAY, payWay);
        context.startActivity(intent);
    }

}
