/*
 * Takes an order's payment details from the launching Intent, loads the shop's allowed pay methods
 * into payTypeLayout, and runs the method the user picks when btn_pay is pressed. Score-style
 * types open a trade-password dialog, and completing it posts the payment form; the Alipay, WeChat
 * and UnionPay types hand off to their SDKs or helpers. Network replies and the Alipay result
 * arrive as messages on the shared handler, keyed by the SDK_PAY_* and PAY_ERRPR codes. WeChat,
 * Alipay and activity-result successes go through checkOrederSuccess, which reads the order state
 * back from the server. The password route and a returning payReturn intent open the result screen
 * directly.
 */
package com.dradatra.hqj.view.acti.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.controller.ScorePayController;
import com.dradatra.hqj.coupon.CouponItem;
import com.dradatra.hqj.dialog.MyAlertDialog;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.DialogUtils;
import com.dradatra.hqj.util.HttpUtils;
import com.dradatra.hqj.util.WebPageUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.order.OrderItem;
import com.dradatra.hqj.view.acti.business.order.OrderListActivity;
import com.dradatra.hqj.view.acti.business.order.OrderResultActvity;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.acti.pay.PayTypeLayout;
import com.dradatra.hqj.view.acti.pay.TraderPwdDialog;
import com.dradatra.hqj.view.acti.pay.TraderPwdLinsener;
import com.dradatra.hqj.view.acti.pay.alipay.OrderInfoUtil2_0;
import com.dradatra.hqj.view.acti.pay.alipay.PayResult;
import com.dradatra.hqj.view.acti.pay.uniopay.PayUnion;
import com.dradatra.hqj.view.acti.pay.wxapi.WXPayUtil;
import com.dradatra.hqj.view.acti.pay.wxapi.Wxmsg;
import com.dradatra.hqj.view.acti.takedelivery.TakeDeliveryDeductionInfo;
import com.dradatra.hqj.view.acti.unionPay.UnionPayUtils;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.squareup.picasso.Picasso;
import com.unionpay.UPPayAssistEx;

import java.util.Map;

public class OrderPayActivity extends KBaseActivity implements TraderPwdLinsener {

    /**
     * Message what codes for the shared handler. SDK_PAY_BS carries the password-pay reply,
     * SDK_PAY_WX the WeChat prepay JSON, SDK_PAY_ALI the Alipay result map and SDK_PAY_UNION a
     * UnionPay reply. PAY_ERRPR is the error code passed to HttpUtils.post.
     */
    private static final int SDK_PAY_BS = 1;
    private static final int SDK_PAY_WX = 2;
    private static final int SDK_PAY_ALI = 3;
    private static final int SDK_PAY_UNION = 4;
    private static final int PAY_ERRPR = -1;
    /**
     * Extra keys shared by show, which writes them, and getIntentData, which reads them, so both
     * sides must change together. Several other extras use inline literal keys instead.
     */
    private static final String KEY_ORDER_ID = "order_id";
    private static final String KEY_SHOP_MEMBER_ID = "shop_member_id";
    private static final String KEY_SHOP_NAME = "shopname";
    private static final String KEY_PRICE = "price";
    private static final String KEY_SHOP_LOGO = "shopLogo";
    private static final String KEY_GOODS_NAME = "goodsName";
    private static final String KEY_ROLE = "role";
    private static final String KEY_REMARK = "remark";
    private static final String KEY_GOODLIST_JSON = "goodlistJson";
    private static final String KEY_ORDER = "order";
    private static final String KEY_CLASSIFY = "classify";

