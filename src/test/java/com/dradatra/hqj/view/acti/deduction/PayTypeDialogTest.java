/*
 * Exercises the recharge order's channel dialog for the WeChat and UnionPay choices. prepare signs
 * in, serves a zero balance with isfirst 0, and serves an order save that answers with order id
 * R200. order starts RechargeActivity, taps its recharge button to place the order and returns the
 * dialog that opens. Each test then taps a channel row and taps tv_recharge a second time to pay.
 * The assertions cover the request sent, the latest toast, and that the recharge screen stays in
 * front.
 */
package com.dradatra.hqj.view.acti.deduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The recharge order's channels other than Alipay: WeChat and 云闪付, neither of which pays here. */
@RunWith(RobolectricTestRunner.class)
public class PayTypeDialogTest extends BackendTest {

    private static final String SHOP = "shoptest.brand.example/";

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        // isfirst 0 selects the normal offer rather than the first-recharge one.
        SignIn.serve(folder.getRoot(), SHOP + "balance/queryUserBalance.action", "{\"code\":0,\"data\":{\"isfirst\":0,\"balance\":0}}");
        // The order id R200 answered here is what the WeChat prepay query must carry as orderid.
        SignIn.serve(folder.getRoot(), SHOP + "balance/save.action", "{\"code\":0,\"data\":\"R200\"}");
    }

    /**
     * Returns the dialog open after the first tap, or null if none opened; callers that ignore the
     * result still rely on the order having been placed.
     */
    private Dialog order() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class));
        host.tap("tv_recharge");
        return AppHost.openDialog();
    }

    @Test
    public void weChatAsksThePrepayOrderAndTheDialogWaitsForAnAnswer() throws Exception {
        // The prepay query goes to a different backend path from SHOP, so it needs its own canned
        // reply.
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/order/getWXPreId.action", "{\"appid\":\"wx1\",\"prepayid\":\"pp1\"}");
        Dialog dialog = order();

        host.tap("rl_pay_weixin");
        host.tap("tv_recharge");

        assertTrue(server.requests().toString(), server.requests().toString()
                .contains("order/getWXPreId.action?orderid=R200&userid=" + SignIn.MEMBER_ID));
        // The prepay answer completes no payment, so the dialog must still be showing and the
        // recharge screen still current.
        assertTrue("the unpaid order's dialog closed", dialog.isShowing());
        assertTrue(host.current() instanceof RechargeActivity);
    }

    @Test
    public void unionPayPlacesTheOrderAndTheCancelledPluginIsReported() throws Exception {
        PackageInfo unionPay = new PackageInfo();
        unionPay.packageName = "com.unionpay";
        // Registers an installed package named com.unionpay with Robolectric's package manager, so
        // the app's check for the UnionPay app passes and the order is placed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(unionPay);
        SignIn.serve(folder.getRoot(), SHOP + "unionAppPay/placeOrder.action", "{\"code\":0,\"data\":{\"appPayRequest\":{\"tn\":\"T1\"}}}");
        order();

        host.tap("rl_pay_union");
        host.tap("tv_recharge");

        assertTrue(server.requests().toString(), server.requests().toString().contains("unionAppPay/placeOrder.action"));
        // With the app present, the order request is sent and the outcome is reported as a
        // cancellation toast.
        assertEquals("用户取消了支付", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof RechargeActivity);
    }

    @Test
    public void withoutTheUnionPayAppTheUserIsToldToInstallIt() throws Exception {
        // Same order reply as above but with no UnionPay package installed, so only the install
        // prompt is checked.
        SignIn.serve(folder.getRoot(), SHOP + "unionAppPay/placeOrder.action", "{\"code\":0,\"data\":{\"appPayRequest\":{\"tn\":\"T1\"}}}");
        order();

        host.tap("rl_pay_union");
        host.tap("tv_recharge");

        assertEquals("请先安装云闪付app", ShadowToast.getTextOfLatestToast());
    }
}
