/*
 * Exercises OrderListActivity opened on STATE_ALL. allOrders serves a list reply, signs in, opens
 * the screen, and searches each fragment's child fragments for the page whose type argument is 0,
 * returning that page's view. The tests then read one row built by order(): its shop name, amount
 * and the buttons its state shows. They also check the filter's dates and prices in the next
 * request, the sale code dialog, cancelling an unpaid order, and the empty view.
 */
package com.dradatra.hqj.view.acti.business.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.Collectors;

/** My orders: the tabs' lists, the buttons each state offers, cancelling, the sale code, the empty list. */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest extends BackendTest {

    static final String LIST = "shoptest.corp.example/order/findorderlist.action";

    private final AppHost host = new AppHost();

    private String sent() {
        return server.requests().stream().map(Object::toString).collect(Collectors.joining("\n"));
    }

    /** The "all" tab's page, opened as the "me" page opens it. */
    private View allOrders(String listReply) throws Exception {
        SignIn.serve(folder.getRoot(), LIST, listReply);
        SignIn.signIn(host, folder.getRoot());
        OrderListActivity.show(host.current(), OrderListActivity.STATE_ALL);
        FragmentActivity screen = (FragmentActivity) host.follow();
        // Pages are child fragments of the list fragment. The first one with type 0 is taken as
        // the all tab, and if none is found the test fails with an AssertionError.
        for (Fragment list : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment page : list.getChildFragmentManager().getFragments()) {
                if (page.getArguments().getInt("type") == 0) {
                    return page.getView();
                }
            }
        }
        throw new AssertionError("no page of type 0");
    }

    /**
     * Every row shares the shop, amount 40, sale code 12345678 and type 1; only the id and state
     * vary.
     */
    private static String order(String id, String state) {
        return "{\"id\":\"" + id + "\",\"shopname\":\"老王饭店\",\"state\":\"" + state + "\",\"actualpayment\":40,"
                + "\"salecode\":\"12345678\",\"type\":1}";
    }

    @Test
    public void listsTheUsersOrdersWithTheButtonTheirStateOffers() throws Exception {
        View page = allOrders("{\"code\":100,\"result\":[" + order("o1", "待使用") + "]}");

        // The list request must carry the signed-in member id.
        assertTrue(sent(), sent().contains("userid=" + SignIn.MEMBER_ID));
        assertEquals("老王饭店", ((TextView) page.findViewById(R.id.shop_name)).getText().toString());
        assertEquals("40.00", ((TextView) page.findViewById(R.id.tv_total_money)).getText().toString());
        // The to-use state shows the use button and hides the pay area as INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, page.findViewById(R.id.use_order).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.layout_pay_order).getVisibility());
    }

    @Test
    public void theFilterSendsItsDatesAndItsPriceRange() throws Exception {
        allOrders("{\"code\":100,\"result\":[" + order("o1", "待使用") + "]}");
        Activity orders = host.current();
        Activity filter = host.tap("rb_query_condition");
        ((EditText) filter.findViewById(R.id.et_start_price)).setText("10");
        ((EditText) filter.findViewById(R.id.et_end_price)).setText("50");
        host.tap("btn_sure");

        // The filter's result intent is handed to the orders screen as its activity result, and
        // back then returns to that screen, which sends the filtered request.
        shadowOf(orders).receiveResult(filter.getIntent(), Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        host.back();

        // Only the prices were set, so the dates sent cover the whole current year; the year is
        // read at run time so the test matches in any year.
        int year = java.time.Year.now().getValue();
        assertTrue(sent(), sent().contains("&startDate=" + year + "-01-01&endDate=" + year + "-12-31&startPrice=10&endPrice=50"));
    }

    @Test
    public void theSaleCodeDialogShowsTheCodeInGroupsOfFour() throws Exception {
        View page = allOrders("{\"code\":100,\"result\":[" + order("o1", "待使用") + "]}");

        page.findViewById(R.id.use_order).performClick();

        Dialog dialog = AppHost.openDialog();
        assertNotNull(dialog);
        // The eight digits are shown in two groups of four separated by a space.
        assertEquals("1234 5678", ((TextView) dialog.findViewById(R.id.salecode)).getText().toString());
    }

    @Test
    public void cancellingAnUnpaidOrderTellsTheServerAndMarksTheRow() throws Exception {
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/order/orderCancle.action", "{\"code\":100}");
        View page = allOrders("{\"code\":100,\"result\":[" + order("o1", "待付款") + "]}");

        page.findViewById(R.id.cancel_order).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();

        assertTrue(sent(), sent().contains("order/orderCancle.action?") && sent().contains("orderid=o1"));
        TextView state = page.findViewById(R.id.close_order);
        // After the server's code 100, the row's state label changes to the cancelled text.
        assertEquals("已取消", state.getText().toString());
    }

    @Test
    public void anEmptyListShowsTheEmptyView() throws Exception {
        View page = allOrders("{\"code\":100,\"result\":[]}");

        // An empty result array must show the empty view.
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_view).getVisibility());
    }
}
