/*
 * Stand-in for the UnionPay payment plug-in (com.unionpay), which can't be had here: startPay
 * never pays. Started from an activity, it answers, on the main thread, through that activity's
 * onActivityResult (request code 10) with the extra pay_result "cancel", as the plug-in does when
 * the user cancels.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;

public class UPPayAssistEx {

    public static final int PLUGIN_VALID = 0;
    private static final int REQUEST_CODE = 10;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            final Intent data = new Intent().putExtra("pay_result", "cancel");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                                int.class, int.class, Intent.class);
                        onActivityResult.setAccessible(true);
                        onActivityResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
                    } catch (ReflectiveOperationException e) {
                        Log.e("UPPayAssistEx", "cannot answer the payment", e);
                    }
                }
            });
        }
        return PLUGIN_VALID;
    }
}
