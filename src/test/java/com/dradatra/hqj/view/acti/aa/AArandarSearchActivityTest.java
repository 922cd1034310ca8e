/*
 * Exercises the radar screen in its two modes. Without an order id it lists nearby fundraising
 * orders from startPayRadarReceipt for the user to pay. With an order id it requests
 * startRadarReceipt for that initiator's order. Tests check the masked mobile, the count text, how
 * leaving depends on open seats, and that the more link opens the full list even with no cached
 * location. Replies are served before starting because the first request goes out as the screen
 * opens.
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

/** The radar: nearby fundraising orders for a payer, joined payers for an initiator. */
@RunWith(RobolectricTestRunner.class)
public class AArandarSearchActivityTest extends BackendTest {

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    @Test
    public void aPayerSeesNearbyOrdersAndOpensOne() throws Exception {
        AA.serve(folder.getRoot(), "startPayRadarReceipt", "{\"code\":49000,\"result\":[{\"masterrealname\":\"赵六\","
                + "\"mobile\":\"13912345678\",\"addtime\":\"10:00\",\"orderid\":\"AA88\"}]}");

        Activity screen = host.start(new Intent(app, AArandarSearchActivity.class));

        // The position follows the member id in the query; its values come from the cached
        // location.
        assertTrue(AA.request(server, "startPayRadarReceipt").url.contains("memberid=1001&lat="));
        assertEquals("赵六", AA.text(screen, R.id.tv_name));
        // The mobile 13912345678 is masked down to its first three and last four digits.
        assertEquals("(139****5678)", AA.text(screen, R.id.tv_distance));
        // One order in the reply gives a count of 1.
        assertEquals("已接受付款总人数: 1人", AA.text(screen, R.id.tv_p_num));
        Activity next = host.tap("rl_m2");
        assertTrue(String.valueOf(next), next instanceof AcceptFundraisingActivity);
        assertEquals("AA88", next.getIntent().getStringExtra("orderid"));
    }

    @Test
    public void anInitiatorsFullOrderClosesTheRadar() throws Exception {
        // totalPeo 2 with alraedyPeo 1 is expected to count as full, so the screen closes with a
        // toast.
        AA.serve(folder.getRoot(), "startRadarReceipt", "{\"code\":49000,\"result\":{\"totalPeo\":\"2\",\"alraedyPeo\":\"1\","
                + "\"totalAmount\":\"20\",\"alreadyPaypeo\":[{\"frealname\":\"王五\",\"tradetime\":\"10:05\",\"mobile\":\"13900000001\"}]}}");

        Activity screen = host.start(new Intent(app, AArandarSearchActivity.class).putExtra("orderid", "AA77"));

        assertTrue(AA.request(server, "startRadarReceipt").url.contains("orderid=AA77"));
        assertEquals("该订单人员已经添加满了", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void leavingAnOrderWithOpenSeatsAsksAndCancelKeepsTheRadar() throws Exception {
        // totalPeo 4 with alraedyPeo 1 leaves seats open, so back must ask first.
        AA.serve(folder.getRoot(), "startRadarReceipt", "{\"code\":49000,\"result\":{\"totalPeo\":\"4\",\"alraedyPeo\":\"1\","
                + "\"totalAmount\":\"40\",\"alreadyPaypeo\":[]}}");
        Activity screen = host.start(new Intent(app, AArandarSearchActivity.class).putExtra("orderid", "AA77"));

        AA.pressBack(screen);
        // This screen builds a platform AlertDialog, so the cast differs from the payer screen's
        // support-library dialog.
        android.app.AlertDialog dialog = (android.app.AlertDialog) AppHost.openDialog();
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("是否继续添加人员"));
        // Positive keeps the radar open.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();

        assertFalse(screen.isFinishing());
    }

    @Test
    public void leavingAnOrdersRadarBeforeItsFirstAnswerJustCloses() throws Exception {
        // No reply is served, so no answer has arrived when exit is tapped, and the screen closes
        // without asking.
        Activity screen = host.start(new Intent(app, AArandarSearchActivity.class).putExtra("orderid", "AA77"));

        host.tap("exit");

        assertTrue(screen.isFinishing());
    }

    @Test
    public void moreOpensTheFullListOfNearbyOrders() throws Exception {
        AA.serve(folder.getRoot(), "startPayRadarReceipt", "{\"code\":49000,\"result\":[{\"masterrealname\":\"赵六\","
                + "\"mobile\":\"13912345678\",\"addtime\":\"10:00\",\"orderid\":\"AA88\"}]}");
        host.start(new Intent(app, AArandarSearchActivity.class));

        Activity list = host.tap("tv_more");

        assertTrue(String.valueOf(list), list instanceof AArandarSearchListActivity);
        android.widget.ListView rows = list.findViewById(R.id.listview);
        assertTrue(AppHost.texts(rows).toString(), AppHost.texts(rows).containsAll(java.util.Arrays.asList("赵六", "(139****5678)")));
        // Clicks the first row; follow then returns the accept screen it starts.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        host.settle();
        Activity next = host.follow();
        assertTrue(String.valueOf(next), next instanceof AcceptFundraisingActivity);
        assertEquals("AA88", next.getIntent().getStringExtra("orderid"));
    }

    @Test
    public void moreBeforeAnyPositionIsKnownStillOpensTheList() throws Exception {
        // Clears the cached position so the screen has no location when more is tapped.
        com.dradatra.hqj.MApplication.getAcache().remove("locationMsg");
        host.start(new Intent(app, AArandarSearchActivity.class));

        Activity list = host.tap("tv_more");

        assertTrue(String.valueOf(list), list instanceof AArandarSearchListActivity);
        // With no cached location, the list receives latitude "0".
        assertEquals("0", list.getIntent().getStringExtra("mLat1"));
    }
}
