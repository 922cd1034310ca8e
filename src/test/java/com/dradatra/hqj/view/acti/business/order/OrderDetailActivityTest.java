/*
 * Opens OrderDetailActivity for order o1 after serving the detail reply and signing in, then reads
 * what the screen offers. An unpaid order shows its shop, state and amount, a visible pay button,
 * and hidden use and reload views. Pay opens the pay screen for that order, even when the reply
 * has no goods list. A reload switches to the use button without duplicating goods rows, and a
 * reply with an error code leaves the reload visible.
 */
package com.dradatra.hqj.view.acti.business.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.order.OrderPayActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Order detail: the order the server returns, the pay or use button its state offers, the reload after a failure. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest extends BackendTest {

    /**
     * The detail is fetched from the brand host, not from the corp host that the goods and list
     * tests use.
     */
    static final String DETAIL = "shoptest.brand.example/order/getOrderInfoById.action";

    private final AppHost host = new AppHost();

    /**
     * Serves the reply before signing in and launching, so the screen's first fetch finds it.
     */
    private Activity open(String reply) throws Exception {
        SignIn.serve(folder.getRoot(), DETAIL, reply);
        SignIn.signIn(host, folder.getRoot());
        OrderDetailActivity.show(host.current(), "o1");
        return host.follow();
    }

    @Test
    public void showsTheOrderItsGoodsAndThePayButton() throws Exception {
        Activity screen = open("{\"code\":0,\"data\":{\"id\":\"o1\",\"shopname\":\"老王饭店\",\"state\":\"待付款\","
                + "\"count\":2,\"price\":40,\"actualpayment\":40,\"goodslist\":[{\"goodsname\":\"红烧肉\",\"goodsprice\":20,\"goodscount\":2}]}}");

        List<String> texts = AppHost.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("待付款"));
        assertTrue(texts.toString(), texts.contains("老王饭店"));
        // actualpayment 40 is shown as ¥40.00.
        assertTrue(texts.toString(), texts.contains("¥40.00"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_pay).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_use).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_reflush).getVisibility());
        // The detail request must carry the order id it was opened with.
        assertTrue(server.requests().toString(), server.requests().toString().contains("id=o1"));
    }

    @Test
    public void payingAnUnpaidOrderOpensThePayScreenForIt() throws Exception {
        open("{\"code\":0,\"data\":{\"id\":\"o1\",\"shopname\":\"老王饭店\",\"state\":\"待付款\",\"type\":1,"
                + "\"memberid\":\"m1\",\"actualpayment\":40,\"goodslist\":[{\"goodsname\":\"红烧肉\",\"goodsprice\":20,\"goodscount\":2}]}}");

        Activity pay = host.tap("btn_pay");

        assertTrue(pay.getClass().getName(), pay instanceof OrderPayActivity);
        assertEquals("o1", pay.getIntent().getStringExtra("order_id"));
    }

    @Test
    public void payingAnUnpaidOrderWithoutAGoodsListOpensThePayScreen() throws Exception {
        // The reply has no goodslist at all, and pay must still open.
        open("{\"code\":0,\"data\":{\"id\":\"o1\",\"shopname\":\"老王饭店\",\"state\":\"待付款\",\"type\":1,"
                + "\"memberid\":\"m1\",\"actualpayment\":40}}");

        Activity pay = host.tap("btn_pay");

        assertTrue(pay.getClass().getName(), pay instanceof OrderPayActivity);
    }

    @Test
    public void theReloadShowsTheNewStateAndListsEachGoodsOnce() throws Exception {
        Activity screen = open("{\"code\":0,\"data\":{\"id\":\"o1\",\"shopname\":\"老王饭店\",\"state\":\"待付款\","
                + "\"goodslist\":[{\"goodsname\":\"红烧肉\",\"goodsprice\":20,\"goodscount\":2}]}}");
        // The second reply is served before the reload tap and changes the state. Goods rows stay
        // at 1, so the reload must replace rows rather than append to them.
        SignIn.serve(folder.getRoot(), DETAIL, "{\"code\":0,\"data\":{\"id\":\"o1\",\"shopname\":\"老王饭店\",\"state\":\"待使用\","
                + "\"goodslist\":[{\"goodsname\":\"红烧肉\",\"goodsprice\":20,\"goodscount\":2}]}}");

        host.tap("tv_reflush");

        assertEquals(View.GONE, screen.findViewById(R.id.btn_pay).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_use).getVisibility());
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.ll_goods)).getChildCount());
    }

    @Test
    public void aFailedFetchOffersTheReload() throws Exception {
        // A reply with code 1 and a msg must leave the reload view visible.
        Activity screen = open("{\"code\":1,\"msg\":\"订单不存在\"}");

        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_reflush).getVisibility());
    }
}
