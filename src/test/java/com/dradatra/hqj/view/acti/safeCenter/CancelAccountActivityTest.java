/*
 * Walks account cancellation from the safe centre through server checks that run in a fixed order:
 * open orders, then unpaid AA collections, then the balance shown in the confirm dialog, and only
 * then the delete call. Each test serves replies only for the steps it expects to reach, and the
 * blocking tests assert that later URLs were never requested, which is how the order is shown. The
 * full path ends with the delete request, a success dialog, RESULT_OK and no stored user id.
 */
package com.dradatra.hqj.view.acti.safeCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.stream.Collectors;

/** Account cancellation: the checks in order, the confirm step, the delete and logout; an unused order stops it. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    /**
     * Signs in, opens the safe centre and taps its cancel-account row; the cast holds only if that
     * tap starts CancelAccountActivity.
     */
    private CancelAccountActivity open() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        host.start(new Intent(RuntimeEnvironment.getApplication(), SafeCenterActivity.class));
        return (CancelAccountActivity) host.tap("rl_cancel_account");
    }

    /**
     * Joins the toString of every recorded request with newlines, so one contains call can find a
     * URL and query anywhere in the test's traffic, and a failing assertion prints all of it.
     */
    private String sent() {
        return server.requests().stream().map(Object::toString).collect(Collectors.joining("\n"));
    }

    @Test
    public void withNothingOpenTheAccountIsDeletedAfterConfirmation() throws Exception {
        // An empty order list and a count of "0" let both blocking checks pass; the balances come
        // back as strings.
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/order/findorderlist.action", "{\"code\":0,\"result\":[]}");
        SignIn.serve(folder.getRoot(), "test.backend.example/aa/Aagather/showNoPyment", "{\"code\":49000,\"result\":{\"count\":\"0\"}}");
        SignIn.serve(folder.getRoot(), "subtest.brand.example/shopMobile/getUserBalance.action",
                "{\"code\":0,\"data\":{\"wwdBalance\":\"3.00\",\"thqBalance\":\"4.00\"}}");
        SignIn.serve(folder.getRoot(), "test.platform.example/wuwuInterface/Api/consumerDelete", "{\"code\":49000,\"result\":\"ok\"}");
        CancelAccountActivity screen = open();

        // The tick and then the cancel button are tapped the same way in every test, so the tests
        // differ only in the replies served.
        host.tap("iv_check");
        host.tap("btn_cancel");
        // The confirm dialog shows the wwdBalance value 3.00, so the balance call has been made
        // and answered before the dialog opens.
        Dialog info = AppHost.openDialog();
        assertNotNull("no confirm dialog", info);
        assertTrue(AppHost.texts(info.getWindow().getDecorView()).toString(),
                AppHost.texts(info.getWindow().getDecorView()).contains("3.00"));
        host.tap("btn_determine_cancel");

        // The delete carries uid=1001, the id of the signed-in user, in the query string.
        assertTrue(sent(), sent().contains("consumerDelete?uid=1001"));
        AlertDialog done = (AlertDialog) AppHost.openDialog();
        assertNotNull("no success dialog", done);
        // The negative button is the one that goes on here; after settle the screen has set
        // RESULT_OK and no user id is stored any more.
        done.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        host.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertNull(ToolUser.getUserId());
    }

    @Test
    public void anUnusedOrderStopsTheCancellation() throws Exception {
        // A single order in the list is enough to stop everything after the first check.
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/order/findorderlist.action",
                "{\"code\":0,\"result\":[{\"orderid\":\"o1\"}]}");
        open();

        host.tap("iv_check");
        host.tap("btn_cancel");

        Dialog info = AppHost.openDialog();
        assertNotNull("no dialog", info);
        assertTrue(AppHost.texts(info.getWindow().getDecorView()).contains("您还有未完成的订单，暂不能注销账号"));
        // No reply for showNoPyment is served in this test, and none is needed: the order check
        // stops the flow before the AA check is ever asked for.
        assertFalse(sent(), sent().contains("showNoPyment"));
        assertFalse(sent(), sent().contains("consumerDelete"));
    }

    @Test
    public void anUnpaidAaCollectionStopsTheCancellation() throws Exception {
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/order/findorderlist.action", "{\"code\":0,\"result\":[]}");
        // A count of "2" is not zero, so the flow stops at the second check, and the dialog text
        // is compared with the app's string resource rather than a literal.
        SignIn.serve(folder.getRoot(), "test.backend.example/aa/Aagather/showNoPyment", "{\"code\":49000,\"result\":{\"count\":\"2\"}}");
        open();

        host.tap("iv_check");
        host.tap("btn_cancel");

        Dialog info = AppHost.openDialog();
        assertNotNull("no dialog", info);
        assertTrue(AppHost.texts(info.getWindow().getDecorView()).toString(),
                AppHost.texts(info.getWindow().getDecorView()).contains(RuntimeEnvironment.getApplication().getString(com.dradatra.R.string.dialog_cancel_info_aa)));
        // The balance call, third in the order, is never made.
        assertFalse(sent(), sent().contains("getUserBalance"));
    }
}
