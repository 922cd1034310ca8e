/*
 * Tests the list of AA collections the user started and where tapping a row leads, with helpers
 * the paying-side test reuses. open() signs in, starts NewAADetailActivity and returns the view of
 * the first fragment of the asked type. The tests serve the list reply before calling it, and the
 * empty case expects its toast as soon as open() returns. tapRow clicks the list's first row
 * through MainPages.click, which follows the screen that the click starts.
 */
package com.dradatra.hqj.view.fragment.page.aa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.acti.aa.AADeliverShowActivity;
import com.dradatra.hqj.view.acti.aa.AAInteractActivity;
import com.dradatra.hqj.view.acti.aa.NewAADetailActivity;
import com.dradatra.hqj.view.fragment.page.MainPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The AA collections the user started, and where a row leads. */
@RunWith(RobolectricTestRunner.class)
public class NewAADetailInFragmentTest extends BackendTest {

    /**
     * Package-private so the paying-side test reuses the same prefix.
     */
    static final String AA = "test.backend.example/aa/Aagather/";

    /** Signs in and opens the collections screen as the AA page starts it; returns the page of {@code type}. */
    static View open(AppHost host, java.io.File data, Class<? extends Fragment> type) throws Exception {
        // Sign-in is part of opening, so each test builds its own AppHost and calls open once.
        SignIn.signIn(host, data);
        Activity screen = host.start(new Intent(RuntimeEnvironment.getApplication(), NewAADetailActivity.class));
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Throws when the screen holds no fragment of that type, instead of returning null.
        throw new IllegalStateException("no " + type.getSimpleName());
    }

    private static Activity tapRow(AppHost host, View page) {
        RecyclerView rows = page.findViewById(MainPages.id("rl_aadetail"));
        // Child 0 is the first row laid out in the list.
        return MainPages.click(host, rows.getChildAt(0));
    }

    @Test
    public void theCollectionsAreListedAndAnOpenOneOpensItsInteraction() throws Exception {
        SignIn.serve(folder.getRoot(), AA + "aaDeliverList", "{\"code\":49000,\"result\":[{\"orderid\":\"o1\","
                + "\"sellerrealaname\":\"李四\",\"receivedAmount\":\"100\",\"tradetime\":\"2026-01-01\",\"flagTXT\":\"收款中\",\"flagA\":\"2\"}]}");
        AppHost host = new AppHost();
        View page = open(host, folder.getRoot(), NewAADetailInFragment.class);

        assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).contains("李四"));
        // Row o1 has flagTXT 收款中 and flagA 2, and it opens the interaction screen carrying its
        // orderid.
        Activity interaction = tapRow(host, page);
        assertTrue(interaction.getClass().getName(), interaction instanceof AAInteractActivity);
        assertEquals("o1", interaction.getIntent().getStringExtra("orderid"));
    }

    @Test
    public void anExpiredCollectionOpensItsRecord() throws Exception {
        // Same flagA 2 as the open collection but flagTXT 已过期; this row opens
        // AADeliverShowActivity instead, so here the two outcomes differ only by flagTXT.
        SignIn.serve(folder.getRoot(), AA + "aaDeliverList", "{\"code\":49000,\"result\":[{\"orderid\":\"o3\","
                + "\"sellerrealaname\":\"李四\",\"receivedAmount\":\"100\",\"flagTXT\":\"已过期\",\"flagA\":\"2\"}]}");
        AppHost host = new AppHost();

        Activity record = tapRow(host, open(host, folder.getRoot(), NewAADetailInFragment.class));

        assertTrue(record.getClass().getName(), record instanceof AADeliverShowActivity);
        assertEquals("o3", record.getIntent().getStringExtra("orderid"));
    }

    @Test
    public void noCollectionsSaysThereIsNoMoreData() throws Exception {
        SignIn.serve(folder.getRoot(), AA + "aaDeliverList", "{\"code\":49000,\"result\":[]}");
        AppHost host = new AppHost();

        View page = open(host, folder.getRoot(), NewAADetailInFragment.class);

        // An empty result shows iv_nodate and a toast, and there is no row to tap.
        assertEquals(View.VISIBLE, page.findViewById(MainPages.id("iv_nodate")).getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("无更多数据！"));
    }
}
