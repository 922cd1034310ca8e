/*
 * Walks the AA start screen through its two steps. First it pays a seller, found by phone, with an
 * amount and the trade password; then it enters the head-count, which is sent to the server and
 * handed on to the payer-adding screen. The balance query is answered in prepare, and the seller,
 * payment and head-count replies are served per test. Refusal cases check both the toast and that
 * the guarded request never reached the server: the seller role and the amount limit are checked
 * before paying, and a head-count below two before setPayPeo. Starting with an order id skips
 * payment and loads that order instead.
 */
package com.dradatra.hqj.view.acti.aa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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

import java.util.Arrays;
import java.util.List;

/** Starting an AA split: pay a seller with the trade password, then set the head-count. */
@RunWith(RobolectricTestRunner.class)
public class AAInteractActivityTest extends BackendTest {

    /**
     * Seller whose role allows voucher payment; one test swaps the role text to get a seller that
     * does not.
     */
    private static final String SELLER = "{\"code\":49000,\"result\":{\"memberid\":\"3003\",\"realname\":\"李记\","
            + "\"role\":\"股份商家\",\"discount\":\"9\"}}";
    /**
     * Payment reply; its bonus 20 should appear in the shown total, and its orderid AA77 is what
     * the head-count request must carry.
     */
    private static final String PAID = "{\"code\":49000,\"result\":{\"bonus\":\"20\",\"cash\":\"10\",\"ZH\":\"3\","
            + "\"orderid\":\"AA77\",\"tradetime\":\"2026-12-16 10:00\"}}";

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void prepare() throws Exception {
        // A successful balance reply is served before sign-in for every test; one test then
        // registers a failing reply for the same path.
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/balance/queryUserBalance.action",
                "{\"code\":0,\"data\":{\"isfirst\":0,\"balance\":0}}");
    }

    @Test
    public void paysTheSellerThenSplitsAmongThePeople() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        serveSeller(SELLER);
        AA.serve(folder.getRoot(), "bonusChangeActionLimit", PAID);
        AA.serve(folder.getRoot(), "setPayPeo", "{\"code\":49000,\"result\":{}}");
        Activity screen = host.start(new Intent(app, AAInteractActivity.class));

        // fillPayment settles after the phone entry so the seller lookup completes before the
        // amount and password are typed.
        fillPayment(screen, "13900000000", "10", "123456");
        host.tap("commit");

        String body = AA.request(server, "bonusChangeActionLimit").body;
        // Form body checks: with 10 entered, the request is expected to carry amountPaid=20.0, the
        // typed password and the seller's memberid 3003 as selId.
        assertTrue(body, body.contains("amountPaid=20.0") && body.contains("tradepwd=123456") && body.contains("selId=3003"));
        // A successful payment makes the result layout visible, with the bonus from the reply.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pay_layout).getVisibility());
        assertTrue(AA.text(screen, R.id.pay_total), AA.text(screen, R.id.pay_total).contains("支付物物券20"));

        ((EditText) screen.findViewById(R.id.sum_people_et)).setText("3");
        Activity next = host.tap("next");

        assertTrue(AA.request(server, "setPayPeo").body.contains("orderid=AA77"));
        assertTrue(String.valueOf(next), next instanceof AADonationActivity);
        // A head-count of 3 arrives at the next screen as num "2", one fewer than entered.
        assertEquals("2", next.getIntent().getStringExtra("num"));
    }

    @Test
    public void aSellerWithoutVoucherPaymentIsRefusedBeforeAnyPayment() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        // Same seller with a different role text; the screen must refuse before sending any
        // payment.
        serveSeller(SELLER.replace("股份商家", "普通商家"));
        Activity screen = host.start(new Intent(app, AAInteractActivity.class));

        fillPayment(screen, "13900000000", "10", "123456");
        host.tap("commit");

        assertEquals("当前商家不支持物物券兑换", ShadowToast.getTextOfLatestToast());
        assertNull(AA.request(server, "bonusChangeActionLimit"));
    }

    @Test
    public void anAmountOver5000IsRefused() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        serveSeller(SELLER);
        Activity screen = host.start(new Intent(app, AAInteractActivity.class));

        // One cent above 5000, so the smallest excess over the limit must already be refused.
        fillPayment(screen, "13900000000", "5000.01", "123456");
        host.tap("commit");

        assertEquals("输入金额不能大于5000元", ShadowToast.getTextOfLatestToast());
        assertNull(AA.request(server, "bonusChangeActionLimit"));
    }

    @Test
    public void aWrongTradePasswordShowsTheServersMessageAndStaysOnThePayment() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        serveSeller(SELLER);
        AA.serve(folder.getRoot(), "bonusChangeActionLimit", "{\"code\":49001,\"msg\":\"交易密码错误\"}");
        Activity screen = host.start(new Intent(app, AAInteractActivity.class));

        fillPayment(screen, "13900000000", "10", "000000");
        host.tap("commit");

        assertEquals("交易密码错误", ShadowToast.getTextOfLatestToast());
        // The result layout stays hidden, so the user remains on the payment step.
        assertEquals(View.GONE, screen.findViewById(R.id.pay_layout).getVisibility());
    }

    @Test
    public void anOrderFromTheRecordsGoesStraightToTheHeadCountWhichNeedsTwoPeople() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        AA.serve(folder.getRoot(), "setPayPeoShow", "{\"code\":49000,\"result\":{\"amount\":\"20\",\"cash\":\"10\","
                + "\"ZH\":\"3\",\"orderid\":\"AA77\",\"tradetime\":\"2026-12-16 10:00\"}}");
        // An order id in the intent skips payment and loads that order through setPayPeoShow.
        Activity screen = host.start(new Intent(app, AAInteractActivity.class).putExtra("orderid", "AA77"));

        // The payment inputs are hidden when the screen starts from an existing order.
        assertEquals(View.GONE, screen.findViewById(R.id.aa_layout).getVisibility());
        // ZH "3" from the reply must appear in the gift line.
        assertTrue(AA.text(screen, R.id.zh_tv), AA.text(screen, R.id.zh_tv).contains("商家赠送3"));
        ((EditText) screen.findViewById(R.id.sum_people_et)).setText("1");
        host.tap("next");

        assertEquals("输入人数不能低于2个", ShadowToast.getTextOfLatestToast());
        // Checked by URL suffix so that the setPayPeoShow load, whose path begins the same way,
        // does not count as a head-count submit.
        assertTrue(server.requests().stream().noneMatch(r -> r.url.endsWith("/setPayPeo")));
    }

    @Test
    public void aRefusedOrderLoadStillTakesAHeadCount() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        AA.serve(folder.getRoot(), "setPayPeoShow", "{\"code\":49001,\"msg\":\"订单不存在\"}");
        Activity screen = host.start(new Intent(app, AAInteractActivity.class).putExtra("orderid", "AA77"));

        ((EditText) screen.findViewById(R.id.sum_people_et)).setText("3");

        // With the order load refused, entering 3 leaves the per-person text empty and the screen
        // stays open.
        assertEquals("", AA.text(screen, R.id.sum_people_tv));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backOnTheHeadCountStepAsksBeforeLeaving() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        AA.serve(folder.getRoot(), "setPayPeoShow", "{\"code\":49000,\"result\":{\"amount\":\"20\",\"cash\":\"10\",\"orderid\":\"AA77\"}}");
        Activity screen = host.start(new Intent(app, AAInteractActivity.class).putExtra("orderid", "AA77"));

        AA.pressBack(screen);

        // The back dialog names the head-count step, unlike the payer screen's dialog.
        assertTrue(AppHost.texts(AppHost.openDialog().getWindow().getDecorView()).contains("是否放弃aa总人数设置"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aFailedBalanceLoadOffersRetryOrExit() throws Exception {
        // Registered after prepare's reply for the same path; the test relies on this failing
        // reply being the one served.
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/balance/queryUserBalance.action", "{\"code\":1,\"msg\":\"用户不存在\"}");
        SignIn.signIn(host, folder.getRoot());
        Activity screen = host.start(new Intent(app, AAInteractActivity.class));

        List<String> texts = AppHost.texts(AppHost.openDialog().getWindow().getDecorView());
        // The dialog must show a fixed failure title, the server's message, and the retry and exit
        // buttons.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("请求服务器失败", "用户不存在", "重试", "退出")));
        // The exit button's id is candel; tapping it must finish the screen.
        host.tap("candel");
        assertTrue(screen.isFinishing());
    }

    /**
     * The seller lookup has its own path outside the AA endpoints, so it is served by full path.
     */
    private void serveSeller(String json) throws Exception {
        SignIn.serve(folder.getRoot(), "test.platform.example/wuwuInterface/Api/getMerchantInfo", json);
    }

    /**
     * Fills the payment step in order; the settle after the phone entry lets the seller lookup
     * finish.
     */
    private void fillPayment(Activity screen, String phone, String amount, String password) {
        ((EditText) screen.findViewById(R.id.business_et)).setText(phone);
        host.settle();
        ((EditText) screen.findViewById(R.id.pay_money)).setText(amount);
        ((EditText) screen.findViewById(R.id.pwd_et)).setText(password);
    }
}
