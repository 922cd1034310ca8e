/*
 * Covers the AA hub screen: the unpaid-order hint driven by the showNoPyment count, the three
 * tiles and the activities they open, and the scan button whose QR result is fed back to the hub.
 * Tests sign in, register replies, and then open the hub either from the main pages or directly.
 * The scan helper starts the scanner, delivers a simulated result and follows whatever activity
 * the hub opens next. A fundraising QR from another member leads to the accept screen, while one
 * whose masterid is the signed-in member is refused with a toast.
 */
package com.dradatra.hqj.view.acti.aa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.fragment.page.MainPages;
import com.dradatra.hqj.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The AA hub: the count of unpaid AA orders, its tiles, and a scanned fundraising QR. */
@RunWith(RobolectricTestRunner.class)
public class AAGatheringActivityTest extends BackendTest {

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheUnpaidCountAndOpensTheUnpaidList() throws Exception {
        // Registered before sign-in and before the hub opens, since the hub asks for the count as
        // it starts.
        AA.serve(folder.getRoot(), "showNoPyment", "{\"code\":49000,\"result\":{\"count\":\"2\"}}");
        SignIn.signIn(host, folder.getRoot());

        // Reaches the hub through the main pages, so the button on that page is covered too.
        Activity screen = MainPages.tap(host, 4, "rl_btn_aa");

        assertTrue(String.valueOf(screen), screen instanceof AAGatheringActivity);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nopay_layout).getVisibility());
        // A count of "2" fills the hint exactly as shown, with the trailing comma and space.
        assertEquals("您尚有2条未付款订单, ", AA.text(screen, R.id.hint));
        // The count is queried with only the member id and its hash.
        assertTrue(AA.request(server, "showNoPyment").url.endsWith("?memberid=1001&hash=h-1001"));
        assertTrue(host.tap("pay_tv") instanceof AANoPayActivity);
    }

    @Test
    public void theTilesOpenTheAAFunctions() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        Activity hub = host.start(new Intent(app, AAGatheringActivity.class));

        assertEquals(AAInteractActivity.class.getName(), opened(hub, R.id.interact_layout));
        assertEquals(NewAADetailActivity.class.getName(), opened(hub, R.id.detail_layout));
        assertEquals(AArandarSearchActivity.class.getName(), opened(hub, R.id.radar_layout));
    }

    /**
     * Clicks a tile and returns the class name of the activity it started; getNextStartedActivity
     * consumes the entry, so each call sees only its own tile's launch.
     */
    private String opened(Activity hub, int tile) {
        hub.findViewById(tile).performClick();
        host.settle();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void noUnpaidOrderHidesTheHint() throws Exception {
        // A count of "0" is expected to hide the whole hint layout, not just empty its text.
        AA.serve(folder.getRoot(), "showNoPyment", "{\"code\":49000,\"result\":{\"count\":\"0\"}}");
        SignIn.signIn(host, folder.getRoot());

        Activity screen = host.start(new Intent(app, AAGatheringActivity.class));

        assertEquals(View.GONE, screen.findViewById(R.id.nopay_layout).getVisibility());
    }

    @Test
    public void aScannedFundraisingQrOfAnotherMemberOpensItsAcceptScreen() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        AA.serve(folder.getRoot(), "qr", "{\"code\":49000,\"result\":{\"orderid\":\"AA9\",\"masterid\":\"2002\"}}");

        Activity next = scan("http://test.backend.example/aa/Aagather/qr?o=9");

        assertTrue(String.valueOf(next), next instanceof AcceptFundraisingActivity);
        assertEquals("AA9", next.getIntent().getStringExtra("orderid"));
    }

    @Test
    public void aScannedFundraisingQrOfMyOwnIsRefused() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        // Uses the signed-in member's own id as masterid, the case the hub must refuse.
        AA.serve(folder.getRoot(), "qr", "{\"code\":49000,\"result\":{\"orderid\":\"AA9\",\"masterid\":\"" + SignIn.MEMBER_ID + "\"}}");

        Activity next = scan("http://test.backend.example/aa/Aagather/qr?o=9");

        assertEquals("无法对自己发起筹款", ShadowToast.getTextOfLatestToast());
        // No accept screen opens; following afterwards still yields the scanner screen.
        assertTrue(String.valueOf(next), next instanceof CaptureActivity);
    }

    /** Taps the scanner, then hands back {@code result} as the scanner screen would. */
    private Activity scan(String result) {
        Activity hub = host.start(new Intent(app, AAGatheringActivity.class));
        Activity scanner = host.tap("iv_scanner");
        assertTrue(String.valueOf(scanner), scanner instanceof CaptureActivity);
        // Hands the hub a RESULT_OK result as if the scanner had finished, with the scanned text
        // under "scan_result".
        shadowOf(hub).receiveResult(new Intent(hub, CaptureActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("scan_result", result));
        host.settle();
        // Returns the activity the hub started while handling the result.
        return host.follow();
    }
}
