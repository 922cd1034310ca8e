/*
 * Checks the lookup history screen reached from the noit_record entry on tab 3. prepare empties
 * the static history before each test. Lookups are made by starting SyResultActivity with a code,
 * against a lookup reply built with NoitHost.found. The history is then checked for its rows,
 * their order and the empty view.
 */
package com.dradatra.hqj.view.fragment.page.noit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.fragment.page.MainPages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** The lookup history: codes found are listed and open their lookup again. */
@RunWith(RobolectricTestRunner.class)
public class NotiRecordActivityTest extends BackendTest {

    @Before
    public void prepare() throws Exception {
        // The history is loaded once per process from the (here empty) preferences.
        Field records = NotiRecordActivity.class.getDeclaredField("records");
        // Resetting the static field to a new empty list keeps codes from an earlier test out of
        // this one.
        records.setAccessible(true);
        records.set(null, new ArrayList<>());
    }

    @Test
    public void aFoundCodeIsListedAndOpensItsLookup() throws Exception {
        SignIn.serve(folder.getRoot(), NoitHost.QUERY, NoitHost.found("88.1/abc", "产地", "烟台"));
        AppHost host = new AppHost();
        host.toMain();
        // Starting the lookup screen with a code records it in the history. Finishing it and
        // pressing back returns to the main screen for the tap.
        host.start(new Intent(RuntimeEnvironment.getApplication(), SyResultActivity.class).putExtra("code", "88.1/abc"));
        host.current().finish();
        host.back();

        Activity history = MainPages.tap(host, 3, "noit_record");

        assertTrue(history.getClass().getName(), history instanceof NotiRecordActivity);
        assertTrue(AppHost.texts(history.getWindow().getDecorView()).toString(),
                AppHost.texts(history.getWindow().getDecorView()).contains("88.1/abc"));
        // The first row should reopen the lookup for the same code.
        Activity lookup = MainPages.click(host, NoitHost.list(history.getWindow().getDecorView()).getChildAt(0));
        assertTrue(lookup.getClass().getName(), lookup instanceof SyResultActivity);
        assertEquals("88.1/abc", lookup.getIntent().getStringExtra("code"));
    }

    @Test
    public void aCodeLookedUpAgainMovesToTheTopOnce() throws Exception {
        SignIn.serve(folder.getRoot(), NoitHost.QUERY, NoitHost.found("88.1/abc", "产地", "烟台"));
        AppHost host = new AppHost();
        host.toMain();
        // The codes a, b and then a again are looked up. The repeat adds no row, so two rows
        // remain with a first.
        for (String code : new String[]{"88.1/a", "88.1/b", "88.1/a"}) {
            host.start(new Intent(RuntimeEnvironment.getApplication(), SyResultActivity.class).putExtra("code", code));
        }

        // The history screen is started directly here rather than through the tab.
        Activity history = host.start(new Intent(RuntimeEnvironment.getApplication(), NotiRecordActivity.class));

        android.support.v7.widget.RecyclerView rows = NoitHost.list(history.getWindow().getDecorView());
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(AppHost.texts(rows.getChildAt(0)).toString(), AppHost.texts(rows.getChildAt(0)).contains("88.1/a"));
    }

    @Test
    public void anEmptyHistoryShowsTheEmptyView() {
        AppHost host = new AppHost();
        host.toMain();

        Activity history = MainPages.tap(host, 3, "noit_record");

        // With the history emptied by prepare and no lookup made, the empty view should show.
        assertEquals(View.VISIBLE, history.findViewById(MainPages.id("layout_empty")).getVisibility());
    }
}
