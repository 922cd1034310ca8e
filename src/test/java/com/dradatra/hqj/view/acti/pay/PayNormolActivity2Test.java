/*
 * Tests the transfer screen of PayNormolActivity2. prepare serves a balance of 300 beans and one
 * selected pay way for every test, and open starts the screen for a known merchant at discount
 * "8". Entering 100 must show a 20.00 deduction tip; ticking the box must give ¥20.00 off and
 * ¥80.00 to pay. Paying must call the safety check and then linesPay, and end with a
 * cancelled-payment toast on the same screen. Further cases cover amounts under 0.1 refused before
 * any request, a 2802 safety answer that asks a question instead of paying, a Base64 scanned code
 * looked up by its id, and a lookup with no answer offering a retry.
 */
package com.dradatra.hqj.view.acti.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dradatra.R;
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

/** Transferring to a merchant: the discount panel, the order, and a payment that never passes. */
@RunWith(RobolectricTestRunner.class)
public class PayNormolActivity2Test extends BackendTest {

    /**
     * Path prefix shared by the order endpoints served below.
     */
    private static final String SHOP = "shoptest.corp.example/";

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        // Balance 300 is the figure the tip shows as "可用物物豆300.00个".
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/thjapi/queryBalance.action", "{\"code\":0,\"data\":{\"wuwuMap\":"
                + "{\"isfirst\":0,\"balance\":300},\"paylist\":[{\"paywayid\":2,\"paywayname\":\"支付宝\",\"state\":1,\"selected\":true}]}}");
    }

    /**
     * The extras give the screen its merchant up front, so no lookup is needed; "discount" 8
     * drives the deduction the tests expect.
     */
    private PayNormolActivity2 open() {
        return (PayNormolActivity2) host.start(new Intent(RuntimeEnvironment.getApplication(), PayNormolActivity2.class)
                .putExtra("paynormol", "yes").putExtra("bmsg", "m9/seller/好运超市").putExtra("role", "1")
                .putExtra("bname", "好运超市").putExtra("discount", "8").putExtra("RY", "1"));
    }

    /**
     * Casts to TextView, so it only suits ids of text views.
     */
    private String text(int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    @Test
    public void theBalanceDeductsAndTheOrderIsPaidWithAlipayWhichAnswersUnpaid() throws Exception {
        SignIn.serve(folder.getRoot(), SHOP + "order/orderSafetyVerify.action", "{\"code\":0}");
        SignIn.serve(folder.getRoot(), SHOP + "order/linesPay.action", "{\"code\":0,\"result\":{\"orderid\":\"P77\",\"actualpayment\":80}}");
        PayNormolActivity2 screen = open();

        ((EditText) screen.findViewById(R.id.id_edit_number)).setText("100");
        // Checked without settle(), so the tip is expected to update as the text changes: 20.00
        // off an amount of 100.
        assertEquals("本单可抵扣20.00元，可用物物豆300.00个", text(R.id.tv_amount_tip));
        ((CheckBox) screen.findViewById(R.id.cb_amount_selected)).setChecked(true);
        // Runs the work queued by the checkbox before the totals are read; 100 less 20.00 gives
        // the expected ¥80.00.
        host.settle();
        assertEquals("¥20.00", text(R.id.tv_discount_money));
        assertEquals("¥80.00", text(R.id.tv_total_money));

        host.tap("btn_pay");

        String log = server.requests().toString();
        assertTrue(log, log.contains("order/orderSafetyVerify.action"));
        assertTrue(log, log.contains("order/linesPay.action"));
        // The toast reads that the user cancelled payment; the test expects this outcome from the
        // pay way, not a receipt.
        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof PayNormolActivity2);
        // No recorded request may mention JpushUtil after the unpaid order.
        assertFalse(log, log.contains("JpushUtil"));
    }

    @Test
    public void anAmountUnderTenCentsIsRefused() throws Exception {
        PayNormolActivity2 screen = open();
        ((EditText) screen.findViewById(R.id.id_edit_number)).setText("0.05");

        host.tap("btn_pay");

        // 0.05 is below the 0.1 floor, and the toast asks for an amount of at least 0.1.
        assertEquals("请输入大等于0.1元的金额", ShadowToast.getTextOfLatestToast());
        // The refusal happens before the safety check, so nothing is sent.
        assertFalse(server.requests().toString().contains("orderSafetyVerify"));
    }

    @Test
    public void aRiskyOrderAsksBeforeItIsPlaced() throws Exception {
        // Code 2802 carries a question in msg; the screen must ask it rather than place the order.
        SignIn.serve(folder.getRoot(), SHOP + "order/orderSafetyVerify.action", "{\"code\":2802,\"msg\":\"该商家今日已多次付款，是否继续？\"}");
        PayNormolActivity2 screen = open();
        ((EditText) screen.findViewById(R.id.id_edit_number)).setText("50");

        host.tap("btn_pay");

        Dialog dialog = AppHost.openDialog();
        assertNotNull("no question", dialog);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("该商家今日已多次付款，是否继续？"));
        // Until the question is answered, no pay call is sent.
        assertFalse(server.requests().toString().contains("order/pay.action"));
    }

    @Test
    public void aScannedMerchantCodeIsLookedUp() throws Exception {
        SignIn.serve(folder.getRoot(), PayNormolActivity1Test.SELLER, "{\"code\":49000,\"result\":{\"memberid\":\"m9\","
                + "\"membertype\":\"seller\",\"realname\":\"好运超市\",\"discount\":\"8\"}}");
        // A scanned code is the slash-joined merchant string in UTF-8, Base64-encoded with no line
        // breaks.
        String code = Base64.encodeToString("m9/seller/好运超市".getBytes("UTF-8"), Base64.NO_WRAP);

        host.start(new Intent(RuntimeEnvironment.getApplication(), PayNormolActivity2.class).putExtra("scan_result", code));

        String log = server.requests().toString();
        // The id segment m9 of the decoded code goes out as the mobile parameter.
        assertTrue(log, log.contains("getMerchantInfo?membertype=seller&mobile=m9"));
        List<String> texts = AppHost.texts(host.current().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("好运超市"));
    }

    @Test
    public void aFailedMerchantLookupOffersToRetry() throws Exception {
        // No lookup answer is served here, and the test expects the screen to offer a retry.
        String code = Base64.encodeToString("m9/seller/好运超市".getBytes("UTF-8"), Base64.NO_WRAP);

        host.start(new Intent(RuntimeEnvironment.getApplication(), PayNormolActivity2.class).putExtra("scan_result", code));

        Dialog dialog = AppHost.openDialog();
        assertNotNull("no retry dialog", dialog);
        List<String> texts = AppHost.texts(dialog.getWindow().getDecorView());
        // The dialog must show the network-failure text and a retry button.
        assertTrue(texts.toString(), texts.contains("网络连接失败") && texts.contains("重试"));
    }
}
