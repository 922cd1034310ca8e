/*
 * Checks the gift records screen's year filter against the request it sends. The list reply is
 * served, the member signs in and the screen starts, then the sent URLs and drawn texts are
 * compared. A later serve on the same URL replaces the reply for later requests, and the
 * empty-year test uses this to switch from one record to a failure code.
 */
package com.dradatra.hqj.view.acti.bouns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

/** The gift (recommendation reward) records, by year. */
@RunWith(RobolectricTestRunner.class)
public class GiftBounsListActivityTest extends BackendTest {

    /**
     * Shared by all three tests, and each one serves a reply here before the screen opens.
     */
    private static final String LIST = "test.backend.example/wuwuInterface/Api/AwardSum";

    private final AppHost host = new AppHost();

    private Activity open() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        return host.start(new Intent(RuntimeEnvironment.getApplication(), GiftBounsListActivity.class));
    }

    @Test
    public void listsThisYearsGifts() throws Exception {
        SignIn.serve(folder.getRoot(), LIST, "{\"code\":49000,\"result\":[{\"trader\":\"王五\",\"score\":8,\"createTime\":1700000000}]}");

        Activity screen = open();

        // The default query covers the current calendar year, from January 1 to December 31, with
        // 20 rows per page, starting at the first page.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.url.endsWith("Api/AwardSum?memberid="
                + SignIn.MEMBER_ID + "&size=20&page=1&year=" + year + "&startDate=" + year + "-01-01&endDate=" + year + "-12-31&hash=" + SignIn.HASH)));
        List<String> texts = AppHost.texts(screen.getWindow().getDecorView());
        // score 8 is expected with a plus sign and five decimals as +8.00000.
        assertTrue(texts.toString(), texts.contains("物物券赠送") && texts.contains("王五") && texts.contains("+8.00000"));
    }

    @Test
    public void aYearWithoutRecordsShowsTheEmptyView() throws Exception {
        SignIn.serve(folder.getRoot(), LIST, "{\"code\":49000,\"result\":[{\"trader\":\"王五\",\"score\":8,\"createTime\":1700000000}]}");
        Activity screen = open();
        // Served after the first load, so only the request that rb_query2 triggers receives code
        // 49010.
        SignIn.serve(folder.getRoot(), LIST, "{\"code\":49010}");

        // rb_query2 selects the year before the current one, and the request restarts at page 1.
        host.tap("rb_query2");

        int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
        assertTrue(server.requests().stream().anyMatch(r -> r.url.contains("&page=1&year=" + year + "&")));
        List<String> texts = AppHost.texts(screen.getWindow().getDecorView());
        // The earlier row must be cleared rather than kept, and the empty view shown.
        assertTrue(texts.toString(), !texts.contains("王五"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nodataLayout).getVisibility());
    }

    @Test
    public void aCustomRangeIsSentWithTheRequest() throws Exception {
        SignIn.serve(folder.getRoot(), LIST, "{\"code\":49010}");
        // The 49010 reply keeps the list empty, so only the request carrying the chosen range is
        // checked.
        ListBounsActivityTest.pickRange(host, open());

        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.url.contains(ListBounsActivityTest.RANGE)));
    }
}
