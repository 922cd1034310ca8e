/*
 * Checks the list of AA collections the user pays into. It reuses the other AA test's path prefix
 * and open() helper, with NewAADetailOutFragmentFragment as the page type. One unpaid row is
 * served from aaReceiveList; its trealname must be shown, and tapping it must open the payment
 * screen for order o2.
 */
package com.dradatra.hqj.view.fragment.page.aa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.acti.aa.AAOrderPaymentActivity;
import com.dradatra.hqj.view.fragment.page.MainPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AA collections the user pays into. */
@RunWith(RobolectricTestRunner.class)
public class NewAADetailOutFragmentFragmentTest extends BackendTest {

    @Test
    public void theCollectionsToPayAreListedAndAnUnpaidOneOpensThePayment() throws Exception {
        SignIn.serve(folder.getRoot(), NewAADetailInFragmentTest.AA + "aaReceiveList", "{\"code\":49000,\"result\":[{\"orderid\":\"o2\","
                + "\"trealname\":\"王五\",\"masterrealname\":\"赵六\",\"amount\":\"50\",\"flagTXT\":\"未付款\"}]}");
        AppHost host = new AppHost();
        View page = NewAADetailInFragmentTest.open(host, folder.getRoot(), NewAADetailOutFragmentFragment.class);

        assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).contains("王五"));
        RecyclerView rows = page.findViewById(MainPages.id("rl_aadetail"));
        // MainPages.click follows the started screen, so the returned activity is the payment
        // screen.
        Activity payment = MainPages.click(host, rows.getChildAt(0));

        assertTrue(payment.getClass().getName(), payment instanceof AAOrderPaymentActivity);
        // The order id o2 from the served row must reach the payment screen's intent.
        assertEquals("o2", payment.getIntent().getStringExtra("orderid"));
    }
}
