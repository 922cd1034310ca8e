/*
 * Sends a PayResp with the cancel code through the SDK channel to WXPayEntryActivity, then starts
 * the delivered intent with WeChat's token extra. The test checks three effects: a toast, the
 * activity finishing, and a result broadcast for the paying screen.
 */
package com.garnevel.administrator.dradatra.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** WeChat Pay's result: a cancel is told to the user and to the paying screen as not paid. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest extends BackendTest {

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void prepare() throws Exception {
        host.toMain();
    }

    @Test
    public void aCancelledPaymentIsReportedAsNotPaid() {
        PayResp resp = new PayResp();
        // -2 is the SDK's user-cancel error code, BaseResp.ErrCode.ERR_USER_CANCEL.
        resp.errCode = -2;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // The response is addressed to the pay entry activity, not WXEntryActivity.
        MMessageActV2.send(app, args);

        // WeChat marks what it sends to an app with its token.
        host.start(shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token"));

        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current().isFinishing());
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The newest broadcast is taken, so earlier broadcasts from the app do not affect the
        // check.
        Intent result = broadcasts.get(broadcasts.size() - 1);
        assertEquals("wxpay", result.getAction());
        // Defaulting to true makes a missing wxpaySuccess extra fail the check.
        assertFalse(result.getBooleanExtra("wxpaySuccess", true));
    }
}
