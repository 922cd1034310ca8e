/*
 * Covers the screen that sells 物物豆. It checks how the balance query's isfirst flag picks between
 * the first-recharge offer and the normal offer, how the unit count is limited, and what a failed
 * balance query does. Each test serves queryUserBalance (and save when it orders) before starting
 * RechargeActivity. It reads the window's texts through screen and the sent URLs through
 * lastRequest.
 */
package com.dradatra.hqj.view.acti.deduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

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

import standin.BackendServer;

/** Buying 物物豆: first-recharge and normal prices, the order, and the channel dialog (which never pays). */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest extends BackendTest {

    private static final String SHOP = "shoptest.brand.example/";

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    private List<String> screen() {
        return AppHost.texts(host.current().getWindow().getDecorView());
    }

    /**
     * Scans the whole log and keeps the last URL containing path, so a repeated request yields the
     * newest one; returns null when nothing matched.
     */
    private String lastRequest(String path) {
        String found = null;
        for (BackendServer.Request request : server.requests()) {
            if (request.url.contains(path)) {
                found = request.url;
            }
        }
        return found;
    }

    @Test
    public void aFirstRechargeOrderOpensTheChannelDialogAndAlipayAnswersUnpaid() throws Exception {
        // isfirst 1 makes the screen offer the first recharge at 0.1 yuan for 100 beans.
        SignIn.serve(folder.getRoot(), SHOP + "balance/queryUserBalance.action", "{\"code\":0,\"data\":{\"isfirst\":1,\"balance\":0}}");
        SignIn.serve(folder.getRoot(), SHOP + "balance/save.action", "{\"code\":0,\"data\":\"R100\"}");

        RechargeActivity screen = (RechargeActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class));
        assertTrue(screen().toString(), screen().contains("首充0.1元，可得100个物物豆"));
        host.tap("tv_recharge");

        // The order carries the first-recharge price 0.1, which the channel dialog then shows with
        // two decimals as 0.10.
        assertTrue(lastRequest("balance/save.action"), lastRequest("balance/save.action").contains("price=0.1"));
        Dialog dialog = AppHost.openDialog();
        assertNotNull("no channel dialog", dialog);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("0.10"));
        // The second tap pays from the dialog; it is answered with the toast 支付失败, and neither the
        // dialog nor the screen closes.
        host.tap("tv_recharge");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue("the unpaid order's dialog closed", dialog.isShowing());
        assertSame(screen, host.current());
    }

    @Test
    public void aRepeatRechargeCountsUnitsBetweenOneAndNinetyNine() throws Exception {
        // isfirst 0 gives the normal offer of 1 yuan per 100 beans, whatever the balance.
        SignIn.serve(folder.getRoot(), SHOP + "balance/queryUserBalance.action", "{\"code\":0,\"data\":{\"isfirst\":0,\"balance\":300}}");

        host.start(new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class));
        assertTrue(screen().toString(), screen().contains("充值1元，可得100个物物豆"));
        // The count starts at 1, so reducing is refused with 最少购买1份; two adds then make 3 units,
        // shown as ¥3 and 3 × 100 = 300 beans.
        host.tap("iv_num_reduce");
        assertEquals("最少购买1份", ShadowToast.getTextOfLatestToast());
        host.tap("iv_num_add");
        host.tap("iv_num_add");
        assertTrue(screen().toString(), screen().contains("¥3（300个物物豆）"));
    }

    @Test
    public void aFailedBalanceQueryShowsTheServersMessageAndCloses() throws Exception {
        // A reply with a non-zero code makes the screen toast its msg and finish itself instead of
        // showing an offer.
        SignIn.serve(folder.getRoot(), SHOP + "balance/queryUserBalance.action", "{\"code\":1,\"msg\":\"用户不存在\"}");

        RechargeActivity screen = (RechargeActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class));

        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
