/*
 * Checks the recharge record list by tab: the paid tab's rows, reopening the channel dialog from
 * an unpaid row, and the empty view. Every test signs in and serves one reply for
 * balance/list.action. RechargeListActivity opens either on its default tab or on TAB_UNPAID
 * through KEY_TAB. rows and collect walk the view tree to reach the row views of the shown list,
 * so that a button inside a single row can be clicked directly.
 */
package com.dradatra.hqj.view.acti.deduction;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Recharge records by state, and paying an unpaid one again. */
@RunWith(RobolectricTestRunner.class)
public class RechargeListActivityTest extends BackendTest {

    private static final String LIST = "shoptest.brand.example/balance/list.action";

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    private List<String> screen() {
        return AppHost.texts(host.current().getWindow().getDecorView());
    }

    @Test
    public void theSuccessTabListsPaidRechargesWithTheirChannelAndBeans() throws Exception {
        // A paid record: payway 2 is shown as 支付宝支付, price 2 as ¥2.00, and the beans as +200.00个,
        // which matches price × proportion = 2 × 100.
        SignIn.serve(folder.getRoot(), LIST, "{\"code\":0,\"data\":{\"total\":1,\"list\":[{\"id\":\"R1\",\"price\":2,"
                + "\"payway\":2,\"state\":1,\"isfirst\":0,\"proportion\":100,\"time\":1700000000000}]}}");

        host.start(new Intent(RuntimeEnvironment.getApplication(), RechargeListActivity.class));

        List<String> texts = screen();
        assertTrue(texts.toString(), texts.contains("充值管理") && texts.contains("充值成功"));
        assertTrue(texts.toString(), texts.contains("支付宝支付：") && texts.contains("¥2.00") && texts.contains("+200.00个"));
        // The default tab is the success tab, which requests state=1 starting at pageNum=1.
        assertTrue(server.requests().toString(), server.requests().toString().contains("balance/list.action?userid=" + SignIn.MEMBER_ID + "&state=1&pageNum=1"));
    }

    @Test
    public void anUnpaidRechargeOpensTheChannelDialogAgain() throws Exception {
        // state 0 marks the record as unpaid; its price 5 reappears in the dialog as 5.00.
        SignIn.serve(folder.getRoot(), LIST, "{\"code\":0,\"data\":{\"total\":1,\"list\":[{\"id\":\"R2\",\"price\":5,"
                + "\"payway\":0,\"state\":0,\"isfirst\":0,\"proportion\":100,\"time\":1700000000000}]}}");

        host.start(new Intent(RuntimeEnvironment.getApplication(), RechargeListActivity.class)
                .putExtra(RechargeListActivity.KEY_TAB, RechargeListActivity.TAB_UNPAID));
        // Rows are kept only if they contain tv_unpaid, but only unpaid rows make it visible; the
        // last visible one found is used.
        View unpaid = null;
        for (View row : rows()) {
            if (row.findViewById(R.id.tv_unpaid).getVisibility() == View.VISIBLE) {
                unpaid = row.findViewById(R.id.tv_unpaid);
            }
        }
        assertNotNull("no unpaid row shown", unpaid);
        // Clicked on the view itself rather than through host.tap, since the same id repeats in
        // every row; settle then lets the dialog open.
        unpaid.performClick();
        host.settle();

        Dialog dialog = AppHost.openDialog();
        assertNotNull("no channel dialog", dialog);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("5.00"));
    }

    @Test
    public void noRecordsShowTheEmptyView() throws Exception {
        // total 0 and no list at all, which must bring up the empty view.
        SignIn.serve(folder.getRoot(), LIST, "{\"code\":0,\"data\":{\"total\":0}}");

        host.start(new Intent(RuntimeEnvironment.getApplication(), RechargeListActivity.class));

        assertTrue(screen().toString(), screen().contains("暂无数据"));
    }

    /** The rows of the visible page's list. */
    private java.util.List<View> rows() {
        // Collects into a fresh list from the current activity's whole view tree, starting at its
        // decor view.
        java.util.List<View> out = new java.util.ArrayList<>();
        collect(host.current().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, java.util.List<View> out) {
        // A shown RecyclerView ends the descent: its direct children are taken as rows, and lists
        // nested inside a row are not searched. isShown also requires every ancestor to be
        // visible.
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                // Children without a tv_unpaid view are skipped, so only record rows are returned.
                if (list.getChildAt(i).findViewById(R.id.tv_unpaid) != null) {
                    out.add(list.getChildAt(i));
                }
            }
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
