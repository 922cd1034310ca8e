/*
 * Robolectric tests for the AA order screen, opened with order id AA77 after signing in. The AA
 * helper serves a canned order (four payers, one entry in flagC, one paid entry in paylist). The
 * tests check the values shown, and that leaving with seats still open offers a dialog whose
 * negative button goes to the donation screen. When the order is changed so that every seat is
 * taken, the finished stamp shows and leaving needs no dialog.
 */
package com.dradatra.hqj.view.acti.aa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import java.util.Arrays;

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

/** An AA order I started: payers, totals, and the offer to add more people on leaving. */
@RunWith(RobolectricTestRunner.class)
public class AADeliverShowActivityTest extends BackendTest {

    private final AppHost host = new AppHost();
    /**
     * The application context used to build every intent in these tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each test starts signed in, before any order reply is served.
     */
    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    /**
     * Canned order: paypeo 4, amount 40, perAmount 10, alreadyPeo 2, receivedPeo 1, receivedAmount
     * 10, flag "0". It has one flagC entry with fromid 2002 and one paid entry in paylist.
     */
    private static final String ORDER = "{\"code\":49000,\"result\":{\"sellerrealname\":\"李记\",\"paypeo\":\"4\","
            + "\"amount\":\"40\",\"perAmount\":\"10\",\"alreadyPeo\":\"2\",\"receivedPeo\":\"1\",\"receivedAmount\":\"10\","
            + "\"remaintime\":\"23小时\",\"flag\":\"0\",\"flagC\":[{\"fromid\":\"2002\"}],"
            + "\"paylist\":[{\"frealname\":\"王五\",\"flag\":1,\"paytime\":\"10:05\",\"amount\":\"10\"}]}}";

    @Test
    public void showsTheOrderAndItsPayers() throws Exception {
        AA.serve(folder.getRoot(), "aaDeliverShow", ORDER);

        Activity screen = host.start(new Intent(app, AADeliverShowActivity.class).putExtra("orderid", "AA77"));

        // AA.request returns the first matching request, and the order id must be sent as the only
        // query parameter.
        assertTrue(AA.request(server, "aaDeliverShow").url.endsWith("?orderid=AA77"));
        assertEquals("李记", AA.text(screen, R.id.tv_b_name));
        // The expected amount and the sentence below are fixed strings for this order. Any change
        // to ORDER's numbers changes them too.
        assertEquals("20.00元", AA.text(screen, R.id.tv_m_num));
        assertEquals("向其他 3 人,每人收款 5.00 元", AA.text(screen, R.id.tv_average_money));
        assertEquals("23小时", AA.text(screen, R.id.tv_valide_time));
        // With this order the finished stamp stays hidden. The last test shows it once the counts
        // are raised.
        assertEquals(View.GONE, screen.findViewById(R.id.img_aa_finish).getVisibility());
        assertTrue(AppHost.texts(screen.findViewById(R.id.listview)).toString(),
                AppHost.texts(screen.findViewById(R.id.listview)).contains("王五"));
    }

    @Test
    public void leavingWithOpenSeatsOffersToAddMorePeople() throws Exception {
        AA.serve(folder.getRoot(), "aaDeliverShow", ORDER);
        host.start(new Intent(app, AADeliverShowActivity.class).putExtra("orderid", "AA77"));

        // Leaving with open seats must not finish the screen straight away; a dialog must open
        // first.
        host.tap("iv_back");
        AlertDialog dialog = (AlertDialog) AppHost.openDialog();
        assertNotNull(dialog);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("是否继续添加人员"));
        // The negative button is the one expected to go on to adding people.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.settle();
        Activity next = host.follow();

        assertTrue(String.valueOf(next), next instanceof AADonationActivity);
        // startActivityType "1" and a flagC list of ["2002"] must be handed on, and 2002 is the
        // fromid from the order's flagC.
        assertEquals("1", next.getIntent().getStringExtra("startActivityType"));
        assertEquals(Arrays.asList("2002"), next.getIntent().getStringArrayListExtra("flagC"));
    }

    @Test
    public void aFullyPaidOrderShowsTheFinishedStampAndLeavesAtOnce() throws Exception {
        // Raising receivedPeo to 3 and alreadyPeo to 4 is what turns on the finished stamp and
        // lets the back tap finish at once.
        AA.serve(folder.getRoot(), "aaDeliverShow", ORDER.replace("\"receivedPeo\":\"1\"", "\"receivedPeo\":\"3\"")
                .replace("\"alreadyPeo\":\"2\"", "\"alreadyPeo\":\"4\""));
        Activity screen = host.start(new Intent(app, AADeliverShowActivity.class).putExtra("orderid", "AA77"));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_aa_finish).getVisibility());
        host.tap("iv_back");

        // No dialog is expected here: the back tap alone must finish the screen.
        assertTrue(screen.isFinishing());
    }
}
