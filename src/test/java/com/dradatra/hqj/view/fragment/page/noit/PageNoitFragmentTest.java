/*
 * Drives the tab at index 3 of the main screen under Robolectric, with backend responses served
 * from files. One test feeds a scan result back to the main activity and follows it to the lookup
 * screen. Another reads the two counters once the tab has settled, and the last checks the URL one
 * tile hands to the web screen. Each test builds its own AppHost and reaches the main screen
 * before it touches the tab.
 */
package com.dradatra.hqj.view.fragment.page.noit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.MainActivity;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.fragment.page.MainPages;
import com.dradatra.hqj.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The traceability tab: scanning a code looks it up; its tiles open their pages. */
@RunWith(RobolectricTestRunner.class)
public class PageNoitFragmentTest extends BackendTest {

    @Test
    public void aScannedCodeIsLookedUp() throws Exception {
        // The query response is served before the host starts, so the lookup that the scan
        // triggers reads a record holding the field value asserted at the end.
        SignIn.serve(folder.getRoot(), NoitHost.QUERY, NoitHost.found("88.1/abc", "品名", "苹果"));
        AppHost host = new AppHost();
        host.toMain();

        // Tapping the scan button returns the activity it started, which must be the capture
        // screen.
        Activity scanner = MainPages.tap(host, 3, "noit_saoyisao");
        assertTrue(scanner.getClass().getName(), scanner instanceof CaptureActivity);
        // The scan result is handed to MainActivity.instance as the result for the capture
        // screen's own intent, as if the scanner finished with RESULT_OK and a "scan_result"
        // extra.
        shadowOf(MainActivity.instance).receiveResult(scanner.getIntent(), Activity.RESULT_OK,
                new Intent().putExtra("scan_result", "88.1/abc"));
        // settle runs the work that the result posted, and follow then picks up the screen that
        // work started.
        host.settle();
        Activity result = host.follow();

        assertTrue(result.getClass().getName(), result instanceof SyResultActivity);
        assertTrue(AppHost.texts(result.getWindow().getDecorView()).toString(),
                AppHost.texts(result.getWindow().getDecorView()).contains("苹果"));
    }

    @Test
    public void theCountersCountUpWhenTheTabShows() {
        AppHost host = new AppHost();
        host.toMain();

        MainPages.open(host, 3);
        // Settling before reading lets the counters reach their final text.
        host.settle();

        assertEquals("87997994374", ((TextView) MainPages.view(3, "dnv_register_num")).getText().toString());
        assertEquals("11720704211", ((TextView) MainPages.view(3, "dnv_analytic_num")).getText().toString());
    }

    @Test
    public void aTileOpensItsPage() {
        AppHost host = new AppHost();
        host.toMain();

        Activity page = MainPages.tap(host, 3, "noit_agriculture");

        assertTrue(page.getClass().getName(), page instanceof JSWebActivity);
        // The tile passes its target in the "url" extra, which must equal the constant for this
        // tile.
        assertEquals(HttpPath.JF_SOURCE_AGRICULTURE, page.getIntent().getStringExtra("url"));
    }
}
