/*
 * Covers paying the user's AA share. The screen loads the order by the id in the intent, shows the
 * seller, the share and the remaining bonus, and on confirm posts the trade password for that
 * order. Tests check the request shape, that an empty password sends nothing, that a server
 * refusal shows its message without leaving, and that a non-JSON reply gives a parse-failure
 * toast. Every test serves orderPayment before starting, since the load happens when the screen
 * opens.
 */
package com.dradatra.hqj.view.acti.aa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendServer;

/** Paying my AA share with the trade password. */
@RunWith(RobolectricTestRunner.class)
public class AAOrderPaymentActivityTest extends BackendTest {

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    /**
     * Order reply: amount 10 is expected to show as 5.00元, and remainBonus 88 as 88.00.
     */
    private static final String INFO = "{\"code\":49000,\"result\":{\"trealname\":\"李记\",\"masterrealname\":\"赵六\","
            + "\"amount\":\"10\",\"paytype\":\"bonus\",\"remainBonus\":\"88\"}}";

    private Activity startPayment() {
        return host.start(new Intent(app, AAOrderPaymentActivity.class).putExtra("orderid", "AA88"));
    }

    @Test
    public void paysWithTheTradePasswordAndShowsTheOrder() throws Exception {
        AA.serve(folder.getRoot(), "orderPayment", INFO);
        AA.serve(folder.getRoot(), "orderPaymentAction", "{\"code\":49000,\"result\":{}}");
        Activity screen = startPayment();

        assertEquals("李记", AA.text(screen, R.id.tv_b_name));
        assertEquals("5.00元", AA.text(screen, R.id.tv_count));
        assertEquals("88.00", AA.text(screen, R.id.tv_my_bouns));
        ((EditText) screen.findViewById(R.id.ed_pwd)).setText("123456");
        // The tap returns the next activity, which must be the deliver-show screen for the paid
        // share.
        Activity next = host.tap("btn_sure");

        BackendServer.Request pay = AA.request(server, "orderPaymentAction");
        // Order id and member go in the query; the password goes only in the form body, which is
        // checked exactly below.
        assertTrue(pay.url.endsWith("?orderid=AA88&memberid=1001&hash=h-1001"));
        assertEquals("tradepwd=123456", pay.body);
        assertTrue(String.valueOf(next), next instanceof AAPartDeliverShowActivity);
    }

    @Test
    public void noPasswordSendsNothing() throws Exception {
        AA.serve(folder.getRoot(), "orderPayment", INFO);
        startPayment();

        host.tap("btn_sure");

        assertEquals("请输入交易密码", ShadowToast.getTextOfLatestToast());
        // Null shows the empty-password check runs before any request is sent.
        assertNull(AA.request(server, "orderPaymentAction"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        AA.serve(folder.getRoot(), "orderPayment", INFO);
        AA.serve(folder.getRoot(), "orderPaymentAction", "{\"code\":49001,\"msg\":\"交易密码错误\"}");
        Activity screen = startPayment();

        ((EditText) screen.findViewById(R.id.ed_pwd)).setText("000000");
        host.tap("btn_sure");

        assertEquals("交易密码错误", ShadowToast.getTextOfLatestToast());
        // A refused payment keeps the screen open so the user can try again.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anUnreadableReplySaysSo() throws Exception {
        // The body is not JSON, so parsing the reply fails.
        AA.serve(folder.getRoot(), "orderPayment", "<html>busy</html>");
        startPayment();

        assertEquals("数据解析失败", ShadowToast.getTextOfLatestToast());
    }
}
