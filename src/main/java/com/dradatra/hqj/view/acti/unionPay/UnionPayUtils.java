/*
 * Starts payments through external apps. getPayOrderId asks the server to place an order,
 * serializes the returned appPayRequest map to JSON, and hands that JSON to either the Alipay
 * route through the unified pay plugin or the UnionPay cloud quick-pay plugin. CallWxMini instead
 * launches a WeChat mini program page for the order. Both instance entry points first store the
 * caller's activity name in the default MMKV store, and getCallBackActivityName reads it back.
 * Each launcher checks that its target app is installed; if it is not, the launcher shows a toast
 * and stops.
 */
package com.dradatra.hqj.view.acti.unionPay;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.util.Utils;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.unionpay.UPPayAssistEx;

import org.json.JSONException;
import org.json.JSONObject;

public class UnionPayUtils {
    public static final int TYPE_ZFB = 1;
    public static final int TYPE_WX = 2;
    public static final int TYPE_YSF = 3;
    public static final String ACTVIVITY_NAME = "activityName";
    public static final String SDK_PAY_RETURN = "payReturn";
    private static final String TAG = "UnionPayUtils";

    private static UnionPayUtils mInstance;

    private UnionPayUtils() {
    }


    /**
     * Creates the single instance on first use. The null check is repeated inside the lock so that
     * two threads racing past the first check do not both construct one.
     */
    public static UnionPayUtils getInstance() {
        if (mInstance == null) {
            synchronized (UnionPayUtils.class) {
                if (mInstance == null) {
                    mInstance = new UnionPayUtils();
                }
            }
        }

        return mInstance;
    }

    /**
     * 吊通微信小程序支付
     *
     * @param context
     * @param orderId
     * @param callBackActivityName
     * @param type
     */
    public void CallWxMini(Context context, String orderId, String callBackActivityName, String type) {
        setCallBackActivityName(context, callBackActivityName);
        payWXMiniPay(context, orderId, type);
    }

    /**
     * 生成银联订单，并完成支付
     *
     * @param context
     * @param orderId
     * @param payType  支付类型
     */
    public void getPayOrderId(final Context context, String orderId, final int payType, String callBackActivityName) {
        setCallBackActivityName(context, callBackActivityName);
        Api.placeOrder(orderId, payType, new CommonObserver<unionPlaceOrderBean>() {
            @Override
            public void onSuccess(unionPlaceOrderBean data) {
                Log.d(TAG, "onSuccess: data：" + data.toString() );
                Log.d(TAG, "onSuccess: " + data.getAppPayRequest().toString());
                Gson gson = new Gson();
                Log.d(TAG, "onSuccess: " + gson.toJson(data.getAppPayRequest()));
                Log.d(TAG, "onSuccess: " + android.os.Process.myPid());
                switch (payType) {
                    case TYPE_ZFB:
                        payAliPayMiniPro(context, gson.toJson(data.getAppPayRequest()));
                        break;
                    case TYPE_WX:
                        break;
                    case TYPE_YSF:
                        payCloudQuickPay(context, gson.toJson(data.getAppPayRequest()));
                        break;
                }
            }
        });

    }

    /**
     * 吊通支付宝小程序
     */
    public static void payAliPayMiniPro(Context context, String jsonStr) {

        if (!Utils.isInstalled(context, "com.eg.android.AlipayGphone")) {
            ToastUtil.showLong("请先安装支付宝app");
            return;
        }
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "04";
        msg.payData = jsonStr;
        UnifyPayPlugin.getInstance(context).sendPayRequest(msg);
    }

    /**
     * 吊通云闪付SDK
     *
     * @param payData
     */
    public static void payCloudQuickPay(Context context, String payData) {
        if (!Utils.isInstalled(context, "com.unionpay")) {
            ToastUtil.showLong("请先安装云闪付app");
            return;
        }
        String data = payData;
        // tn keeps this default when payData is not valid JSON or has no tn key, and startPay is
        // still called with it.
        String tn = "空";
        try {
            JSONObject jsonObject = new JSONObject(data);
            tn = jsonObject.getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 通过银联工具类启动支付插件
        UPPayAssistEx.startPay(context, null, null, tn, "00");
        Log.d("test", "云闪付支付 tn = " + tn);
    }

    /**
     * 吊通微信小程序支付
     *
     * @param context
     * @param orderId
     * @param type
     */
    public static void payWXMiniPay(Context context, String orderId, String type) {
        if (!Utils.isInstalled(context, "com.tencent.mm")) {
            ToastUtil.showLong("请先安装微信app");
            return;
        }
        String appId = "YOUR_WX_APP_ID"; // 填写自己应用的appId
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始ID
        // Example: orderId A1 with type 2 gives
        // pagesother/pages/skipPay?orderid=A1&from=Android&type=2. A null or empty type leaves off
        // the type parameter.
        String str = "pagesother/pages/skipPay?orderid=" + orderId + "&from=Android";
        if (!TextUtils.isEmpty(type)) {
            str += "&type=" + type;
        }
        req.path = str; // 支付小程序页面地址
        // Run mode 0 selects miniprogramType 2 and any other mode selects 0, following the WeChat
        // SDK's numbering of mini-program builds.
        if (MApplication.getRunMode() == 0) {
            req.miniprogramType = 2;
        } else {
            req.miniprogramType = 0;
        }

        api.sendReq(req);
    }

    /**
     * 记录回调页面名称
     */
    public void setCallBackActivityName(Context context, String activityName) {
        MMKV.defaultMMKV().encode(ACTVIVITY_NAME, activityName);
    }

    /**
     * Returns an empty string when no name has been stored.
     */
    public String getCallBackActivityName(Context context) {
        return MMKV.defaultMMKV().decodeString(ACTVIVITY_NAME, "");
    }


}
