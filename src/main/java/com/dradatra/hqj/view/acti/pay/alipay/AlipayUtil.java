package com.dradatra.hqj.view.acti.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * Runs PayTask.payV2 off the main thread and reports the outcome on the main thread:
 * "9000" paid, "8000" and "6004" unsettled, anything else failed.
 */
public class AlipayUtil {

    public interface AlipayListener {
        void paySuccess();

        void payFail();

        void payUnknown();
    }

    /**
     * Builds the order string on the device from the order's subject, body, price and id.
     */
    public static void aliPay(Activity activity, String subject, String body, double price, String orderId,
                              AlipayListener listener) {
        aliPay(activity, OrderInfoUtil2_0.getOrderInfo(subject, body, new DecimalFormat("0.00").format(price), orderId), listener);
    }

    /**
     * Pays an order string that the server built.
     */
    public static void aliPay(final Activity activity, final String orderStr, final AlipayListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            PayTask payTask = new PayTask(activity);
            Map<String, String> result = payTask.payV2(orderStr, true);
            final String resultStatus = new PayResult(result).getResultStatus();
            handler.post(() -> {
                if (listener == null) {
                    return;
                }
                if (TextUtils.equals(resultStatus, "9000")) {
                    listener.paySuccess();
                } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                    listener.payUnknown();
                } else {
                    listener.payFail();
                }
            });
        }).start();
    }
}
