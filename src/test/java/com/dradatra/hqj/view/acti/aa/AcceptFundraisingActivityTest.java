/*
 * Drives the fundraising-accept screen as a signed-in user: each test starts it with the order id
 * AA88 and taps the confirm button, then checks what follows. The ORDER fixture is used in all
 * three tests. Only the reply set up for acceptFundraisingAction differs. With a success code the
 * payment screen opens for the same order. With no reply, or with a refusing code, a toast is
 * shown and the screen stays open.
 */
package com.dradatra.hqj.view.acti.aa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

/** Accepting a fundraising order sent to me. */
@RunWith(RobolectricTestRunner.class)
public class AcceptFundraisingActivityTest extends BackendTest {

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void prepare() throws Exception {
        // Runs before each test so the screen acts for the signed-in user; the accept query
        // checked below expects that user's id 1001 and hash h-1001.
        SignIn.signIn(host, folder.getRoot());
    }

    /**
     * Code 49000 is the code the accepting path treats as success, as the third test's 49002
     * refusal shows by contrast; perAmount is the raw amount the screen works from.
     */
    private static final String ORDER = "{\"code\":49000,\"result\":{\"masterrealname\":\"赵六\",\"sellerrealname\":\"李记\","
            + "\"perAmount\":\"10\",\"remaintime\":\"2小时\"}}";

    @Test
    public void showsTheOrderAndAcceptingItOpensThePayment() throws Exception {
        AA.serve(folder.getRoot(), "acceptFundraising", ORDER);
        AA.serve(folder.getRoot(), "acceptFundraisingAction", "{\"code\":49000,\"result\":{}}");

        Activity screen = host.start(new Intent(app, AcceptFundraisingActivity.class).putExtra("orderid", "AA88"));

        assertEquals("赵六发来的筹款单", AA.text(screen, R.id.tv_username));
        // The order's perAmount is 10 yet the expected label is 5.00, so the screen derives the
        // shown amount rather than printing the field as it stands.
        assertEquals("¥5.00元", AA.text(screen, R.id.tv_od_count));
        assertEquals("(李记)", AA.text(screen, R.id.tv_od_name));
        Activity next = host.tap("btn_suer");
        // The accept request must carry the order id from the intent, then the signed-in user's id
        // and hash, in exactly this order, at the end of its URL.
        assertTrue(AA.request(server, "acceptFundraisingAction").url.endsWith("?orderid=AA88&fromid=1001&hash=h-1001"));
        assertTrue(String.valueOf(next), next instanceof AAOrderPaymentActivity);
        // The payment screen must receive the same order id the accept screen was started with.
        assertEquals("AA88", next.getIntent().getStringExtra("orderid"));
    }

    @Test
    public void noAnswerToTheAcceptanceSaysTheRequestFailed() throws Exception {
        // Only the order itself is prepared here; nothing answers the accept action, so the tap
        // meets no reply and the screen must report the failure.
        AA.serve(folder.getRoot(), "acceptFundraising", ORDER);
        Activity screen = host.start(new Intent(app, AcceptFundraisingActivity.class).putExtra("orderid", "AA88"));

        host.tap("btn_suer");

        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aRefusedAcceptanceShowsTheServersMessageAndStays() throws Exception {
        AA.serve(folder.getRoot(), "acceptFundraising", ORDER);
        // A non-success code with a msg field: the screen must show that msg as its toast instead
        // of opening the payment screen.
        AA.serve(folder.getRoot(), "acceptFundraisingAction", "{\"code\":49002,\"msg\":\"订单已过期\"}");
        Activity screen = host.start(new Intent(app, AcceptFundraisingActivity.class).putExtra("orderid", "AA88"));

        host.tap("btn_suer");

        assertEquals("订单已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
