/*
 * Runs the red-packet form inside a Robolectric app. Each test signs in, opens a chat, taps the
 * red-packet action to get the form, fills it in and taps the put-in button. prepare serves a
 * bonus of 50 and a save reply with the id rp1, and tests that pay add their own payment reply.
 * Checks read the recorded request log, the latest toast, the pay dialog and whether the form is
 * finishing. submit must run before any digit is tapped, because the digit keys belong to the pay
 * dialog it opens.
 */
package com.garnevel.administrator.dradatra.im.redpacket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.garnevel.administrator.dradatra.im.ImRun;
import com.garnevel.administrator.dradatra.im.session.SessionHelper;
import com.netease.nimlib.standin.NimStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Setting up a red packet and paying it with the trade password; the form's limits. */
@RunWith(RobolectricTestRunner.class)
public class RpSetActivityTest extends BackendTest {

    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets its own host and
     * no screen state carries over.
     */
    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        ImRun.signIn(host, folder.getRoot());
        // The bonus of 50 in this reply is the balance that the over-bonus test runs into with an
        // amount of 60.
        SignIn.serve(folder.getRoot(), ImRun.JF + "wuwuInterface/AppCus/myInfor", "{\"code\":49000,\"result\":{\"bonus\":50}}");
        // The id rp1 in this save reply is the one the payment request and the paid request are
        // expected to carry.
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "RedPacketOrder/save.action", "{\"resultCode\":100,\"resultMsg\":{\"id\":\"rp1\"}}");
    }

    /**
     * Opens a one-to-one chat with friend-set and returns the form with the amount already typed.
     * Any limit check that reacts to the amount therefore fires here, before a submit.
     */
    private Activity form(String amount) {
        ImRun.openChat(host, "friend-set");
        Activity form = ImRun.tapAction(host, "红包");
        ((EditText) form.findViewById(ImRun.id("et_amount"))).setText(amount);
        return form;
    }

    /**
     * Types the message, taps put-in and returns the next dialog to open. After a successful save
     * that is the pay dialog. The message may be empty.
     */
    private Dialog submit(Activity form, String message) {
        ((EditText) form.findViewById(ImRun.id("et_peak_message"))).setText(message);
        host.tap("btn_putin");
        return AppHost.openDialog();
    }

    /**
     * Joins the recorded requests into one string, so substring checks work and failure messages
     * show the whole log.
     */
    private String requests() {
        return server.requests().toString();
    }

    @Test
    public void theFormCreatesThePacketAndAsksForTheTradePassword() {
        Dialog pay = submit(form("10"), "新年快乐");

        // The amount typed as 10 is sent as 10.0 and the message as its percent-encoded UTF-8
        // bytes. A one-to-one packet goes out with type 0 and a count of 1.
        assertTrue(requests(), requests().contains("RedPacketOrder/save.action?fromid=" + SignIn.MEMBER_ID
                + "&toid=friend-set&amount=10.0&msg=%E6%96%B0%E5%B9%B4%E5%BF%AB%E4%B9%90&type=0&count=1"));
        assertNotNull("no pay dialog", pay);
        // The pay dialog shows the same amount with two decimals: 10 becomes 10.00.
        assertTrue(AppHost.texts(pay.getWindow().getDecorView()).contains("10.00"));
    }

    @Test
    public void sixDigitsPayThePacketAndTheFormCloses() throws Exception {
        // A payment reply with the same code as the accepted myInfor reply. The test then expects
        // the paid request to follow.
        SignIn.serve(folder.getRoot(), ImRun.JF + "wwhqj_score/AppCus/payHongbao", "{\"code\":49000}");
        Activity form = form("10");
        submit(form, "");

        // Six digit taps fill the trade password. No confirm key is tapped, so the sixth digit is
        // what sends the payment.
        for (String digit : new String[]{"1", "2", "3", "4", "5", "6"}) {
            host.tap("bt_pwd" + digit);
        }

        // The payment carries the amount with two decimals, the id rp1 taken from the save reply,
        // and the digits in the order they were tapped.
        assertTrue(requests(), requests().contains("payHongbao?memberid=" + SignIn.MEMBER_ID + "&amount=10.00&envelopeid=rp1 tradepwd=123456"));
        // Once the payment is accepted, the packet is marked paid under the same id and the form
        // finishes.
        assertTrue(requests(), requests().contains("RedPacketOrder/paid.action?redorderid=rp1"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void theClearKeyDropsTheDigitsTypedSoFar() throws Exception {
        SignIn.serve(folder.getRoot(), ImRun.JF + "wwhqj_score/AppCus/payHongbao", "{\"code\":49000}");
        submit(form("10"), "");

        // Two digits are typed before the clear key. If they were kept, the fourth of the later
        // taps would already complete the password as 991234.
        host.tap("bt_pwd9");
        host.tap("bt_pwd9");
        host.tap("bt_c");
        for (String digit : new String[]{"1", "2", "3", "4", "5", "6"}) {
            host.tap("bt_pwd" + digit);
        }

        // The leading space anchors the match to the start of the password value.
        assertTrue(requests(), requests().contains(" tradepwd=123456"));
    }

    @Test
    public void aRefusedPaymentShowsTheServersMessageAndKeepsTheForm() throws Exception {
        // A refusing reply whose msg the toast must show word for word.
        SignIn.serve(folder.getRoot(), ImRun.JF + "wwhqj_score/AppCus/payHongbao", "{\"code\":49001,\"msg\":\"交易密码错误\"}");
        Activity form = form("10");
        Dialog pay = submit(form, "");

        for (String digit : new String[]{"1", "2", "3", "4", "5", "6"}) {
            host.tap("bt_pwd" + digit);
        }

        assertEquals("交易密码错误", ShadowToast.getTextOfLatestToast());
        // A refused payment closes the pay dialog but keeps the form open and sends no paid
        // request.
        assertFalse(pay.isShowing());
        assertFalse(form.isFinishing());
        assertFalse(requests(), requests().contains("paid.action"));
    }

    @Test
    public void aSinglePacketOver400IsRefused() {
        // 401 is one over the single-packet cap of 400. The toast appears as soon as the amount is
        // set, without a submit.
        Activity form = form("401");

        assertEquals("单个红包不可超过400物物券", ShadowToast.getTextOfLatestToast());
        // The put-in button stays disabled while the amount is over the cap.
        assertFalse(form.findViewById(ImRun.id("btn_putin")).isEnabled());
    }

    @Test
    public void moreThanTheBonusIsRefusedBeforeAnythingIsCreated() {
        // 60 is under the cap of 400 but over the bonus of 50, so only the tap on put-in reports
        // it.
        Activity form = form("60");
        host.tap("btn_putin");

        assertEquals("物物券不足，当前可用物物券为50.0", ShadowToast.getTextOfLatestToast());
        // The bonus check runs before the save, so no packet is created on the server.
        assertFalse(requests(), requests().contains("save.action"));
    }

    @Test
    public void aTeamPacketTakesAtMost100SharesOfAtLeast001() {
        // The team has 200 members, yet 101 shares are still refused, so the cap of 100 applies
        // even when the team is larger.
        NimStore.putTeam("team-set", "家人群", 200);
        SessionHelper.startTeamSession(host.current(), "team-set");
        host.follow();
        Activity form = ImRun.tapAction(host, "红包");
        EditText count = form.findViewById(ImRun.id("et_num"));
        EditText amount = form.findViewById(ImRun.id("et_amount"));

        // The count is checked as it is typed, just like the amount.
        count.setText("101");
        assertEquals("红包个数不能超过100", ShadowToast.getTextOfLatestToast());
        count.setText("10");
        // 0.05 split over 10 shares gives 0.005 each, which is under the 0.01 minimum per share.
        amount.setText("0.05");
        assertEquals("单个红包不可低于0.01物物券", ShadowToast.getTextOfLatestToast());
        assertFalse(form.findViewById(ImRun.id("btn_putin")).isEnabled());
    }
}
