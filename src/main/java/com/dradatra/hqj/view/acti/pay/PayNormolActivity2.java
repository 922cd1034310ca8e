/*
 * Takes a payment from the user to a merchant, either for an amount the user types or for an order
 * that already exists. loadRechargeData chooses the entry mode from the launch extras, fills msgs
 * with the merchant id and name, and loads discount, deduction and pay-type data. On the pay
 * click, the amount is checked and, for a new payment, orderVerify leads to getorderid;
 * responseCallBack then stores the server's order figures and calls doStartPayLast, which hands
 * off to a points password, Alipay, WeChat or union-pay channel. Results come back through
 * payHandler, the WeChat receiver, onResume, or onActivityResult. Each success path ends in
 * loadActivityCode, which opens the result page and closes this screen. After an order is created,
 * the remark text and picked photos are uploaded against that order id.
 */
package com.dradatra.hqj.view.acti.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.base.BaseEdText;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.coupon.CouponItem;
import com.dradatra.hqj.coupon.ShopCouponDialog;
import com.dradatra.hqj.dialog.MyAlertDialog;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.model.SellerInfo;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.DialogUtils;
import com.dradatra.hqj.util.HttpUtils;
import com.dradatra.hqj.util.KeyboardUtils;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.util.StringUtils;
import com.dradatra.hqj.util.WebPageUtil;
import com.dradatra.hqj.view.acti.business.evaluation.ImageItem;
import com.dradatra.hqj.view.acti.business.evaluation.ImageViewPagerDialog;
import com.dradatra.hqj.view.acti.business.evaluation.PickerImageActivity;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.http.ResponseCallBack;
import com.dradatra.hqj.view.acti.business.http.ResponseCallBack2;
import com.dradatra.hqj.view.acti.business.order.OrderFailData;
import com.dradatra.hqj.view.acti.business.order.OrderListActivity;
import com.dradatra.hqj.view.acti.business.order.OrderSubmitData;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.deduction.DeductionLayout;
import com.dradatra.hqj.view.acti.order.OrderPayResurtActivity;
import com.dradatra.hqj.view.acti.pay.alipay.Base64;
import com.dradatra.hqj.view.acti.pay.alipay.OrderInfoUtil2_0;
import com.dradatra.hqj.view.acti.pay.alipay.PayResult;
import com.dradatra.hqj.view.acti.pay.bspay.Bmodel;
import com.dradatra.hqj.view.acti.pay.wxapi.WXPayUtil;
import com.dradatra.hqj.view.acti.pay.wxapi.Wxmsg;
import com.dradatra.hqj.view.acti.takedelivery.TakeDeliveryDeductionInfo;
import com.dradatra.hqj.view.acti.unionPay.UnionPayUtils;
import com.dradatra.hqj.view.custom.LoadingDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

public class PayNormolActivity2 extends PickerImageActivity implements TraderPwdLinsener {
    /**
     * Pixel bound passed to getimage as both the width and the height limit when a picked photo is
     * decoded.
     */
    private static final int COMPRESS_IMG_SIZE = 750;
    private static final int PAY_ERRPR = -1;
    private static final String TAG = "PayNormolActivity2";
    /**
     * Pay label set by doStartPayLast just before leaving for a union-pay channel. onResume reads
     * it and then clears it. Because it is static, every instance of this activity in the process
     * shares it.
     */
    private static String unionPayTypeName;
    /**
     * Seller-info URL that ends in "mobile="; scan passes it to HttpUtils.get together with
     * msgs[0].
     */
    private final String bussInfo = HttpPath.JF_MOBILE_GET_SELLER_INFO + "?membertype=seller&mobile=";
    TextView tvTitle;
    LinearLayout layoutDeduction;
    DeductionLayout deductionView;
    PayTypeLayout payTypeLayout;
    EditText etRemark;
    TextView tvTip;
    LinearLayout photosLayout;
    ImageView addPhoto;
    private TextView tv_name;
    private EditText ed_number;
    private Button mbtnPay;
    private Dialog dialog;
    private TraderPwdDialog popWindow_pwd;

    private Gson gson = new Gson();
    private String currency = "";
    private String msg;
    private Double amount;
    private String tname = "";
    private LoadingDialog progressDialog;
    private String order_id;
    /**
     * Filled by splitting an "id/role/name" string: index 0 is the merchant member id and index 2
     * is the shown name. The initial array of three nulls lets payByOrder set index 0 without a
     * split. Whether msgs[0] is empty decides the points route in doStartPayLast and in
     * traderPwdfinishs.
     */
    private String[] msgs = new String[3];//bid,bname
    /**
     * Set from the "payReturn" extra in onNewIntent and consumed once by the next onResume.
     */
    private boolean isPayReturn = false;
    int yxType;//有现余额类型，0--有现余额，1---余额
    private String zh;
    /**
     * True whenever a "payByOrder" extra is present, whatever its value. In that mode the amount
     * is locked, the order already exists and order creation is skipped.
     */
    private boolean isUnpaidOrder;
    private String cfshop;//开启99分享代码,不为空传cfshop 值

    /**
     * Either derived in responseCallBack or copied from the intent in payByOrder; traderPwdfinishs
     * sends it as "deduct".
     */
    private double deduct;//折扣优惠

