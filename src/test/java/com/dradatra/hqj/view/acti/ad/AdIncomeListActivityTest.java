/*
 * Covers the ad income screen opened in two ways. From the home's score tile, it comes after the
 * home has already loaded the totals. Started directly, it must request the totals itself. SCORE
 * feeds the totals, and RECORDS is one page holding a single reward record, whose type and signed
 * ticket count must appear in the page layout.
 */
package com.dradatra.hqj.view.acti.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Ad income: totals and the reward records. */
@RunWith(RobolectricTestRunner.class)
public class AdIncomeListActivityTest extends BackendTest {

    /** The ad backend of the test run mode. */
    static final String AD = "adtest.brandcn.example/api/ad/";

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    private String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }
    private static final String SCORE = "{\"code\":200,\"data\":{\"totalReward\":12.3456789,\"yesterdayTotalReward\":1.5,"
            + "\"unExchangeTotalTicket\":7}}";

    /**
     * One record worth 3 tickets; the list is expected to show it as +3 beside its type name.
     */
    private static final String RECORDS = "{\"code\":200,\"data\":{\"total\":1,\"list\":[{\"adTypeName\":\"激励视频\","
            + "\"createTime\":\"2026-12-15\",\"ticket\":3}]}}";

    @Test
    public void theScoreTileOpensTheTotalsAndTheRewardRecords() throws Exception {
        SignIn.serve(folder.getRoot(), AD + "getAdRecord", SCORE);
        SignIn.serve(folder.getRoot(), AD + "getAdRecordByPage", RECORDS);
        host.start(new Intent(app, ADMainActivity.class));

        // Tapping the home's score tile must lead to the income screen, which the next assertions
        // inspect.
        Activity screen = host.tap("ll_score");

        assertTrue(String.valueOf(screen), screen instanceof AdIncomeListActivity);
        // 12.3456789 shows as 12.34567, the same five-place cut as on the home.
        assertEquals("12.34567", text(screen, R.id.tv_ad_score_total));
        // yesterdayTotalReward 1.5 is padded out to five places, giving 1.50000.
        assertEquals("1.50000", text(screen, R.id.tv_ad_score_yestoday));
        assertEquals("7", text(screen, R.id.tv_ad_my_point));
        // The first page is requested for user 1001 with pageNum=1; contains rather than endsWith
        // leaves room for further query parameters after it.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.url.contains("getAdRecordByPage?userid=1001&pageNum=1")));
        assertTrue(AppHost.texts(screen.findViewById(R.id.pageLayout)).toString(),
                AppHost.texts(screen.findViewById(R.id.pageLayout)).containsAll(Arrays.asList("激励视频", "+3")));
    }

    @Test
    public void withoutTheHomesDataItLoadsTheTotalsItself() throws Exception {
        // Only the totals are prepared here; the record page gets no canned reply in this test.
        SignIn.serve(folder.getRoot(), AD + "getAdRecord", SCORE);

        // Started without passing through the home, so the totals shown can only come from this
        // screen's own request.
        Activity screen = host.start(new Intent(app, AdIncomeListActivity.class));

        assertEquals("12.34567", text(screen, R.id.tv_ad_score_total));
    }
}
