/*
 * Walks a transfer from PayNormolActivity2 to the receipt screen. After sign-in, the test sets up
 * answers for the balance query, the order safety check and the pay call, whose result carries
 * state 4. It then opens the transfer screen for a merchant, enters 30 and taps pay. Finally it
 * checks that OrderPayResurtActivity shows the amount, order id, merchant name, exchange label and
 * success text, that the latest toast carries the test-build notice, and that no recorded request
 * mentions JpushUtil.
 */
package com.dradatra.hqj.view.acti.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.pay.PayNormolActivity2;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The receipt after a transfer the server settled in full (state 4), in the test build. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayResurtActivityTest extends BackendTest {

    /**
     * JUnit makes a new test instance for each test method, so each test drives its own AppHost.
     */
    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    @Test
    public void aSettledOrderShowsTheReceiptMarkedAsTestBuild() throws Exception {
        // The balance answer lists a single pay way with state 1 and no balance block, so the
        // screen has one way to pay.
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/thjapi/queryBalance.action", "{\"code\":0,\"data\":{\"paylist\":"
                + "[{\"paywayid\":2,\"paywayname\":\"支付宝\",\"state\":1}]}}");
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/order/orderSafetyVerify.action", "{\"code\":0}");
        // The receipt is expected to show actualpayment 30 as "¥30.00" and orderid P88.
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/order/pay.action", "{\"code\":0,\"result\":{\"orderid\":\"P88\",\"actualpayment\":30,\"state\":4}}");
        // The "bmsg" extra joins merchant id, type and name with slashes; the name part is what
        // the receipt must show.
        host.start(new Intent(RuntimeEnvironment.getApplication(), PayNormolActivity2.class)
                .putExtra("paynormol", "yes").putExtra("bmsg", "m9/seller/好运超市").putExtra("discount", "10"));
        ((EditText) host.current().findViewById(R.id.id_edit_number)).setText("30");

        host.tap("btn_pay");

        // The failure message is the class actually on top, so a wrong landing screen is named in
        // the report.
        assertTrue(host.current().getClass().getName(), host.current() instanceof OrderPayResurtActivity);
        List<String> texts = AppHost.texts(host.current().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("¥30.00") && texts.contains("P88") && texts.contains("好运超市")
                && texts.contains("物物券兑换") && texts.contains("交易成功"));
        // The toast reads that this is a test version and not proof of an entry in the accounts.
        assertEquals("当前为测试版本不作为入账凭证", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().toString(), server.requests().toString().contains("JpushUtil"));
    }
}
