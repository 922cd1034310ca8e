/*
 * Drives the AA payer-adding screen under Robolectric against canned backend replies. It checks
 * that a payer found by phone joins the list and is submitted, that the user's own number and an
 * empty list are refused, that back asks before leaving, and that the code and radar tabs lead on.
 * Each test signs in first, registers the replies its screen will ask for, and only then starts
 * the activity, because the screen may request data as soon as it opens. The host then drives taps
 * and lets posted work settle.
 */
package com.dradatra.hqj.view.acti.aa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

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
import org.robolectric.Shadows;

/** Adding payers to an AA order: by phone, by radar. */
@RunWith(RobolectricTestRunner.class)
public class AADonationActivityTest extends BackendTest {

    /**
     * Shared driver that starts activities, taps views by id name and runs pending work; JUnit
     * makes a fresh test instance, and so a fresh driver, for each test.
     */
    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void prepare() throws Exception {
        // Signs in with state kept under the test's temporary folder, so every test here starts as
        // the same signed-in member.
        SignIn.signIn(host, folder.getRoot());
    }

    /**
     * Lookup reply for another member with id 2002; the phone test expects that id as peoid in the
     * submitted list.
     */
    private static final String PAYER = "{\"code\":49000,\"result\":{\"memberid\":\"2002\",\"realname\":\"王五\",\"mobile\":\"13900000001\"}}";

    /** As AAInteractActivity sends it after the head-count of 3 is set. */
    private Activity startDonation() {
        // With 3 people entered, the head-count step passes num "2", one fewer, and these extras
        // copy that.
        return host.start(new Intent(app, AADonationActivity.class).putExtra("orderid", "AA77").putExtra("num", "2")
                .putExtra("startActivityType", "2").putExtra("money", "10"));
    }

    @Test
    public void addsAPayerByPhoneAndSubmitsTheList() throws Exception {
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/AppCus/getMemberInfoByMobile", PAYER);
        AA.serve(folder.getRoot(), "manualAdd", "{\"code\":49000,\"result\":{}}");
        Activity screen = startDonation();

        ((EditText) screen.findViewById(R.id.user_phone_et)).setText("13900000001");
        // Lets the work started by the phone entry run before the confirm tap reads its result.
        host.settle();
        host.tap("user_sure_btn");

        assertTrue(AppHost.texts(screen.findViewById(R.id.myListview)).toString(),
                AppHost.texts(screen.findViewById(R.id.myListview)).contains("王五"));
        // The tap sends the request and returns the next activity, so the request can only be
        // checked after it.
        Activity next = host.tap("commit");

        String url = AA.request(server, "manualAdd").url;
        // The query carries the signed-in member as masterid, the order id from the extras and the
        // looked-up payer's id 2002 as peoid.
        assertTrue(url, url.contains("masterid=1001&orderid=AA77&peoid=2002"));
        assertTrue(String.valueOf(next), next instanceof AADeliverShowActivity);
    }

    @Test
    public void addingMyselfIsRefused() throws Exception {
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/AppCus/getMemberInfoByMobile",
                PAYER.replace("13900000001", "13800000000"));
        Activity screen = startDonation();

        ((EditText) screen.findViewById(R.id.user_phone_et)).setText("13800000000");
        host.settle();
        host.tap("user_sure_btn");

        assertEquals("请不要添加自己", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.texts(screen.findViewById(R.id.myListview)).isEmpty());
    }

    @Test
    public void submittingAnEmptyListIsRefused() throws Exception {
        startDonation();

        host.tap("commit");

        assertEquals("请添加筹款人", ShadowToast.getTextOfLatestToast());
        // Null means no manualAdd request reached the server, so the empty-list check runs before
        // any network call.
        assertNull(AA.request(server, "manualAdd"));
    }

    @Test
    public void backAsksBeforeLeavingAndCancelStays() throws Exception {
        Activity screen = startDonation();

        AA.pressBack(screen);

        // The cast must match the dialog class the screen builds; this screen uses the
        // support-library dialog, unlike the radar screen.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) AppHost.openDialog();
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).toString(),
                AppHost.texts(dialog.getWindow().getDecorView()).contains("是否放弃继续添加人员\n在AA明细里可继续添加人员"));
        assertFalse(screen.isFinishing());
        // Positive dismisses the dialog and keeps the screen; negative, tapped below, closes it.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        assertFalse(screen.isFinishing());
        AA.pressBack(screen);
        ((android.support.v7.app.AlertDialog) AppHost.openDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        host.settle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theCodePageOffersToShareTheCode() throws Exception {
        Activity screen = startDonation();

        host.tap("code_rb");
        // The scanner icon is expected to be visible once the code tab is selected, so the tab is
        // tapped first.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_scanner).getVisibility());
        host.tap("iv_scanner");

        // Robolectric records the latest popup on the application shadow, so the share popup is
        // found there and not through the activity.
        PopupWindow popup = Shadows.shadowOf(app).getLatestPopupWindow();
        assertTrue("no share popup", popup != null && popup.isShowing());
        assertTrue(AppHost.texts(popup.getContentView()).toString(), AppHost.texts(popup.getContentView()).contains("微信好友"));
    }

    @Test
    public void theRadarPageOpensTheRadarForTheOrder() throws Exception {
        startDonation();

        host.tap("radar_rb");
        Activity next = host.tap("tv_open_randar");

        assertTrue(String.valueOf(next), next instanceof AArandarSearchActivity);
        // The radar screen must receive the order id from this screen's extras.
        assertEquals("AA77", next.getIntent().getStringExtra("orderid"));
    }
}
