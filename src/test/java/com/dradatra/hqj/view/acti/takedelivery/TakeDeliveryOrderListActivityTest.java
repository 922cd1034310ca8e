/*
 * Reaches the voucher records screen the way a user does: through the shops list and its
 * tv_show_list button. It then checks the totals, the one received voucher row, the thaw request
 * and the detail screen that a row opens. prepare serves both list replies before starting, and
 * both tests begin on the records screen it leaves. rowOf climbs from a view inside a row to the
 * row view, which is what the detail test clicks.
 */
package com.dradatra.hqj.view.acti.takedelivery;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A shop's voucher records, thawing a frozen one, and a record's detail. */
@RunWith(RobolectricTestRunner.class)
public class TakeDeliveryOrderListActivityTest extends BackendTest {

    private static final String SHOPS = "{\"code\":0,\"data\":{\"isLastPage\":true,\"list\":[{\"shopname\":\"绿源农场\",\"shopid\":\"s5\",\"price\":120}]}}";
    /**
     * totalprice 300 and availableprice 120 are expected as "300.0" and "120.0". thjcode T001 with
     * giftperiod 2 and giftnum 6 makes the line "T001当前第2期/共6期".
     */
    private static final String RECORDS = "{\"code\":0,\"data\":{\"totalprice\":300,\"thawedprice\":100,\"availableprice\":120,"
            + "\"isLastPage\":true,\"list\":[{\"id\":\"g1\",\"giftrecordid\":\"r1\",\"name\":\"大米券\",\"thjcode\":\"T001\","
            + "\"giftperiod\":\"2\",\"giftnum\":\"6\",\"giftprice\":\"50\",\"state\":1,\"expiretime\":\"2000-01-01 00:00:00\"}]}}";

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/thjapi/userCouponshopList.action", SHOPS);
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/thjapi/qryThjDesc.action", RECORDS);
        // Starting from the shops screen lets the tap pass on the shop item, so the records
        // request carries shopid s5.
        host.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), TakeDeliveryMgrActivity.class));
        host.tap("tv_show_list");
    }

    private List<String> screen() {
        return AppHost.texts(host.current().getWindow().getDecorView());
    }

    @Test
    public void theTotalsAndReceivedVouchersShowAndAThawIsSent() throws Exception {
        assertTrue(host.current().getClass().getName(), host.current() instanceof TakeDeliveryOrderListActivity);
        assertTrue(screen().toString(), screen().contains("绿源农场") && screen().contains("300.0") && screen().contains("120.0"));
        assertTrue(screen().toString(), screen().contains("T001当前第2期/共6期") && screen().contains("立即解冻"));
        // userid is the signed-in member, shopid comes from the shop item, and type=1 follows
        // them.
        assertTrue(server.requests().toString(), server.requests().toString().contains("qryThjDesc.action?userid=" + SignIn.MEMBER_ID + "&shopid=s5&type=1"));

        host.tap("btn_thaw");

        // The thaw request carries the row's id g1 and its giftrecordid r1.
        assertTrue(server.requests().toString(), server.requests().toString().contains("thrawPrice.action?id=g1&giftrecordid=r1"));
    }

    @Test
    public void aReceivedVoucherOpensItsDetail() throws Exception {
        // tv_periods_number only locates the first row; the click goes to the row itself.
        View row = rowOf(host.current().findViewById(R.id.tv_periods_number));
        row.performClick();
        // follow() moves host.current() on to the activity the click started.
        host.follow();

        assertTrue(host.current().getClass().getName(), host.current() instanceof TakeDeliveryDetailActivity);
        // The detail title joins the shop name and the voucher name with a hyphen.
        assertTrue(screen().toString(), screen().contains("绿源农场-大米券") && screen().contains("T001"));
    }

    /**
     * The child must sit inside a RecyclerView: the walk stops at the RecyclerView's direct child,
     * and without one it fails once it climbs past the top view.
     */
    private static View rowOf(View child) {
        View view = child;
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
