/*
 * Checks OrderConfirmActivity for one shop's cart. confirm() clears the static cart, serves the
 * balance, merchant, safety-check and save replies, signs in, adds goods g1 twice, checks out shop
 * s1 and follows to the confirm screen. Each test picks the save reply and asserts the outcome: a
 * pay screen on success, a closed-shop dialog that marks the shop, a price-change tip that updates
 * the total, or a safety warning whose cancel sends no order. The static overload takes the host
 * and folder as parameters, so it can be called without an instance.
 */
package com.dradatra.hqj.view.acti.business.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.app.AlertDialog;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetail;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartFragment;
import com.dradatra.hqj.view.acti.order.OrderPayActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.Collectors;

/** Order confirmation of one shop's cart: the total, the submit, and the failures the server reports. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest extends BackendTest {

    static final String HOST = "shoptest.corp.example/";

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        // The cart is static, so it is emptied before every test as well as inside confirm.
        ShopCartFragment.clear();
    }

    private String sent() {
        // Joins every recorded request so that one contains() call can find a path or parameter.
        return server.requests().stream().map(Object::toString).collect(Collectors.joining("\n"));
    }

    /** Two of one goods at 20 in the cart, checked out from the cart as the goods page does. */
    private OrderConfirmActivity confirm(String submitReply) throws Exception {
        return confirm(host, folder, submitReply);
    }

    static OrderConfirmActivity confirm(AppHost host, TemporaryFolder folder, String submitReply) throws Exception {
        ShopCartFragment.clear();
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/thjapi/queryBalance.action",
                "{\"code\":0,\"data\":{\"wuwuMap\":{\"balance\":0}}}");
        SignIn.serve(folder.getRoot(), "test.platform.example/wuwuInterface/Api/getMerchantInfoById",
                "{\"code\":0,\"result\":{\"discount\":\"10\"}}");
        // Code 100 lets the safety check pass; one test replaces it after the screen opens.
        SignIn.serve(folder.getRoot(), HOST + "order/orderSafetyVerify.action", "{\"code\":100}");
        SignIn.serve(folder.getRoot(), HOST + "order/save.action", submitReply);
        SignIn.signIn(host, folder.getRoot());
        // Built with Gson from the same field names the detail reply uses. Adding it twice gives
        // count 2 at oldprice 20, for a total of 40.
        GoodsDetail goods = new Gson().fromJson("{\"goodsid\":\"g1\",\"shopid\":\"s1\",\"NAME\":\"红烧肉\","
                + "\"shopname\":\"老王饭店\",\"price\":18,\"oldprice\":20,\"classify\":1,\"role\":1,\"memberid\":\"m1\"}", GoodsDetail.class);
        ShopCartFragment.add(goods);
        ShopCartFragment.add(goods);
        // Checks out shop s1 from the cart; follow then returns the confirm screen this opened.
        ShopCartFragment.balance(host.current(), "s1", false);
        return (OrderConfirmActivity) host.follow();
    }

    @Test
    public void submittingSendsTheGoodsAndOpensThePayScreen() throws Exception {
        OrderConfirmActivity screen = confirm("{\"code\":100,\"result\":{\"orderid\":\"o1\",\"state\":1,\"actualpayment\":40}}");
        // 2 × 20 = 40, shown with the currency sign and two decimals.
        assertEquals("¥40.00", ((TextView) screen.findViewById(R.id.tv_all_money)).getText().toString());

        Activity next = host.tap("tv_submit");

        assertTrue(sent(), sent().contains("order/save.action"));
        // The goods list may be sent raw or URL-encoded, so either form of count 2 passes.
        assertTrue(sent(), sent().contains("\"count\":2") || sent().contains("%22count%22%3A2"));
        assertTrue(next.getClass().getName(), next instanceof OrderPayActivity);
        // The pay screen receives the orderid from the save reply as order_id.
        assertEquals("o1", next.getIntent().getStringExtra("order_id"));
        // A successful save removes g1 from the cart.
        assertEquals(0, ShopCartFragment.getGoodsCount("g1"));
    }

    @Test
    public void aClosedShopShowsTheFailDialogAndMarksTheShopInvalid() throws Exception {
        // Code 301 is the closed-shop reply. The dialog must show the closed-shop text, the shop's
        // state must become 1, and the dialog's ok must finish the screen.
        confirm("{\"code\":301,\"msg\":\"closed\"}");

        host.tap("tv_submit");

        Dialog dialog = AppHost.openDialog();
        assertNotNull(dialog);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("商家已关店。"));
        assertEquals(1, ShopCartFragment.getShopItem("s1").getState());
        host.tap("btn_ok");
        assertTrue(host.current().isFinishing());
    }

    @Test
    public void aChangedPriceShowsTheTipAndStaysWithTheNewTotal() throws Exception {
        // Code 303 lists g1 with state 4, oldprice 25 and price 22. After the tip's ok, the screen
        // stays open and shows 2 × 25 = 50, taken from oldprice as the cart's totals are.
        OrderConfirmActivity screen = confirm("{\"code\":303,\"result\":{\"glist\":[{\"goodsid\":\"g1\",\"state\":4,"
                + "\"changeprice\":5,\"oldprice\":25,\"price\":22}]}}");

        host.tap("tv_submit");

        assertNotNull(AppHost.openDialog());
        host.tap("btn_ok");
        assertFalse(screen.isFinishing());
        assertEquals("¥50.00", ((TextView) screen.findViewById(R.id.tv_all_money)).getText().toString());
        assertEquals(4, ShopCartFragment.getGoodsItem("g1").getState());
    }

    @Test
    public void aSafetyWarningAsksFirstAndCancellingSendsNoOrder() throws Exception {
        OrderConfirmActivity screen = confirm("{\"code\":100,\"result\":{\"orderid\":\"o1\",\"state\":1}}");
        // Re-served after the screen opened, so only the safety check made on submit sees code
        // 2802.
        SignIn.serve(folder.getRoot(), HOST + "order/orderSafetyVerify.action", "{\"code\":2802,\"msg\":\"该商家今日已多次消费\"}");

        host.tap("tv_submit");
        AlertDialog warning = (AlertDialog) AppHost.openDialog();
        assertTrue(AppHost.texts(warning.getWindow().getDecorView()).contains("该商家今日已多次消费"));
        // The negative button cancels, so the screen finishes and no save is ever requested.
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.settle();

        assertTrue(screen.isFinishing());
        assertFalse(sent(), sent().contains("order/save.action"));
    }
}
