/*
 * Reaches the booking-coupon list from the balances hub's tile and checks both the request it
 * sends and the record it draws. open serves the one-record reply before sign-in, so the list's
 * first request finds it. The range test reuses the condition-screen helper from the coupon list
 * test.
 */
package com.dradatra.hqj.view.acti.bouns;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

/** The booking-coupon records, opened from the balances hub. */
@RunWith(RobolectricTestRunner.class)
public class ShopBounsListActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    private Activity open() throws Exception {
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/AppOrg2/bookingScoreList",
                "{\"code\":49000,\"result\":[{\"orderNo\":\"B-1\",\"trader\":\"好又多超市\",\"amount\":\"20\",\"time\":1700000000}]}");
        SignIn.signIn(host, folder.getRoot());
        host.start(new Intent(RuntimeEnvironment.getApplication(), BounsMgrActivity.class));
        // rl_bouns_yuyue is the hub tile for this list, and tap returns the screen it opens.
        return host.tap("rl_bouns_yuyue");
    }

    @Test
    public void listsThisYearsBookingCouponRecords() throws Exception {
        Activity screen = open();

        int year = Calendar.getInstance().get(Calendar.YEAR);
        // This endpoint names the member as id and the page size as pageSize, not memberid and
        // size. It asks for 20 rows and covers the whole current year by default.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.url.endsWith("AppOrg2/bookingScoreList?id="
                + SignIn.MEMBER_ID + "&pageSize=20&page=1&year=" + year + "&startDate=" + year + "-01-01&endDate=" + year + "-12-31&hash=" + SignIn.HASH)));
        List<String> texts = AppHost.texts(screen.getWindow().getDecorView());
        // The drawn texts must include the title, order number, trader and amount.
        assertTrue(texts.toString(), texts.contains("预约券明细") && texts.contains("B-1") && texts.contains("好又多超市") && texts.contains("20"));
    }

    @Test
    public void aCustomRangeIsSentWithTheRequest() throws Exception {
        ListBounsActivityTest.pickRange(host, open());

        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.url.contains(ListBounsActivityTest.RANGE)));
    }
}