    /**
     * Runs on the main thread and handles HttpUtils replies by their what code: 1 caches the raw
     * text, 3 parses the seller info for scan, 5 reports a network failure, and -1 reports a
     * failed submit.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String data = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    ACache.get(PayNormolActivity2.this).put("MyInfo", data);
                    break;
                case 3:
                    MyMap sh_info = gson.fromJson(data, MyMap.class);
                    progressDialog.dismiss();
                    // 49000 is the success code, checked here and again in payHandler. On success
                    // the result's memberid goes to msgs[0], realname goes to msgs[2], and
                    // discount goes through tranDiscount; for example "8.5" becomes 0.85.
                    if (sh_info.getCode() != 49000) {
                        createToast("获取商家信息出错!");
                    } else {
                        msgs[0] = sh_info.getResult().get("memberid");
                        msgs[2] = sh_info.getResult().get("realname");
                        loadDeduction(tranDiscount(sh_info.getResult().get("discount")));
                    }
                    break;
                case 5:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // showDialog offers a retry, which reruns loadRechargeData, or an exit that
                    // finishes the screen.
                    showDialog("网络连接失败", "获取商家信息出错!");
                    break;
                case -1:
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(PayNormolActivity2.this, "提交失败，请重试", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };
    private String mTn;
    private AlertDialog timeOutDialog;
    /**
     * Receives the pay-side replies: 1 (or 14) for the points post made in traderPwdfinishs, 2 for
     * the Alipay result map sent by the aliPay thread, 3 for the WeChat prepay reply, and -1 for a
     * failed post.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                case 14:
                    String yue_data = (String) msg.obj;
                    Log.e("===pay===", msg.what + " : " + yue_data);
                    MyMap yue_info = gson.fromJson(yue_data, MyMap.class);
                    if (yue_info.getCode() == 49000) {
                        loadActivityCode("物物券兑换");
                    } else {
                        yue_info.showMsg();
                    }
                    // dialog is the loading dialog that traderPwdfinishs creates right after
                    // posting. It is dismissed whether the code is 49000 or not.
                    dialog.dismiss();
                    break;
                case 2: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String tradeStatus = payResult.getResult();
                    // 判断resultStatus 为9000则代表支付成功
                    String resultStatus = payResult.getResultStatus();
                    // 9000 opens the result page. 6001 shows the SDK memo. 8000 and 6004 open the
                    // timeout dialog, which points to the order list. Any other status shows a
                    // failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        loadActivityCode("支付宝");
                        finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(PayNormolActivity2.this, payResult.getMemo() + "", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                        showTimeOutDialog();
                    } else {
                        Toast.makeText(PayNormolActivity2.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case 3:
                    Log.e("wexin", (String) msg.obj);
                    // The reply is parsed into Wxmsg and passed to WXPayUtil.pay. The outcome
                    // arrives later through the receiver registered in initDate.
                    Wxmsg wx = gson.fromJson((String) msg.obj, Wxmsg.class);
                    try {
                        WXPayUtil.pay(PayNormolActivity2.this, wx);
                    } catch (Exception e) {
                        Log.e("PAY_GET", "异常：" + e.getMessage());
                        showTimeOutDialog();
                    }
                    break;
                case -1:
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // -1 is the failure code that doStartPayLast (WeChat) and traderPwdfinishs
                    // pass to HttpUtils.post.
                    showTimeOutDialog();
                    break;
            }
        }
    };
    /**
     * Shared by every orderSubmit call in getorderid. On success it records the new order and the
     * server's price breakdown, then moves straight on to doStartPayLast.
     */
    private ResponseCallBack2 responseCallBack = new ResponseCallBack2<OrderSubmitData, OrderFailData>() {
        @Override
        public void onError(Exception e) {
            super.onError(e);
            ToastUtil.showLong("网络错误，请稍候重试！");
            e.printStackTrace();
        }

        @Override
        public void onSuccess(OrderSubmitData data) {
            // The remark and photos are uploaded against the new order id before the pay channel
            // starts. That upload chain runs on its own and its result is not awaited.
            submitRemark(data.orderid);
            order_id = data.orderid;
            amount = data.actualpayment;
            // When state is 4, the pay channel is skipped and the result page opens at once, using
            // actualpayment as the amount.
            if (data.state == 4) {
                loadActivityCode("物物券兑换");
                return;
            }
            companyShare = data.platformpaidin;
            shoppaidin = data.shoppaidin;
            // Worked example: an entered amount of 100, actualpayment of 90 and share of 2 give a
            // deduct of 100 - 90 + 2 = 12.
            deduct = Double.parseDouble(ed_number.getText().toString()) - amount + data.share;
            quote = data.share;
            thqactualpayment = data.thqactualpayment;
            usercreationprice = data.usercreationprice;
            shopcreationprice = data.shopcreationprice;
            discountType = 0;
            // discountType is 3 when beendeducted and share are both positive, 2 for beendeducted
            // alone, 1 for share alone, and 0 otherwise. For example, beendeducted 5 with share 0
            // gives 2. showPayByOrder applies the same rule using quote.
            if (data.beendeducted > 0 && data.share > 0) {
                discountType = 3;
            } else if (data.beendeducted > 0) {
                discountType = 2;
            } else if (data.share > 0) {
                discountType = 1;
            }
            doStartPayLast();
        }

        @Override
        public void onFail(int code, String msg, OrderFailData data) {
            ToastUtil.showLong(code + " : " + msg);
        }

        @Override
        public void end() {
            super.end();
            // Hides the loading dialog that getorderid showed.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    };
    /**
     * Read only by traderPwdfinishs, where true adds "&booking=1". doStartPayLast sets it false
     * for a merchant points payment when yxType is not 1.
     */
    private boolean canUseActivityScore;
    private int discountType;//优惠方式
    private CouponItem selectCoupon;
    private double usercreationprice; //当用户使用创造价、99分享码时，此字段为用户的创造价金额
    private double shopcreationprice; //商家假如使用创造价、99分享码时，此字段为商家的创造价金额
    private double thqactualpayment;//当用户勾选了消费提贷功能时，此字段不为0
    private String totalPrice;//订单总金额
    private double companyShare;//让利分额（支付宝支付平台优惠）
    private double shoppaidin;//应收金额
    private int quote;//支付宝服务费

    private void showTimeOutDialog() {
        // Built once and reused on later timeouts. Its OK button opens the order list and closes
        // this screen.
        if (timeOutDialog == null) {
            timeOutDialog = new AlertDialog.Builder(this).setMessage("网络延时，请到订单列表中查看")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            OrderListActivity.show(PayNormolActivity2.this, 0);
                            finish();
                        }
                    }).create();
        }
        timeOutDialog.show();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_pay_normal2;
    }

    @Override
    public void initView() {
        Log.d(TAG, "initView: ");
        // initDate must run first because it finds tv_name, ed_number and mbtnPay, which
        // loadRechargeData writes to.
        initDate();
        yxType = getIntent().getIntExtra("yx_type", 0);
        zh = getIntent().getStringExtra("RY");
        isUnpaidOrder = getIntent().getStringExtra("payByOrder") != null;
        cfshop = getIntent().getStringExtra("cfshop");
        loadRechargeData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only records the flag. Android calls onResume after onNewIntent, and onResume acts on
        // the flag there.
        isPayReturn = intent.getBooleanExtra("payReturn", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: " + isPayReturn + "  isUnpaidOrder:" + isUnpaidOrder + "  unionPayTypeName:" + unionPayTypeName);
        if (isPayReturn) {
            isPayReturn = false;
            // unionPayTypeName becomes the pay label on the result page, and is cleared so that
            // later resumes do not reuse it.
            loadActivityCode(PayNormolActivity2.unionPayTypeName);
            PayNormolActivity2.unionPayTypeName = "";
        }
        // Re-enables the pay button, which the WeChat branch of doStartPayLast disables.
        mbtnPay.setClickable(true);
        deductionView.initTakeDeliverCheck();
        // Balances and the take-delivery state are refreshed on every resume, except for an
        // existing order whose figures came fixed in the intent.
        if (!isUnpaidOrder) upDate();
    }

    /**
     * 支付通道选择
     */
    private void doStartPayLast() {
        // Pay type codes: 1 and 14 pay with points behind the trade password, 2 uses the Alipay
        // SDK, 3 fetches a WeChat prepay id, and 15 to 17 go through UnionPayUtils for the WeChat,
        // Alipay and cloud-pay channels. Any other code does nothing.
        switch (payTypeLayout.getPayType()) {
            case 1:
            case 14:
                // Stops here when showRealNameDialog returns true.
                if (Global.showRealNameDialog(this)) {
                    return;
                }
                if (TextUtils.isEmpty(msgs[0])) {
                    // With no merchant id, the user's bonus must be at least twice the amount; for
                    // example, an amount of 10 needs a bonus of 20. The password dialog likewise
                    // shows amount * 2.
                    if (Global.getUser().bonus < amount * 2) {
                        createToast("物物券不足!");
                        return;
                    }
                } else {
                    if (yxType != 1) {
                        canUseActivityScore = false;
                    }
                }
                popWindow_pwd.setLisener(this);
                popWindow_pwd.show(Util.format(amount * 2));
                break;
            case 2:
                aliPay();
                break;
            case 3:
                mbtnPay.setClickable(false);
                // The post replies through payHandler with what 3, or -1 on failure.
                String params = "orderid=" + order_id + "&userid=" + ToolUser.getUserId();
                HttpUtils.post(HttpPath.WUWUDITU_PATH + "order/getWXPreId.action?",
                        params, payHandler, 3, -1);
                break;
            case 15:
                unionPayTypeName = "微信";
                // Passes the order id and this activity's class name. The outcome returns through
                // onResume's payReturn handling.
                UnionPayUtils.getInstance().CallWxMini(PayNormolActivity2.this, order_id, this.getClass().getName(), "");
                break;
            case 16:
                unionPayTypeName = "支付宝";
                UnionPayUtils.getInstance().getPayOrderId(PayNormolActivity2.this, order_id, 1, this.getClass().getName());
                break;
            case 17:
                unionPayTypeName = "云闪付";
                UnionPayUtils.getInstance().getPayOrderId(PayNormolActivity2.this, order_id, 3, this.getClass().getName());
                break;
        }
    }

    /**
     * Bound by the view binder for iv_back and coupon_tv.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.createDialog();
                break;
            case R.id.coupon_tv:
                // The coupon dialog needs a merchant id, so the click does nothing until msgs[0]
                // is known.
                if (!TextUtils.isEmpty(msgs[0])) {
                    new ShopCouponDialog(this, msgs[0]).show();
                }
                break;
        }
    }

    /**
     * Scan mode: decodes the "scan_result" extra from Base64 and splits it into id, role and name.
     * A null extra, bad Base64 or fewer than three parts ends in the catch, which shows a toast
     * and finishes. Otherwise the seller info is fetched and answered through handler codes 3 and
     * 5.
     */
    private void scan() {
        msg = getIntent().getStringExtra("scan_result");
        try {
            msg = new String(Base64.decode(msg));
            msgs = msg.split("/");//b_id,merchant,b_name
            tv_name.setText(msgs[2]);
            try {
                tname = URLEncoder.encode(msgs[2], "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            ToastUtils.showToast(this, "无法识别该二维码");
            finish();
            return;
        }

        progressDialog.setContext("获取商家类型...");
        progressDialog.show();
        HttpUtils.get(bussInfo, msgs[0], handler, 3, 5);
    }

    /**
     * Mode used by the show entry points. If bmsg is missing or splits into fewer than three
     * parts, the method returns without loading a discount or setting up the remark.
     */
    private void payNormol() {
        Intent intent = getIntent();
        msg = intent.getStringExtra("bmsg");
        try {
            msgs = msg.split("/");
            tv_name.setText(msgs[2]);
            try {
                tname = URLEncoder.encode(msgs[2], "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            return;
        }
        // A "discount" extra is converted with tranDiscount and used directly. Without it, the
        // merchant's discount is fetched by loadDiscount.
        String discount = intent.getStringExtra("discount");
        if (!TextUtils.isEmpty(discount)) {
            loadDeduction(tranDiscount(discount));
        } else
            loadDiscount(msgs[0]);
        // Sets up the inflater used for photo thumbnails and the remark character counter.
        initRemark();
    }

    /**
     * Converts a discount string on a ten-point scale into a fraction, for example "9.5" to 0.95.
     * A null or unparsable string returns 1.
     */
    private float tranDiscount(String s) {
        float number = 1f;
        try {
            number = Float.parseFloat(s) / 10;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;
    }

    private void loadDeduction(float discount) {
        loadDeduction(discount, true);
    }

    /**
     * Loads only the pay-type list (a discount of 0 and no deduction view). It is used for
     * existing orders.
     */
    private void loadPayTypes() {
        loadDeduction(0f, false);
    }

    /**
     * Fetches the take-delivery and deduction info for msgs[0] and stores it in
     * Global.deductionInfo. When isShowDeduction is true it also builds the deduction view. On
     * success it fills payTypeLayout with the pay list even if the deduction info is null.
     * onComplete hides the loading dialog.
     */
    private void loadDeduction(float discount, boolean isShowDeduction) {
        progressDialog.show();
        Api.getTakeDeliveryDeductionInfo(msgs[0], yxType, thqactualpayment, new CommonObserver<TakeDeliveryDeductionInfo>() {
            @Override
            public void onSuccess(TakeDeliveryDeductionInfo info) {
                if (info.getDeductionInfo() != null) {
                    Global.deductionInfo = info.getDeductionInfo();
                    if (isShowDeduction) {
                        showDeductionView(discount, info.getTakeDeliveryValue());
                    }
                }
                payTypeLayout.init(info.getPaylist());
            }

            @Override
            public void onFail(int state, String msg) {
                super.onFail(state, msg);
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
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds the deduction panel. The callback given to init rewrites the pay button with the
     * panel's order price. If an order was already created, the callback drops it and refreshes
     * the balances, so the next pay click creates a fresh order at the new price.
     */
    private void showDeductionView(float discount, double takeDeliveryValue) {
        layoutDeduction.setVisibility(View.VISIBLE);
        double price = 0;
        try {
            // An empty or unparsable amount leaves price at 0.
            price = Float.parseFloat(ed_number.getText().toString());
        } catch (Exception e) {
        }
        // Global.deductionInfo is non-null here, because loadDeduction calls this only after
        // storing it.
        deductionView.init(msgs[0], price, discount, Global.deductionInfo.balance, () -> {
            mbtnPay.setText("确认支付（" + Util.format(deductionView.getmOrderPrice()) + "元）");
            if (order_id != null) {
                order_id = null;
                Api.getTakeDeliveryDeductionInfo(msgs[0], yxType, new CommonObserver<TakeDeliveryDeductionInfo>() {
                    @Override
                    public void onSuccess(TakeDeliveryDeductionInfo info) {
                        if (info.getDeductionInfo() != null) {
                            Global.deductionInfo = info.getDeductionInfo();
                            deductionView.resetBalance(Global.deductionInfo.balance);
                            if (yxType == 0) {
                                deductionView.setTakeDeliverValue(info.getTakeDeliveryValue());
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onFail(int state, String msg) {

                    }
                });
            }
        });
        if (!TextUtils.isEmpty(cfshop)) {
            deductionView.loadCF99UserInfo();
        }
        // The take-delivery value is applied only when yxType is 0.
        if (yxType == 0) deductionView.setTakeDeliverValue(takeDeliveryValue);
    }

    /**
     * Existing-order mode: every figure comes from the intent, the amount cannot be edited, the
     * deduction panel is hidden and only the pay types are loaded.
     */
    private void payByOrder() {
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        tv_name.setText(intent.getStringExtra("shopname"));
        String price = Util.format(intent.getStringExtra("price"));
        ed_number.setText(price);
        mbtnPay.setText("确认支付（" + price + "元）");
        // showPayByMeetingOrder puts no "member_id" extra, so msgs[0] is null for meeting orders.
        // That sends them down the points branch without a merchant in doStartPayLast and to the
        // Bmodel request in traderPwdfinishs.
        msgs[0] = intent.getStringExtra("member_id");
        ed_number.setEnabled(false);//金额不可编辑
        ed_number.setBackground(null);
        totalPrice = Util.format(intent.getStringExtra("totalPrice"));
        companyShare = intent.getDoubleExtra("companyShare", 0);
        shoppaidin = intent.getDoubleExtra("shoppaidin", 0);
        // A couponId of -1 (the default) or 0 leaves selectCoupon unset; only a positive id
        // rebuilds the coupon.
        long couponId = intent.getLongExtra("couponId", -1);
        if (couponId > 0) {
            selectCoupon = CouponItem.getInstance(couponId, intent.getIntExtra("couponType", -1));
        }
        deduct = intent.getDoubleExtra("deduct", 0);
        discountType = intent.getIntExtra("discountType", 0);
        quote = intent.getIntExtra("quote", 0);
        thqactualpayment = intent.getDoubleExtra("thqactualpayment", 0);
        usercreationprice = intent.getDoubleExtra("usercreationprice", 0);
        shopcreationprice = intent.getDoubleExtra("shopcreationprice", 0);

        findViewById(R.id.ll_deduction).setVisibility(View.GONE);
        loadPayTypes();
    }

    /**
     * Chooses the mode: a "paynormol" extra comes first, then "payByOrder", and otherwise scan.
     * showDialog's retry re-enters here, which is why the dialog is created only when absent.
     */
    private void loadRechargeData() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this, "加载中，请稍候...");
        }
        if (getIntent().getStringExtra("paynormol") != null) {
            payNormol();
        } else if (isUnpaidOrder) {
            payByOrder();
        } else {// 商家二维码
            scan();
        }
    }

    private void showDialog(String title, String message) {
        MyAlertDialog.showDialog(this, title, message, "重试", "退出",
                () -> loadRechargeData(), () -> finish())
                .show();
    }

    /**
     * Fetches the seller by member id and passes the returned discount to loadDeduction, which
     * shows the loading dialog again until its own request completes.
     */
    private void loadDiscount(String memberID) {
        progressDialog.show();
        Api.jfMemberidGetSellerInfo(memberID, new JfObserver<SellerInfo>() {
            @Override
            public void onSuccess(SellerInfo sh_info) {
                loadDeduction(sh_info.getDiscount());
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }

            @Override
            public void onFail(int state, String msg) {
                super.onFail(state, msg);
                showDialog("请求服务器失败", msg);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                showDialog("网络连接失败", msg);
            }
        });
    }

    /**
     * Creates the order through one of the HttpUtil submit calls, chosen from the deduction
     * panel's state. Every reply goes to responseCallBack.
     */
    private void getorderid() {
        selectCoupon = deductionView.getSelectCoupon();
        progressDialog.setContext("发起支付");
        progressDialog.show();
        // CF99 takes priority and submits order type "5" with no coupon and no deduction amounts.
        if (deductionView.isCF99()) {
            HttpUtil.orderSubmitPayAll(ToolUser.getUserId(), msgs[0], ed_number.getText().toString(), 0, 0, null, 0, "5", responseCallBack);
        } else if (deductionView.getTakeDeliverDiscountMoney() > 0) {//消费提贷金额大于0 就走混合支付
            int payType = deductionView.getType();
            // The type sent is the panel's type plus one; for example, getType() 2 is sent as "3".
            String type = String.valueOf(payType + 1);
            HttpUtil.orderSubmitPayAll(ToolUser.getUserId(), msgs[0], ed_number.getText().toString(), deductionView.get1yuanNum(), deductionView.getDecuctionType(), selectCoupon, 1, type, responseCallBack);
        } else {
            // Branches 1 and 3 read selectCoupon, which must be non-null there.
            switch (deductionView.getType()) {
                case 1://优惠券
                    HttpUtil.orderSubmitPayCoupon(yxType,
                            ToolUser.getUserId(),
                            msgs[0],
                            ed_number.getText().toString(),
                            selectCoupon.getCouponName(),
                            selectCoupon.getId(),
                            selectCoupon.getPrice(),
                            selectCoupon.getCouponNum(),
                            selectCoupon.getCouponType(),
                            responseCallBack);
                    break;
                case 2://优惠币
                    HttpUtil.orderSubmitPayDeduction(yxType,
                            ToolUser.getUserId(),
                            msgs[0],
                            ed_number.getText().toString(),
                            deductionView.get1yuanNum(),
                            deductionView.getDecuctionType(),
                            responseCallBack);
                    break;
                case 3://优惠券优惠币同时使用
                    HttpUtil.orderSubmitPayBoth(yxType,
                            ToolUser.getUserId(),
                            msgs[0],
                            ed_number.getText().toString(),
                            deductionView.get1yuanNum(),
                            deductionView.getDecuctionType(),
                            selectCoupon.getCouponName(),
                            selectCoupon.getId(),
                            selectCoupon.getPrice(),
                            selectCoupon.getCouponNum(),
                            selectCoupon.getCouponType(),
                            responseCallBack);
                    break;
                default:
                    HttpUtil.orderSubmitPay(yxType,
                            ToolUser.getUserId(),
                            msgs[0],
                            ed_number.getText().toString(),
                            responseCallBack);
            }
        }
    }

    /**
     * Finds the views that the binder does not set, installs the amount watcher and the password
     * dialog, and registers the WeChat receiver, which onDestroy unregisters.
     */
    public void initDate() {
        tvTitle.setText("转账给商家");
        progressDialog = new LoadingDialog(this, "数据加载中...");
        tv_name = (TextView) findViewById(R.id.tv_tname);
        ed_number = (EditText) findViewById(R.id.id_edit_number);
        mbtnPay = (Button) findViewById(R.id.btn_pay);
        StringUtils.setPricePoint(ed_number);//只针对输入money做控制
        ed_number.addTextChangedListener(new Edtext());
        popWindow_pwd = new TraderPwdDialog(this);
        popWindow_pwd.setLisener(this);

        WXPayUtil.registerWXReceiver(this, new WXPayUtil.WXPayListener() {
            @Override
            public void paySuccess() {
                loadActivityCode("微信支付");
            }

            @Override
            public void payFail() {
            }
        });
    }

    /**
     * Opens the result page with the order id, merchant id, shop name, formatted amount and pay
     * label, then closes this screen. amount must already be set.
     */
    private void loadActivityCode(String payType) {
        OrderPayResurtActivity.show(this, order_id, msgs[0],
                tv_name.getText().toString(), Util.format(amount), null, payType);
        finish();
    }

    /**
     * Checks run in order: empty text, zero, below 0.1, and a missing shop name. For example,
     * "0.05" fails the 0.1 check. A new payment with no order yet goes through orderVerify; an
     * existing or already-created order goes straight to doStartPayLast.
     */
    public void click(View v) {
        KeyboardUtils.hideKeyboard(ed_number);
        if (ed_number.getText().toString().length() == 0) {
            createToast("请输入金额");
        } else {
            amount = Double.parseDouble(ed_number.getText().toString());
            if (amount == 0) {
                createToast("请输入金额");
            } else {
                if (amount < 0.1) {
                    createToast("请输入大等于0.1元的金额");
                } else {
                    if (tv_name.getText().length() == 0) {
                        createToast("无商户名！请重扫二维码!");
                    } else {
                        // order_id is cleared by Edtext when the amount changes in merchant mode,
                        // so an edited amount always creates a new order.
                        if (!isUnpaidOrder && order_id==null)
                            orderVerify();
                        else doStartPayLast();
                    }
                }
            }
        }
    }

    /**
     * Asks the server to check the payment first. Success, a network error and any failure other
     * than 2802 all go on to getorderid. For 2802, the server's message is shown with a choice to
     * continue or to close the screen.
     */
    private void orderVerify() {
        amount = Double.parseDouble(ed_number.getText().toString());
        HttpUtil.orderVerify(ToolUser.getUserId(), null, msgs[0], Util.format(amount), new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                getorderid();
            }

            @Override
            public void onError(Exception e) {
                getorderid();
            }

            @Override
            public void onFail(int code, String msg) {
                if (code == 2802) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PayNormolActivity2.this);
                    builder.setTitle("提示");
                    builder.setMessage(msg);
                    builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getorderid();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    builder.create().show();
                } else {
                    getorderid();
                }
            }
        });
    }

    /**
     * 回调密码被输入后的回调事件
     */
    @Override
    public void traderPwdfinishs() {
        // Called by TraderPwdDialog once the password is entered. It builds the points payment
        // request, posts it with payHandler codes 1 and -1, and then shows a loading dialog.
        String paramStr;
        String url;
        String uid = ToolUser.getUserId();
        // With no merchant id, the Bmodel parameters are sent to JF_PAY.
        if (TextUtils.isEmpty(msgs[0])) {
            Bmodel model = new Bmodel(order_id, msgs[0], uid, Util.format(amount), popWindow_pwd.getPwd());
            paramStr = model.getParamStr();
            url = HttpPath.JF_PAY;
        } else {
            if (!isUnpaidOrder) {
                // In merchant mode, the total and coupon are taken from the current input.
                // Existing orders keep the values from the intent.
                totalPrice = ed_number.getText().toString();
                selectCoupon = deductionView.getSelectCoupon();
            }
            url = HttpPath.JF_DISCOUNT_PAY;
            paramStr = "orderId=" + order_id
                    + "&merchantId=" + msgs[0]
                    + "&userid=" + uid
                    + "&totalPrice=" + Util.format(totalPrice)
                    + "&shouldPay=" + Util.format(shoppaidin)
                    + "&quote=" + quote //支付宝服务费
                    + "&tradepwd=" + popWindow_pwd.getPwd()
                    + "&hash=" + ToolUser.getHash()
                    + "&discountType=" + discountType //1：:优惠券  2-优惠命 3-优惠券和优惠命同时使用
                    + "&companyShare=" + Util.format(companyShare) //让利金额
                    + "&deduct=" + Util.format(deduct);
            if (selectCoupon != null)
                paramStr += ("&couponId=" + selectCoupon.getId() + "&couponType=" + selectCoupon.getCouponType());

            // The first matching rule wins: thqactualpayment > 0 gives currency 82 and the mixed
            // URL; yxType 1 gives 71; a non-zero usercreationprice gives 116 with both creation
            // prices and the CF99 URL; otherwise 15. For example, yxType 1 with usercreationprice
            // 3 still gives 71.
            if (thqactualpayment > 0) {//使用了消费提贷功能
                // currency is reassigned, not appended, so values from an earlier attempt do not
                // pile up.
                currency = "&currency=82&priCoupon=" + thqactualpayment;
                url = HttpPath.JF_MIXE_PAY;
            } else if (this.yxType == 1) {
                currency = "&currency=71";
            } else if (usercreationprice != 0) {
                currency = "&currency=116";
                currency += "&rich=" + usercreationprice + "&merchantRich=" + shopcreationprice;
                url = HttpPath.JF_CF99_PAY;
            } else {
                currency = "&currency=15";
                if (canUseActivityScore) currency += "&booking=1";
            }
            paramStr += currency;
        }
        HttpUtils.post(url, paramStr, payHandler, 1, -1);
        dialog = new DialogUtils().createLoadingDialog(this);
    }

    /**
     * Builds the order string from the shop name, a fixed subject, the formatted amount and
     * order_id. payV2 blocks until the user finishes, so it runs on a new thread and posts its
     * result map to payHandler as what 2.
     */
    private void aliPay() {
        String orderInfo = OrderInfoUtil2_0.getOrderInfo(tv_name.getText().toString(), "商品一批",
                Util.format(amount), order_id);
        final String finalOrderInfo = orderInfo;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayNormolActivity2.this);
                Map<String, String> result = alipay.payV2(finalOrderInfo, true);
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Static helper that asks whether payment finished. Confirming goes to listener; the other
     * button opens the pay feedback page.
     */
    public static void showPaySuccessDialog(Context context, MyAlertDialog.OnclickListener listener) {
        MyAlertDialog.showDialog(context, "请确认订单是否支付完成？", "支付成功", "支付遇到问题", listener,
                () -> {
                    WebPageUtil.showPayFeedback(context);
                });
    }

    public void clickBack(View v) {
        createDialog();
    }

    @Override
    public void onBackPressed() {
        // The hardware back key and clickBack both ask for confirmation instead of closing at
        // once.
        createDialog();
    }

    /**
     * Reprices the deduction panel only while it is visible. Unparsable text reprices it as 0.
     */
    private void resetPrice(String text) {
        if (layoutDeduction.getVisibility() == View.VISIBLE) {
            try {
                deductionView.resetPrice(Double.parseDouble(text));
            } catch (Exception e) {
                deductionView.resetPrice(0d);
                e.printStackTrace();
            }
        }
    }

    public void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否取消操作");
        // The negative button carries the confirm label and closes the screen; the positive button
        // carries the cancel label and only closes the dialog.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PayNormolActivity2.this.finish();
                dialog.cancel();
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }

        });
        builder.create().show();
    }

    /**
     * Shows a notice that cannot be cancelled by touching outside it. One button dismisses it; the
     * other closes the screen.
     */
    public void createDialogIsPay(final int yxType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("友情提示");
        builder.setMessage("商家RY值不足，无法继续交易，请联系商家");
        builder.setCancelable(false);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PayNormolActivity2.this.finish();
                dialog.cancel();
            }

        });
        builder.create().show();
    }

    private void createToast(String msg) {
        Toast msg_Toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        // Long toast centred on the screen.
        msg_Toast.setGravity(Gravity.CENTER, 0, 0);
        msg_Toast.show();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerWXReceiver in initDate.
        WXPayUtil.unregisterXReceiver(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 with RESULT_OK refreshes the panel balance from Global.deductionInfo. A
        // "pay_result" extra then decides the outcome, ignoring case: success opens the result
        // page, fail and cancel show toasts, and any other value is ignored.
        if (requestCode == 111
                && resultCode == Activity.RESULT_OK
                && deductionView != null
                && Global.deductionInfo != null) {
            deductionView.resetBalance(Global.deductionInfo.balance);
        }
        if (data == null) return;
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            String result = bundle.getString("pay_result");
            if (result == null) {
                return;
            }
            if (result.equalsIgnoreCase("success")) {
                loadActivityCode("云闪付");
            } else if (result.equalsIgnoreCase("fail")) {
                DialogUtils.creatToast(this, "支付失败！");
            } else if (result.equalsIgnoreCase("cancel")) {
                DialogUtils.creatToast(this, "用户取消了支付");
            }
        }
    }

    /**
     * On each amount change it reprices the panel, drops any created order in merchant mode, and
     * updates the tip for pay type 1. For example, 12.5 gives "(需25.0物物券)"; unparsable text clears
     * the tip.
     */
    class Edtext extends BaseEdText {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            resetPrice(s.toString());
            if (!isUnpaidOrder) {
                order_id = null;
            }
            try {
                Double price = Double.parseDouble(ed_number.getText().toString());
                payTypeLayout.setTip(1, "(需" + price * 2 + "物物券)");
            } catch (Exception e) {
                payTypeLayout.setTip(1, "");
            }
        }
    }

    /**
     * 扫码支付
     */
    public static void show(Activity activity, String bid, String merchant,
                            String bname, String res, String discount) {
        // Builds the "id/role/name" string that payNormol splits into msgs.
        String msg = bid + "/" + merchant + "/" + bname;
        Intent intent = new Intent(activity, PayNormolActivity2.class);
        intent.putExtra("paynormol", "yes");
        intent.putExtra("bmsg", msg);
        intent.putExtra("role", res);
        // The discount argument is stored under "RY", which initView reads into zh.
        intent.putExtra("RY", discount);
        activity.startActivity(intent);
    }

    /**
     * @param role 3:股份商家，9:利益命运共同体
     */
    public static void show(Activity activity, String bid, String bname, int role, int yxType, String cfshop) {
        String msg = bid + "/" + "seller" + "/" + bname;
        String res = "";
        // Role 3 and role 9 map to labels; any other role sends an empty string.
        switch (role) {
            case 3:
                res = "股份商家";
                break;
            case 9:
                res = "利益命运共同体";
                break;
            default:
                break;
        }
        Intent intent = new Intent(activity, PayNormolActivity2.class);
        intent.putExtra("paynormol", "yes");
        intent.putExtra("bmsg", msg);
        intent.putExtra("role", res);
        intent.putExtra("cfshop", cfshop);
        // yx_type is put only for 1. Otherwise initView reads its default of 0.
        if (yxType == 1) {//余额
            intent.putExtra("yx_type", yxType);
        }
        activity.startActivity(intent);
    }

    /**
     * 会议支付
     */
    public static void showPayByMeetingOrder(Activity activity, String oid, String merchantName, String
            role, double price) {
        Intent intent = new Intent(activity, PayNormolActivity2.class);
        intent.putExtra("payByOrder", "yes");
        intent.putExtra("order_id", oid);
        intent.putExtra("shopname", merchantName);
        intent.putExtra("role", role);
        // The price goes as String.valueOf(double), for example "30.0", and payByOrder formats it
        // with Util.format.
        intent.putExtra("price", String.valueOf(price));
        activity.startActivity(intent);
    }


    /**
     * 订单支付
     */
    public static void showPayByOrder(Activity activity, String oid, String merchantId, String
            merchantName, String role, double totalPrice, double orderTotalPrice, long couponId, int
                                              couponType, double companyShare, double beendeducted, int quote, double shoppaidin, int yxType, double thqactualpayment, double usercreationprice, double shopcreationprice) {
        // Carries the server figures of an existing order so that payByOrder can skip order
        // creation.
        Intent intent = new Intent(activity, PayNormolActivity2.class);
        intent.putExtra("payByOrder", "yes");
        intent.putExtra("order_id", oid);
        intent.putExtra("member_id", merchantId);
        intent.putExtra("shopname", merchantName);
        intent.putExtra("role", role);
        intent.putExtra("price", String.valueOf(totalPrice));//用户需要支付的金额
        intent.putExtra("totalPrice", String.valueOf(orderTotalPrice));//订单总金额
        intent.putExtra("couponId", couponId);
        intent.putExtra("couponType", couponType);
        intent.putExtra("companyShare", companyShare);
        intent.putExtra("quote", quote);//支付宝服务费
        // Example: an order total of 100, a payable total of 88 and a quote of 2 give 100 - 88 + 2
        // = 14. It is the same formula as in responseCallBack, with quote in place of share.
        intent.putExtra("deduct", orderTotalPrice - totalPrice + quote);
        intent.putExtra("shoppaidin", shoppaidin);//应收金额，服务器 真正需要的金额
        // These extras are added only when they would pick a currency branch. An absent extra is
        // read back as 0.
        if (thqactualpayment > 0) {
            intent.putExtra("thqactualpayment", thqactualpayment);
        }
        if (usercreationprice != 0) {
            intent.putExtra("usercreationprice", usercreationprice);
            intent.putExtra("shopcreationprice", shopcreationprice);
        }

        int discountType = 0;//优惠方式
        if (beendeducted > 0 && quote > 0) {
            discountType = 3;//优惠券和优惠命同时使用
        } else if (beendeducted > 0) {
            discountType = 2;//优惠命
        } else if (quote > 0) {
            discountType = 1;//优惠券
        }
        intent.putExtra("discountType", discountType);

        if (yxType == 1) {//余额
            intent.putExtra("yx_type", yxType);
        }
        activity.startActivity(intent);
    }

    //主动刷新余额/资产 数据 和 判断消费提贷状态
    private void upDate() {
        // Called from onResume outside existing-order mode. A failure or error leaves the shown
        // balances unchanged.
        Api.getTakeDeliveryDeductionInfo(msgs[0], yxType, new CommonObserver<TakeDeliveryDeductionInfo>() {
            @Override
            public void onSuccess(TakeDeliveryDeductionInfo info) {
                if (info.getDeductionInfo() != null) {
                    Global.deductionInfo = info.getDeductionInfo();
                    deductionView.resetBalance(Global.deductionInfo.balance);
                    if (yxType == 0) {
                        // Only yxType 0 gets a take-delivery value; this overload also passes the
                        // merchant id.
                        deductionView.setTakeDeliverValue(msgs[0], info.getTakeDeliveryValue());
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFail(int state, String msg) {

            }
        });
    }

    // ================================ 订单备注和图片 ================================
    private LayoutInflater mInflater;

    private void initRemark() {
        mInflater = LayoutInflater.from(this);
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                // Shows the count as "n/300", for example "42/300".
                tvTip.setText(length + "/" + 300);
            }
        });
    }

    public void onRemarkViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addPhoto:
                addPhoto();
                break;
        }
    }

    /**
     * When there are photos, they upload first and the text follows after the last one. With no
     * photos, a non-empty remark uploads alone. When both are empty, nothing is sent.
     */
    private void submitRemark(String oid) {
        String remark = etRemark.getText().toString();
        Log.e("tag", "submit");
        if (imageItems.size() > 0) {
            uploadBase64Photo(0, oid);
        } else if (!TextUtils.isEmpty(remark)) {
            uploadText(oid);
        }
    }

    // 先上传图片
    private void uploadBase64Photo(final int index, String oid) {
        // Uploads photos one at a time. Each success stores the returned id on its item and moves
        // on to index + 1; after the last photo it calls uploadText. Only onSuccess advances the
        // chain.
        HttpUtil.file(HttpUtil.getBase64PhotoUploadUrl(),
                imageItems.get(index).bitmap, new ResponseCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Log.e("tag", "data=" + data);
                        imageItems.get(index).imageID = data;
                        if ((index + 1) < imageItems.size()) {
                            uploadBase64Photo(index + 1, oid);
                        } else {
                            uploadText(oid);
                        }
                    }

                    @Override
                    public void end() {
                        super.end();
                    }
                });
    }

    /**
     * Joins the photo ids with commas and strips the leading comma; for example, ids a and b give
     * "a,b", and no photos give "". The server's reply is ignored.
     */
    private void uploadText(String oid) {
        int len = imageItems.size();
        String imageIDs = "";
        if (len > 0) {
            for (ImageItem i : imageItems) {
                imageIDs += "," + i.imageID;
            }
            imageIDs = imageIDs.substring(1);
        }
        Api.remark(oid,
                etRemark.getText().toString(),
                imageIDs, new CommonObserver<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                    }

                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 添加图片
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<>();
    private ImageViewPagerDialog imageViewPagerDialog;

    private void addPhoto() {
        showPickerDialog();
    }

    @Override
    protected File getTempImgDir() {
        return getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    private void onLoadImage(Bitmap bm) {
        if (bm == null) {
            ToastUtil.showLong("图片加载失败!");
            return;
        }
        ImageItem item = new ImageItem();
        item.progress = 0;
        item.bitmap = bm;
        imageItems.add(item);
        // Each thumbnail is 80dp square with a 2dp right margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtil.dip2px(this, 80), ScreenUtil.dip2px(this, 80));
        lp.rightMargin = ScreenUtil.dip2px(this, 2);
        photosLayout.addView(getImageItemLayout(item), lp);
        if (imageItems.size() >= 3) {
            addPhoto.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResult(String imgPath) {
        // The picked file is decoded scaled down toward 750 pixels before it is added.
        onLoadImage(getimage(imgPath, COMPRESS_IMG_SIZE, COMPRESS_IMG_SIZE, true));
    }

    /**
     * A first pass reads only the bounds. The sample size is then the longer side divided by its
     * limit (isWidth true) or the shorter side divided by its limit. Example: 3000x2000 with 750
     * gives 3000 / 750 = 4, so the decode is about 750x500. A square image matches neither strict
     * comparison and keeps a sample size of 1.
     */
    public static Bitmap getimage(String sourcePath, int imgWidth, int imgHeight, boolean isWidth) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true; // 只读取图片尺寸，不载入内存
        BitmapFactory.decodeFile(sourcePath, newOpts);// 此时返回bm为空

        int originalWidth = newOpts.outWidth;
        int originalHeight = newOpts.outHeight;
        int inSampleSize = 1;
        if (isWidth) {
            if (originalWidth > originalHeight && originalWidth > imgWidth) {// 如果宽度大的话根据宽度固定大小缩放
                inSampleSize = (originalWidth / imgWidth);
            } else if (originalWidth < originalHeight && originalHeight > imgHeight) {// 如果高度高的话根据高度固定大小缩放
                inSampleSize = (originalHeight / imgHeight);
            }
        } else {
            if (originalWidth > originalHeight && originalHeight > imgHeight) {// 如果宽度大的话根据高度固定大小缩放
                inSampleSize = (originalHeight / imgHeight);
            } else if (originalWidth < originalHeight && originalWidth > imgWidth) {// 如果高度高的话根据宽度固定大小缩放
                inSampleSize = (originalWidth / imgWidth);
            }
        }
        if (inSampleSize <= 0) inSampleSize = 1;
        newOpts.inSampleSize = inSampleSize;
        newOpts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(sourcePath, newOpts);
    }

    // 添加图片的视图
    private RelativeLayout getImageItemLayout(ImageItem item) {
        RelativeLayout layout = (RelativeLayout) mInflater.inflate(R.layout.layout_evaluation_photo, null);
        // The tag holds the item, so the click listener can find it from the parent layout.
        layout.setTag(item);
        ImageView imgIv = (ImageView) layout.findViewById(R.id.imgIv);
        imgIv.setImageBitmap(item.bitmap);
        imgIv.setOnClickListener(imageItemOnClickListener);
        ImageView delIv = (ImageView) layout.findViewById(R.id.delIv);
        delIv.setOnClickListener(imageItemOnClickListener);
        return layout;
    }

    /**
     * Shared by the image and delete icons. The parent layout's tag identifies the item; an image
     * click opens the pager at that item's index, and a delete click removes it.
     */
    private View.OnClickListener imageItemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RelativeLayout layout = (RelativeLayout) v.getParent();
            ImageItem item = (ImageItem) layout.getTag();
            switch (v.getId()) {
                case R.id.imgIv:
                    int currentItem = imageItems.indexOf(item);
                    if (imageViewPagerDialog == null) {
                        // The pager dialog is created once. Its delete callback removes the
                        // thumbnail at that position and shows the add button again.
                        imageViewPagerDialog = new ImageViewPagerDialog(PayNormolActivity2.this, true, (position) -> {
                            photosLayout.removeViewAt(position);
                            if (addPhoto.getVisibility() == View.GONE) addPhoto.setVisibility(View.VISIBLE);
                        });
                    }
                    imageViewPagerDialog.showImageItems(currentItem, "", imageItems);
                    break;
                case R.id.delIv:
                    // The list and the layout are trimmed together so that they stay aligned.
                    imageItems.remove(item);
                    photosLayout.removeView(layout);
                    if (addPhoto.getVisibility() == View.GONE) {
                        addPhoto.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

}
