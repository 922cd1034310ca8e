/*
 * Opens the list of unpaid AA orders. It checks the first-page request and the seller, share and
 * initiator texts of the row, then checks that clicking the row opens payment for that order. A
 * reply with a single order is served before the screen starts.
 */
package com.dradatra.hqj.view.acti.aa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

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

/** My unpaid AA orders. */
@RunWith(RobolectricTestRunner.class)
public class AANoPayActivityTest extends BackendTest {

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    @Test
    public void listsMyUnpaidOrdersAndOpensThePaymentOfOne() throws Exception {
        AA.serve(folder.getRoot(), "unPaidList", "{\"code\":49000,\"result\":[{\"orderid\":\"AA88\",\"trealname\":\"李记\","
                + "\"amount\":\"10\",\"tradetime\":\"2026-12-16\",\"masterrealname\":\"赵六\"}]}");

        Activity screen = host.start(new Intent(app, AANoPayActivity.class));

        // The list is requested from page 1 with the signed-in member and its hash.
        assertTrue(AA.request(server, "unPaidList").url.endsWith("?memberid=1001&page=1&hash=h-1001"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // An amount of "10" in the reply is expected to display as "5.00元".
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).containsAll(java.util.Arrays.asList("李记", "5.00元", "赵六")));
        // The row is clicked through its view holder; settle runs the click handling, and follow
        // returns the activity it started.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.settle();
        Activity next = host.follow();
        assertTrue(String.valueOf(next), next instanceof AAOrderPaymentActivity);
        assertEquals("AA88", next.getIntent().getStringExtra("orderid"));
    }
}
