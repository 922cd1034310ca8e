/*
 * Drives the chat's orders action through Robolectric. The chat partner is registered with a shop
 * id in its extension JSON and an order-list reply is served. The chat is then opened and the
 * action tapped, and the test checks the list screen's texts, the outgoing query and the result
 * handed back. A second case registers the partner with no extension and expects the list to close
 * itself with a failure toast.
 */
package com.garnevel.administrator.dradatra.im.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.garnevel.administrator.dradatra.im.ImRun;
import com.garnevel.administrator.dradatra.im.bean.OrderListItemBean;
import com.netease.nimlib.standin.NimStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Picking one of my orders with the chat partner's shop, from the chat's "+" panel. */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest extends BackendTest {

    /**
     * JUnit builds a new test instance for each method, so each test drives its own host.
     */
    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        ImRun.signIn(host, folder.getRoot());
    }

    @Test
    public void myOrdersWithTheShopAreListedAndTheTappedOneIsReturned() throws Exception {
        // The shop id 57 in this extension JSON is what the test expects to reappear as shopid=57
        // in the order query.
        NimStore.putUser("shop-orders", "好店", null, null, "{\"shopid\":\"57\"}");
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "im/qryOrderList.action", "{\"resultCode\":100,\"resultMsg\":{\"list\":"
                + "[{\"id\":\"o1\",\"goodsname\":\"苹果\",\"actualpayment\":\"12.50\",\"mainpicture\":\"\",\"statename\":\"待收货\"}],\"total\":1}}");
        ImRun.openChat(host, "shop-orders");

        Activity list = ImRun.tapAction(host, "订单");

        assertTrue(list.getClass().getName(), list instanceof OrderListActivity);
        List<String> texts = AppHost.texts(list.getWindow().getDecorView());
        // Each row is expected to show the order id after its label, the actualpayment value after
        // the yuan sign (12.50 becomes ￥12.50), and statename exactly as served.
        assertTrue(texts.toString(), texts.contains("订单编号：o1") && texts.contains("订单金额:￥12.50") && texts.contains("待收货"));
        assertTrue(server.requests().toString(), server.requests().toString()
                .contains("im/qryOrderList.action?userid=" + SignIn.MEMBER_ID + "&shopid=57&pageNum=1&pageSize=10"));
        // Sending ends the list with RESULT_OK and puts the order bean under the "ordear" extra,
        // both read back through the activity's shadow.
        host.tap("btn_send");
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("o1", ((OrderListItemBean) shadowOf(list).getResultIntent().getSerializableExtra("ordear")).getId());
    }

    @Test
    public void aPartnerWithoutShopInfoClosesTheListWithAToast() {
        // A null extension leaves no shop id, so no order query can be built.
        NimStore.putUser("plain-order-user", "某人", null, null, null);
        ImRun.openChat(host, "plain-order-user");

        Activity list = ImRun.tapAction(host, "订单");

        assertEquals("获取信息失败", ShadowToast.getTextOfLatestToast());
        assertTrue(list.isFinishing());
    }
}
