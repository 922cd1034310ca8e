/*
 * Starts a WeChat payment and carries its outcome back to a listener through a broadcast limited
 * to this app. pay copies the order fields from a Wxmsg into a PayReq and sends it through the
 * WeChat SDK. sendbrod broadcasts a success flag, and the static receiver passes it to the
 * listener given to registerWXReceiver. A caller must register before a result is sent and
 * unregister afterwards. Because the listener is static, only the most recently registered one is
 * notified.
 */
package com.dradatra.hqj.view.acti.pay.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

public class WXPayUtil {

    /**
     * Shared by all callers; each registerWXReceiver call replaces the previous listener.
     */
    private static WXPayListener listener;
    private static final String WXPAY = "wxpay";
    private static final String WXPAY_SUCCESS = "wxpaySuccess";
    private static final String WXPAY_TOKEN = "wxpayToken";
    /**
     * Random value created once per process when the class loads. The receiver ignores broadcasts
     * that do not carry this exact token, so only sendbrod calls from this process reach the
     * listener.
     */
    private static final String TOKEN = UUID.randomUUID().toString();

    public interface WXPayListener{
        void paySuccess();
        void payFail();
    }

    public static void pay(Context context, Wxmsg msg){
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        PayReq payReq = new PayReq();
        payReq.appId = msg.getAppid();
        payReq.partnerId = msg.getPartnerid();
        payReq.prepayId = msg.getPrepayid();
        payReq.nonceStr = msg.getNoncestr();
        payReq.timeStamp = msg.getTimestamp();
        // Fixed package value that the WeChat SDK expects for app payments, not a field of msg.
        payReq.packageValue = "Sign=WXPay";
        payReq.sign = msg.getSign();
        api.sendReq(payReq);
    }

    public static void sendbrod(Context context, boolean isSuccess){
        Intent intent = new Intent();
        intent.setAction(WXPAY);
        // Limiting the broadcast to this app's package keeps other apps from receiving the payment
        // result.
        intent.setPackage(context.getPackageName());
        intent.putExtra(WXPAY_SUCCESS, isSuccess);
        intent.putExtra(WXPAY_TOKEN, TOKEN);
        context.sendBroadcast(intent);
    }

    public static void registerWXReceiver(Context context, WXPayListener listener2){
        listener = listener2;
        IntentFilter filter = new IntentFilter();
        filter.addAction(WXPAY);
        context.registerReceiver(receiver, filter);
    }

    public static void unregisterXReceiver(Context context){
        // Context.unregisterReceiver throws IllegalArgumentException when the receiver is not
        // registered, so each call must pair with an earlier registerWXReceiver.
        context.unregisterReceiver(receiver);
    }


    private static BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(WXPAY.equals(intent.getAction()) && TOKEN.equals(intent.getStringExtra(WXPAY_TOKEN))){
                // A missing extra reads as false, so a broadcast without the flag is reported as a
                // failure.
                boolean isSuccess = intent.getBooleanExtra(WXPAY_SUCCESS, false);
                if(isSuccess){
                    if(listener != null){
                        listener.paySuccess();
                    }
                } else{
                    if(listener != null){
                        listener.payFail();
                    }
                }
            }
        }
    };

}