    private String shop_member_id;// 商家ID
    private String user_id;// 用户ID
    /**
     * Alipay receives this price as it is, while score payments show it doubled: a price of 10
     * asks for 20.
     */
    private double price;// 支付积分
    private String shopName;//商家名称
    private String goodsName;//商品名称
    private String shopLogo;//商家Logo
    private String role;
    private String order_id;
    private String totalPrice;
    /**
     * Set in show to 3 when both a shop discount and a quote apply, 2 for the discount alone, 1
     * for the quote alone, and 0 otherwise. It is posted unchanged as discountType.
     */
    private int discountType;
    private int quote;
    private double companyShare;
    /**
     * show computes this as totalPrice - price + quote, and it is posted as the deduct form field.
     */
    private double deduct;
    private double shoppaidin;
    private boolean canUseActivityScore;
    /**
     * A value above zero picks the mixed-pay URL and currency in traderPwdfinishs, and the value
     * is also sent with the deduction-info request. show writes the extra only when it is above
     * zero, so otherwise it reads back as 0.
     */
    private double thqactualpayment;
    private int classify;
    private String remark;
    private String goodlistJson;
    /**
     * show writes yx_type only when it is 1, so any other value reads back as 0. A value of 1
     * skips the score check and selects currency 71.
     */
    private int yxType;
    /**
     * A non-zero value switches traderPwdfinishs to JF_CF99_PAY and adds both creation prices as
     * rich and merchantRich.
     */
    private double usercreationprice;
    private double shopcreationprice;
    TextView mTvTitle;
    ImageView mIvLogo;
    PayTypeLayout payTypeLayout;
    private TextView tv_price, tv_shopname;
    private Button mbtnPay;
    private TextView price_confirm;
    private LoadingDialog progressDialog;
    private AlertDialog timeOutDialog;
    /**
     * Stays null unless the Intent carried a couponId above zero. When set, its id and type are
     * appended to the password-pay form.
     */
    private CouponItem selectCoupon;

