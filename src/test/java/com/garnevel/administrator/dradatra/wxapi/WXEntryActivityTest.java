/*
 * Replays WeChat's reply from the pay mini program by sending a WXLaunchMiniProgram response
 * through the SDK channel. It then starts the delivered intent with WeChat's token extra, so the
 * entry activity handles it. Each test first stores a return target in UnionPayUtils and reads the
 * next intent the entry activity starts. In these tests, state 4 is reported as paid, while state
 * 1 and a missing extMsg are reported as unpaid. An empty target sends the user to the main screen
 * with no payReturn extra, and a stored target is emptied after use.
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
import com.dradatra.hqj.view.acti.unionPay.UnionPayUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat's return from the pay mini program: back to the screen that asked, with the outcome. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest extends BackendTest {

    /**
     * Class name of the screen that asks for payment, stored as the return target.
     */
    private static final String RECHARGE = "com.dradatra.hqj.view.acti.deduction.RechargeActivity";

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void prepare() throws Exception {
        host.toMain();
    }

    /** WeChat hands the mini program's reply to the app's entry activity, as its SDK channel sends it. */
    private Intent miniProgramReturns(String extMsg) {
        // Only extMsg is set on the response, holding state and msg as query-style pairs.
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = extMsg;
        Bundle bundle = new Bundle();
        // The response travels as a bundle in the channel's args, addressed to this app's
        // WXEntryActivity with the sendresp content.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // WeChat marks what it sends to an app with its token.
        host.start(shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token"));
        // The entry activity's reaction is the next intent it starts: the hop back to the target
        // screen.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anUnpaidReturnGoesBackToTheAskingScreenWithTheMessage() {
        UnionPayUtils.getInstance().setCallBackActivityName(app, RECHARGE);

        // state=1 counts as unpaid, and the msg value is shown in a toast.
        Intent back = miniProgramReturns("state=1&msg=支付未完成");

        assertEquals(RECHARGE, back.getComponent().getClassName());
        assertFalse(back.getBooleanExtra("payReturn", true));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // The entry activity finishes after forwarding the result.
        assertTrue(host.current().isFinishing());
        // The stored target is emptied, so a later return cannot reuse it.
        assertEquals("", UnionPayUtils.getInstance().getCallBackActivityName(app));
    }

    @Test
    public void aPaidStateIsReportedAsPaid() {
        UnionPayUtils.getInstance().setCallBackActivityName(app, RECHARGE);

        Intent back = miniProgramReturns("state=4&msg=ok");

        // State 4 is the only state in these tests that is read as paid.
        assertTrue(back.getBooleanExtra("payReturn", false));
    }

    @Test
    public void withNoAskingScreenTheMainScreenOpens() {
        UnionPayUtils.getInstance().setCallBackActivityName(app, "");

        // An empty target sends the user to the main screen whatever the state.
        Intent back = miniProgramReturns("state=2");

        assertEquals("com.dradatra.hqj.MainActivity", back.getComponent().getClassName());
        assertFalse(back.hasExtra("payReturn"));
    }

    @Test
    public void aReturnWithNoMessageGoesBackUnpaid() {
        UnionPayUtils.getInstance().setCallBackActivityName(app, RECHARGE);

        // A null extMsg gives nothing to parse and is still forwarded as unpaid.
        Intent back = miniProgramReturns(null);

        assertEquals(RECHARGE, back.getComponent().getClassName());
        assertFalse(back.getBooleanExtra("payReturn", true));
    }
}
