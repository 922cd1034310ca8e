package com.dradatra.hqj.view.fragment.page.aa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradatra.host.AppHost;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.acti.aa.AAOrderPaymentActivity;
import com.dradatra.hqj.view.fragment.page.MainPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendServer;

/** The AA collections the user pays into. */
@RunWith(RobolectricTestRunner.class)
public class NewAADetailOutFragmentFragmentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = AppHost.backend(folder.getRoot());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void theCollectionsToPayAreListedAndAnUnpaidOneOpensThePayment() throws Exception {
        SignIn.serve(folder.getRoot(), NewAADetailInFragmentTest.AA + "aaReceiveList", "{\"code\":49000,\"result\":[{\"orderid\":\"o2\","
                + "\"trealname\":\"王五\",\"masterrealname\":\"赵六\",\"amount\":\"50\",\"flagTXT\":\"未付款\"}]}");
        AppHost host = new AppHost();
        View page = NewAADetailInFragmentTest.open(host, folder.getRoot(), NewAADetailOutFragmentFragment.class);

        assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).contains("王五"));
        RecyclerView rows = page.findViewById(MainPages.id("rl_aadetail"));
        Activity payment = MainPages.click(host, rows.getChildAt(0));

        assertTrue(payment.getClass().getName(), payment instanceof AAOrderPaymentActivity);
        assertEquals("o2", payment.getIntent().getStringExtra("orderid"));
    }
}