    /**
     * The dialog is built once and reused across timeouts. It cannot be cancelled, so its single
     * button is the only way out: it opens OrderListActivity with argument 0 and closes this
     * screen.
     */
    private void showTimeOutDialog() {
        if (timeOutDialog == null) {
            timeOutDialog = new AlertDialog.Builder(this)
                    .setMessage("网络延时，请到订单列表中查看").setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            OrderListActivity.show(OrderPayActivity.this, 0);
                            finish();
                        }
                    }).create();
        }
        timeOutDialog.show();
    }

    /**
     * Reads the payment values from the Intent into fields, then fills the shop name, both price
     * labels and the logo. Because it writes to tv_shopname, tv_price, price_confirm and mIvLogo,
     * initView must find those views before calling it. The defaults match what show leaves out:
     * couponId -1, yx_type 0, and 0 for thqactualpayment and both creation prices.
     */
    private void getIntentData() {
        Log.d("wdh", "getIntentData: ");
        Intent intent = getIntent();
        yxType = intent.getIntExtra("yx_type", 0);
        classify = intent.getIntExtra(KEY_CLASSIFY, -1);
        shop_member_id = intent.getStringExtra(KEY_SHOP_MEMBER_ID);
        price = intent.getDoubleExtra(KEY_PRICE, 0.);
        order_id = intent.getStringExtra(KEY_ORDER_ID);
        shopName = intent.getStringExtra(KEY_SHOP_NAME);
        goodsName = intent.getStringExtra(KEY_GOODS_NAME);
        shopLogo = intent.getStringExtra(KEY_SHOP_LOGO);
        role = intent.getStringExtra(KEY_ROLE);
        remark = intent.getStringExtra(KEY_REMARK);
        goodlistJson = intent.getStringExtra(KEY_GOODLIST_JSON);
        // totalPrice travels as the String that show builds with String.valueOf, and it is
        // normalised here with Util.format.
        totalPrice = Util.format(intent.getStringExtra("totalPrice"));//订单总价
        companyShare = intent.getDoubleExtra("companyShare", 0.);
        shoppaidin = intent.getDoubleExtra("shoppaidin", 0.);//商家收款
        long couponId = intent.getLongExtra("couponId", -1L);
        // Only a positive id builds a coupon. The -1 default, or any id of zero or below, leaves
        // selectCoupon null.
        if (couponId > 0)
            selectCoupon = CouponItem.getInstance(couponId, intent.getIntExtra("couponType", -1));
        deduct = intent.getDoubleExtra("deduct", 0.);
        discountType = intent.getIntExtra("discountType", 0);
        quote = intent.getIntExtra("quote", 0);
        thqactualpayment = intent.getDoubleExtra("thqactualpayment", 0);
        usercreationprice = intent.getDoubleExtra("usercreationprice", 0);
        shopcreationprice = intent.getDoubleExtra("shopcreationprice", 0);
        // Stores a slash-joined snapshot of the values loadActivityCode later passes to
        // OrderResultActvity under the ACache key oid_gname. For example, order A1, shop S2 and
        // classify 3 give "A1/S2/3/<goodlistJson>/<remark>".
        String oid = order_id + "/" + shop_member_id + "/" + classify + "/" + goodlistJson + "/" + remark;
        ACache.get(this).put("oid_gname", oid);
        tv_shopname.setText(shopName);
        tv_price.setText("¥" + Util.format(price));
        price_confirm.setText(Util.format(price));
        // A null or empty logo uses the bundled shop icon. Otherwise the remote photo loads, with
        // that icon as its placeholder.
        if (TextUtils.isEmpty(shopLogo))
            Picasso.get().load(R.drawable.icon_pay_business).into(mIvLogo);
        else
            Picasso.get().load(HttpUtil.getPhotoUrl(shopLogo)).placeholder(R.drawable.icon_pay_business).into(mIvLogo);
    }

    @Override
    public void initView() {
        // Registered first, so a WeChat success broadcast reaches checkOrederSuccess; onDestroy
        // unregisters it. The payFail callback does nothing here.
        WXPayUtil.registerWXReceiver(this, new WXPayUtil.WXPayListener() {
            @Override
            public void paySuccess() {
                checkOrederSuccess();
            }

            @Override
            public void payFail() {

            }
        });
        progressDialog = new LoadingDialog(this, "数据加载中...");
        mTvTitle.setText("订单支付");
        // These views must be found before getIntentData runs below, because it writes to them.
        tv_price = (TextView) findViewById(R.id.price);
        price_confirm = (TextView) findViewById(R.id.price_confirm);
        tv_shopname = (TextView) findViewById(R.id.name);
        mbtnPay = (Button) findViewById(R.id.btn_pay);
        getIntentData();
        user_id = ToolUser.getUserId();
        // This activity becomes the dialog's TraderPwdLinsener, so traderPwdfinishs receives the
        // entered password. loadPayway runs last, after the Intent values it sends have been read.
        popWindow_pwd = new TraderPwdDialog(this);
        popWindow_pwd.setLisener(this);
        loadPayway();
    }

    /**
     * Requests the pay options for this shop, yxType and thqactualpayment, then fills
     * payTypeLayout with them. A failure or network error opens a dialog whose retry button calls
     * this method again and whose exit button finishes the screen.
     */
    private void loadPayway() {
        progressDialog.show();
        Api.getTakeDeliveryDeductionInfo(shop_member_id, yxType, thqactualpayment, new CommonObserver<TakeDeliveryDeductionInfo>() {
            @Override
            public void onSuccess(TakeDeliveryDeductionInfo info) {
                payTypeLayout.init(info.getPaylist());
                // Puts the cash price and twice that amount in vouchers into the tip on option 1.
                // For example, price 10 gives (需10元=20物物券), with both numbers passed through
                // Util.format.
                payTypeLayout.setTip(1, "(需" + Util.format(price) + "元=" + Util.format(price * 2) + "物物券)");
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                showDialog("请求服务器失败", msg);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                showDialog("网络连接失败", msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Hides the loading dialog that was shown at the start of this request, if it is
                // still up.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private void showDialog(String title, String message) {
        MyAlertDialog.showDialog(this, title, message, "重试", "退出",
                this::loadPayway, this::finish).show();
    }

    /**
     * Confirms payment by reading the order back from the server, not from the SDK result. States
     * 待使用 and 待评价 count as paid and open the result screen. Any other state, a failure or an error
     * opens the confirm dialog, whose listener calls this method again, so the check repeats until
     * the state matches or the user leaves.
     */
    private void checkOrederSuccess() {
        showLoadingDialog();
        Api.getOrderInfoById(order_id, new CommonObserver<OrderItem>() {
            @Override
            public void onSuccess(OrderItem item) {
                if ("待使用".equals(item.state) || "待评价".equals(item.state)) {
                    loadActivityCode();
                } else {
                    showPaySuccessDialog();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                showPaySuccessDialog();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                showPaySuccessDialog();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    private void showPaySuccessDialog() {
        // Uses checkOrederSuccess as the dialog's listener, so confirming queries the order again.
        showPaySuccessDialog(this, this::checkOrederSuccess);
    }

    /**
     * 支付成功弹框
     */
    public static void showPaySuccessDialog(Context context,
                                            MyAlertDialog.OnclickListener listener) {
        // One action runs the given listener, and the other opens the payment feedback page
        // through WebPageUtil.
        MyAlertDialog.showDialog(context,
                "请确认订单是否支付完成？",
                "支付成功",
                "支付遇到问题",
                listener,
                () -> WebPageUtil.showPayFeedback(context)
        );
    }

    private void loadActivityCode() {
        // Passes the order id, shop, classify, goods JSON and remark to the result screen.
        // Finishing afterwards keeps the paid order's pay screen off the back stack.
        OrderResultActvity.show(this, order_id, shop_member_id, classify, goodlistJson, remark);
        finish();
    }

    public void myClick(View v) {
        // btn_pay starts payment and bt_exit opens the cancel confirmation; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.btn_pay://支付
                pay();
                break;
            case R.id.bt_exit:
                createDialog();
                break;
            default:
                break;
        }
    }

    private TraderPwdDialog popWindow_pwd;
    private int pay = 1;

    private void pay() {
        // Type 2 is Alipay, 3 requests a WeChat prepay id, and 15, 16 and 17 go to UnionPayUtils.
        // Types 1 and 14 take the password path, and any other value does nothing.
        int payType = payTypeLayout.getPayType();
        switch (payType) {
            case 2:
                aliPay();
                break;
            case 3:
                // Locks the button while the prepay request is pending. onResume unlocks it and
                // hides the progress dialog again.
                mbtnPay.setClickable(false);
                progressDialog.show();
                String params = "orderid=" + order_id + "&userid=" + user_id;
                // The reply arrives on handler as SDK_PAY_WX, or as PAY_ERRPR on failure.
                HttpUtils.post(HttpPath.WUWUDITU_PATH + "order/getWXPreId.action?", params, handler, SDK_PAY_WX, PAY_ERRPR);
                break;
            case 16:
                // Types 16 and 17 differ only in the second argument, 1 or 3. Both pass the order
                // id and this class's name.
                UnionPayUtils.getInstance().getPayOrderId(this, order_id, 1, this.getClass().getName());
                break;
            case 17:
                UnionPayUtils.getInstance().getPayOrderId(this, order_id, 3, this.getClass().getName());
                break;
            case 15:
                UnionPayUtils.getInstance().CallWxMini(this, order_id, this.getClass().getName(), "");
                break;
            case 1:
            case 14:
                // A user without profile info is sent to login first. The password dialog opens
                // only when Global.showRealNameDialog returns false.
                if (ToolUser.getMyInfo() == null) {
                    LoginActivity.show(this);
                } else if (!Global.showRealNameDialog(this)) {
                    // yxType 1 skips the score check. Other types open the password dialog only
                    // when checkScoreEnough reports a score above zero. Either way the dialog
                    // shows twice the price, so 15 shows 30.
                    if (yxType == 1) {
                        popWindow_pwd.show(Util.format(price * 2));
                    } else {
                        ScorePayController.checkScoreEnough(OrderPayActivity.this, canUseActivityScore, price, score -> {
                            if (score > 0) {
                                popWindow_pwd.show(Util.format(price * 2));
                            } else {
                                ToastUtil.showLong((yxType == 1 ? "预约券" : "物物券") + "余额不足!");
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    private void aliPay() {
        // Builds the order string from the shop name, goods name, formatted price and order id.
        String orderInfo = OrderInfoUtil2_0.getOrderInfo(shopName, goodsName, "" + Util.format(price), order_id);
        // 参数就是取得订单信息，异步方式
        final String payInfo = orderInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OrderPayActivity.this);
                // payV2 blocks until the Alipay flow ends, so it runs on this worker thread. Its
                // result map goes back to the main thread as an SDK_PAY_ALI message.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_ALI;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored.
        if (null == data) {
            return;
        }
        Bundle bundle = data.getExtras();
        String msg = bundle.getString("pay_result");
        // Compares the pay_result extra ignoring case. Success re-checks the order on the server,
        // fail and cancel show a toast, and any other value does nothing.
        if (msg.equalsIgnoreCase("success")) {
            checkOrederSuccess();
        } else if (msg.equalsIgnoreCase("fail")) {
            DialogUtils.creatToast(OrderPayActivity.this, "支付失败！");
        } else if (msg.equalsIgnoreCase("cancel")) {
            DialogUtils.creatToast(OrderPayActivity.this, "用户取消了支付");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only records the payReturn flag from the new Intent. onResume acts on it, because an
        // activity brought back to the front resumes after onNewIntent.
        isPayReturn = intent.getBooleanExtra("payReturn", false);
    }

    private final String mMode = "00";

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("WXEntryActivity", "onResume: " + android.os.Process.myPid());
        if (isPayReturn) {
            // Cleared before use, so a later resume cannot open the result screen a second time.
            isPayReturn = false;
            loadActivityCode();
        }
        // Runs on every resume and undoes the lock that the WeChat branch set when the user left
        // for the payment.
        mbtnPay.setClickable(true);
        progressDialog.dismiss();
    }

    private boolean isPayReturn = false;
    Gson gsons = new Gson();
    /**
     * The no-argument constructor ties this handler to the thread that builds the activity, so
     * messages from HttpUtils and the Alipay thread are handled on the UI thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PAY_ERRPR:
                    // A request error closes both loading dialogs and shows the timeout dialog,
                    // which points the user to the order list.
                    if (null != dialog)
                        dialog.dismiss();
                    progressDialog.dismiss();
                    showTimeOutDialog();
                    break;
                case SDK_PAY_BS: {

                    String json = (String) msg.obj;
                    Log.e("tag", json);
                    MyMap myMap = new Gson().fromJson(json, MyMap.class);
                    // Code 49000 closes the open OrderActivity, if any, and goes straight to the
                    // result screen without the server state check. Any other code shows MyMap's
                    // own message.
                    if (myMap.getCode() == 49000) {
                        // 提交订单返回值
                        if (OrderActivity.instance != null) {
                            OrderActivity.instance.finish();
                        }
                        loadActivityCode();
                    } else {
                        myMap.showMsg();
                    }
                    // Dismisses the loading dialog created in traderPwdfinishs, whatever the code
                    // was.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
                }

                case SDK_PAY_WX:
                    Log.e("wexin", (String) msg.obj);
                    Wxmsg w = gsons.fromJson((String) msg.obj, Wxmsg.class);
                    // Only the hand-off to WXPayUtil.pay is guarded here. The payment outcome
                    // arrives later through the receiver registered in initView.
                    try {
                        WXPayUtil.pay(OrderPayActivity.this, w);
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        Log.e("PAY_GET", "异常：" + e.getMessage());
                        showTimeOutDialog();
                    }
                    break;
                case SDK_PAY_ALI:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OrderPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Closes the open OrderActivity, if any, before the order is checked on
                        // the server.
                        if (OrderActivity.instance != null) {
                            OrderActivity.instance.finish();
                        }
                        checkOrederSuccess();

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // Status 8000 opens the timeout dialog rather than a failure toast. Every
                        // other status is reported as failed.
                        showTimeOutDialog();

                    } else {
                        Toast.makeText(OrderPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case SDK_PAY_UNION:
                    PayUnion model = new Gson().fromJson((String) msg.obj, PayUnion.class);
                    // Only resultCode 1800 starts the UnionPay SDK, using the returned tn and
                    // mMode. Either way the progress dialog is hidden afterwards.
                    if (model.resultCode.doubleValue() == 1800.0) {
                        UPPayAssistEx.startPay(OrderPayActivity.this, null, null, model.tn, mMode);

                    } else {
                        DialogUtils.creatToast(OrderPayActivity.this, "服务器错误");
                    }
                    progressDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    private Dialog dialog;

    @Override
    public void traderPwdfinishs() {
        dialog = new DialogUtils().createLoadingDialog(this);
        // shouldPay carries shoppaidin, and deduct is the value show computed. The amounts pass
        // through Util.format before they are added.
        String params = "orderId=" + order_id + "&merchantId=" + shop_member_id + "&userid=" + user_id +
                "&totalPrice=" + Util.format(totalPrice) + "&shouldPay=" + Util.format(shoppaidin) + "&quote=" + quote + "&tradepwd=" + popWindow_pwd.getPwd() + "&hash=" + ToolUser.getHash() +
                "&discountType=" + discountType + "&companyShare=" + Util.format(companyShare) + "&deduct=" + Util.format(deduct);

        if (null != selectCoupon) {
            params += "&couponId=" + selectCoupon.getId() + "&couponType=" + selectCoupon.getCouponType();
        }
        String url = HttpPath.JF_DISCOUNT_PAY;
        //混合支付
        if (thqactualpayment > 0) {
            params += "&currency=82&priCoupon=" + thqactualpayment;
            url = HttpPath.JF_MIXE_PAY;
        } else {
            if (yxType == 1) {
                params += "&currency=71";
            } else if (usercreationprice != 0) {
                params += "&currency=116";
                params += "&rich=" + usercreationprice;
                params += "&merchantRich=" + shopcreationprice;
                url = HttpPath.JF_CF99_PAY;
            } else {
                params += "&currency=15";
                // booking=1 is added only on the currency-15 path.
                if (canUseActivityScore) {
                    params += "&booking=1";
                }
            }
        }
        HttpUtils.post(url, params, this.handler, SDK_PAY_BS, -1);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same cancel confirmation as iv_back and bt_exit, so it never
        // closes the screen at once.
        createDialog();
    }

    public void onClick(View v) {
        // Bound by the ViewBinder to iv_back through a debouncing listener.
        switch (v.getId()) {

            case R.id.iv_back:
                createDialog();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerWXReceiver call in initView.
        WXPayUtil.unregisterXReceiver(this);
        super.onDestroy();
    }

    public void createDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否取消交易");
        // The button labelled 确定 is the negative button and finishes the screen. 取消 is the
        // positive button and only closes the dialog.
        builder.setNegativeButton("确定", (dialog, which) -> {
            finish();
            dialog.cancel();
        });
        builder.setPositiveButton("取消", (dialog, which) -> dialog.cancel());
        builder.create().show();
    }

    private void creatToast(String message) {
        // Shows a long toast centred on the screen.
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private Dialog bounsNotEnoughDialog;

    private void showBounsNotEnoughDialog(String info) {
        // Built once with the translucent no-title theme and then reused. Each call replaces the
        // tv_score text before showing the dialog.
        if (null == bounsNotEnoughDialog) {
            bounsNotEnoughDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            bounsNotEnoughDialog.setContentView(R.layout.dialog_bouns_not_enough);
            View btnOk = bounsNotEnoughDialog.findViewById(R.id.btn_ok);
            btnOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    bounsNotEnoughDialog.dismiss();
                }
            });
        }
        TextView tvScore = (TextView) bounsNotEnoughDialog.findViewById(R.id.tv_score);
        tvScore.setText(info);
        bounsNotEnoughDialog.show();
    }

    /**
     * 启动界面
     *
     * @param activity
     */
    public static void show(Activity activity, String orderId,
                            String shopMemberId, String shopName,
                            String shopLogo, String role,
                            String goodsName, double price,
                            int classify, String goodlistJson,
                            String remark, double totalPrice,
                            long couponId, int couponType,
                            double companyShare, double shopDiscount, int quote,
                            double shoppaidin, int yxType
            , double thqactualpayment, double usercreationprice, double shopcreationprice) {
        // Packs the payment arguments into extras for getIntentData. couponId and couponType,
        // thqactualpayment, the creation prices and yx_type are written only when they pass their
        // check, so the reader sees its defaults otherwise. shopDiscount is never stored and only
        // decides discountType.
        Intent intent = new Intent(activity, OrderPayActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_SHOP_MEMBER_ID, shopMemberId);
        intent.putExtra(KEY_SHOP_NAME, shopName);
        intent.putExtra(KEY_SHOP_LOGO, shopLogo);
        intent.putExtra(KEY_ROLE, role);
        intent.putExtra(KEY_GOODS_NAME, goodsName);
        intent.putExtra(KEY_PRICE, price);
        intent.putExtra(KEY_CLASSIFY, classify);
        intent.putExtra(KEY_GOODLIST_JSON, goodlistJson);
        intent.putExtra(KEY_REMARK, remark);
        // Sent as a String; getIntentData formats it back with Util.format.
        intent.putExtra("totalPrice", String.valueOf(totalPrice));
        if (couponId > 0) {
            intent.putExtra("couponId", couponId);
            intent.putExtra("couponType", couponType);
        }
        intent.putExtra("companyShare", companyShare);
        intent.putExtra("quote", quote);
        // For example, total 100, price 80 and quote 5 give a deduct of 100 - 80 + 5 = 25.
        intent.putExtra("deduct", totalPrice - price + quote);
        intent.putExtra("shoppaidin", shoppaidin);
        if (thqactualpayment > 0)
            intent.putExtra("thqactualpayment", thqactualpayment);
        if (usercreationprice != 0) {
            intent.putExtra("usercreationprice", usercreationprice);
            intent.putExtra("shopcreationprice", shopcreationprice);

        }
        int discountType = 0;
        // For example, shopDiscount 0.9 with quote 0 gives 2, both positive give 3, and neither
        // gives 0.
        if (shopDiscount > 0 && quote > 0) {
            discountType = 3;
        } else if (shopDiscount > 0) {
            discountType = 2;
        } else if (quote > 0) {
            discountType = 1;
        }
        intent.putExtra("discountType", discountType);
        if (yxType == 1) {
            intent.putExtra("yx_type", yxType);
        }
        show(activity, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mTvTitle, mIvLogo and payTypeLayout and wires iv_back. Any code that reads those
        // fields needs this binding already in place.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        // This layout must contain every id that the ViewBinder and initView look up.
        return R.layout.activity_order_pay;
    }
}
