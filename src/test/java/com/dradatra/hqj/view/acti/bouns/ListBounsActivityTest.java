/*
 * Opens the records list the way a member does, by tapping a tile on the balances hub. It checks
 * the request each tile, filter and range sends, and how replies and failures appear. asked
 * matches a query prefix directly after the endpoint's question mark, so its argument must list
 * parameters in the order the screen sends them. RANGE and pickRange are shared with the gift and
 * booking-coupon tests, which drive the same condition screen.
 */
package com.dradatra.hqj.view.acti.bouns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/** The records list of one kind, opened from the balances hub, with its filters and failures. */
@RunWith(RobolectricTestRunner.class)
public class ListBounsActivityTest extends BackendTest {

    private static final String LIST = "test.backend.example/wuwuInterface/AppCus/myBonusList";
    /**
     * One ordinary record, whose tradedScore of 12.5 is expected on screen as 12.50000.
     */
    private static final String RECORDS = "{\"code\":49000,\"result\":[{\"exchangeType\":15,\"tradedScore\":12.5,"
            + "\"zhValue\":-3,\"trader\":\"好又多超市\",\"orderNo\":\"O-1\",\"createTime\":1700000000}]}";

    private final AppHost host = new AppHost();

    /**
     * The tile's view id name selects the list kind: rl_bouns_normal sends area=2 and
     * rl_bouns_hudong sends area=4.
     */
    private Activity open(String tile) throws Exception {
        SignIn.signIn(host, folder.getRoot());
        host.start(new Intent(RuntimeEnvironment.getApplication(), BounsMgrActivity.class));
        return host.tap(tile);
    }

    private boolean asked(String query) {
        return server.requests().stream().anyMatch(r -> r.url.contains("AppCus/myBonusList?" + query));
    }

    @Test
    public void listsThisYearsCouponRecords() throws Exception {
        SignIn.serve(folder.getRoot(), LIST, RECORDS);

        Activity screen = open("rl_bouns_normal");

        int year = Calendar.getInstance().get(Calendar.YEAR);
        // This list asks for size=15, against 20 on the gift and booking lists, and merchantType
        // starts at 0.
        assertTrue(server.requests().toString(), asked("memberid=" + SignIn.MEMBER_ID + "&page=1&area=2&merchantType=0&size=15&year="
                + year + "&startDate=" + year + "-01-01&endDate=" + year + "-12-31&hash=" + SignIn.HASH));
        // The title is expected to follow from the tapped tile, since the test sets no extra of
        // its own.
        assertEquals("物物券明细", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        List<String> texts = AppHost.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("好又多超市") && texts.contains("12.50000"));
    }

    @Test
    public void theMerchantFilterReloadsFromTheFirstPage() throws Exception {
        SignIn.serve(folder.getRoot(), LIST, RECORDS);
        open("rl_bouns_normal");

        host.tap("iv_filter");
        // The filter opens a popup window, not a screen, so its option is clicked through the
        // latest popup's content view; settle then lets the reload run.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_listbonus_youxuan).performClick();
        host.settle();

        // Choosing the option sends merchantType=1 and resets the page to 1.
        assertTrue(server.requests().toString(), asked("memberid=" + SignIn.MEMBER_ID + "&page=1&area=2&merchantType=1"));
    }

    @Test
    public void aFailedRequestSaysSo() throws Exception {
        // No reply is served for this list, so the request fails and the error toast is expected.
        open("rl_bouns_hudong");

        assertTrue(asked("memberid=" + SignIn.MEMBER_ID + "&page=1&area=4"));
        assertEquals("请求出错，请稍候再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noRecordsSaysThereIsNoMore() throws Exception {
        // A success code with no result array counts as no records, which gives the no-more-data
        // toast rather than the error one.
        SignIn.serve(folder.getRoot(), LIST, "{\"code\":49000}");

        open("rl_bouns_normal");

        assertEquals("已无更多数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCustomRangeIsSentWithTheRequest() throws Exception {
        SignIn.serve(folder.getRoot(), LIST, RECORDS);
        pickRange(host, open("rl_bouns_normal"));

        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.url.contains(RANGE)));
    }

    /** What a custom range of this year and prices 10 to 20 adds to a records request. */
    static final String RANGE = "&startDate=" + Calendar.getInstance().get(Calendar.YEAR) + "-01-01&endDate="
            + Calendar.getInstance().get(Calendar.YEAR) + "-12-31&hash=" + SignIn.HASH + "&startPrice=10&endPrice=20";

    /** Picks prices 10 to 20 on the condition screen of {@code screen} and hands the choice back. */
    static void pickRange(AppHost host, Activity screen) {
        // The condition screen is a separate activity, and tap returns it.
        Activity range = host.tap("rb_query_condition");
        ((EditText) range.findViewById(R.id.et_start_price)).setText("10");
        ((EditText) range.findViewById(R.id.et_end_price)).setText("20");
        // btn_sure sets the condition screen's result with the two prices.
        range.findViewById(R.id.btn_sure).performClick();
        // Robolectric does not pass a result back to the caller on its own, so receiveResult
        // delivers the condition screen's result intent to screen, matched by the intent it was
        // started with; settle then lets the new request go out.
        Shadows.shadowOf(screen).receiveResult(range.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(range).getResultIntent());
        host.settle();
    }
}
