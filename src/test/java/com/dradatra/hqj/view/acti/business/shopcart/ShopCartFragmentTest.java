/*
 * Exercises the cart from end to end. Goods are added through ShopCartFragment's static calls, the
 * cart screen is opened from the cart icon, and taps drive selection, checkout and edit-mode
 * deletion. Another test covers the verify request sent when the app is launched again. The cart
 * is reached through those static calls rather than through a screen, so it is emptied before
 * every test. The assertions read both the on-screen labels and the cart state, through
 * getShopItem and getGoodsCount.
 */
package com.dradatra.hqj.view.acti.business.shopcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetail;
import com.dradatra.hqj.view.acti.business.order.OrderConfirmActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart: its shops and goods, the selection and its total, checkout, deleting, the server check at start. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartFragmentTest extends BackendTest {

    private final AppHost host = new AppHost();

    /**
     * Runs before each test, because the cart is reached through static calls and would otherwise
     * carry goods over from the previous test.
     */
    @Before
    public void prepare() throws Exception {
        ShopCartFragment.clear();
    }

    /** Two of one goods at 20 from shop s1, as the goods page adds them. */
    private static void twoInTheCart() {
        // The goods is parsed the way a server goods reply would be, and the same object is added
        // twice, giving one kind with a count of two.
        GoodsDetail goods = new Gson().fromJson("{\"goodsid\":\"g1\",\"shopid\":\"s1\",\"NAME\":\"红烧肉\","
                + "\"shopname\":\"老王饭店\",\"price\":18,\"oldprice\":20,\"classify\":1,\"role\":1,\"memberid\":\"m1\"}", GoodsDetail.class);
        ShopCartFragment.add(goods);
        ShopCartFragment.add(goods);
    }

    private String text(int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    @Test
    public void selectingAShopTotalsItsGoodsAndChecksOut() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        twoInTheCart();
        host.back();
        Activity cart = host.tap("iv_shopcart");
        assertTrue(cart.getClass().getName(), cart instanceof ShopCartActivity);
        assertTrue(AppHost.texts(cart.getWindow().getDecorView()).contains("红烧肉"));

        host.tap("shop_select");
        // The count in the label is the number of kinds selected, not units: two of one goods give
        // 1.
        assertEquals("结算(1)", text(R.id.tv_submit));
        // The total is 2 × the oldprice of 20, shown with two decimals as 40.00; using the price
        // of 18 would have given 36.00.
        assertEquals("¥40.00", text(R.id.tv_all_money));
        Activity next = host.tap("tv_submit");

        assertTrue(next.getClass().getName(), next instanceof OrderConfirmActivity);
    }

    @Test
    public void checkingOutWithNothingSelectedSaysSo() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        twoInTheCart();
        host.back();
        host.tap("iv_shopcart");

        host.tap("tv_submit");

        assertEquals("当前无选中商品", ShadowToast.getTextOfLatestToast());
        // No screen change happens: the cart screen stays current.
        assertTrue(host.current() instanceof ShopCartActivity);
    }

    @Test
    public void deletingEverythingInEditModeShowsTheEmptyView() {
        host.toMain();
        twoInTheCart();
        host.tap("iv_shopcart");

        // tv_finish is tapped first, so that all_select and the delete button act in edit mode.
        host.tap("tv_finish");
        host.tap("all_select");
        assertEquals("删除(1)", text(R.id.tv_del_btn));
        host.tap("tv_del_btn");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();

        // With its only goods gone, the shop entry itself is removed, not left empty.
        assertNull(ShopCartFragment.getShopItem("s1"));
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void deletingTheOnlyGoodsOfOneOfTwoShopsLeavesOneShopRow() {
        host.toMain();
        twoInTheCart();
        ShopCartFragment.add(new Gson().fromJson("{\"goodsid\":\"g2\",\"shopid\":\"s2\",\"NAME\":\"饺子\","
                + "\"shopname\":\"小李面馆\",\"oldprice\":10,\"classify\":1,\"role\":1}", GoodsDetail.class));
        Activity cart = host.tap("iv_shopcart");
        ListView shops = cart.findViewById(R.id.list);
        // The list has one row per shop, not one per goods.
        assertEquals(2, shops.getAdapter().getCount());

        // The newest shop's row comes first, so this is the delete of 饺子.
        host.tap("tv_del");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();

        assertNull(ShopCartFragment.getShopItem("s2"));
        // The same adapter shrinks in place, and the remaining row is shop s1.
        assertEquals(1, shops.getAdapter().getCount());
        assertTrue(AppHost.texts(cart.getWindow().getDecorView()).contains("老王饭店"));
    }

    @Test
    public void theServerCheckAtTheNextStartMarksAClosedShopInvalid() throws Exception {
        host.toMain();
        twoInTheCart();
        // The reply lists shop s1 with state 1; the new launch sends the cart to the verify URL,
        // and that state is copied onto the cart's entry for shop s1.
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/shoppingCart/shoppingCartVerify.action",
                "{\"code\":101,\"result\":[{\"shopid\":\"s1\",\"state\":1}]}");

        host.launch();

        assertTrue(server.requests().toString(), server.requests().toString().contains("shoppingCartVerify"));
        assertEquals(1, ShopCartFragment.getShopItem("s1").getState());
    }

    @Test
    public void aCartOfNinetyNineKindsTakesNoNewKind() throws Exception {
        host.toMain();
        // Ninety-nine distinct goods ids, k0 to k98, fill the cart to its limit on kinds.
        for (int i = 0; i < 99; i++) {
            ShopCartFragment.add(new Gson().fromJson("{\"goodsid\":\"k" + i + "\",\"shopid\":\"s9\",\"NAME\":\"k\","
                    + "\"oldprice\":1,\"classify\":1,\"role\":1}", GoodsDetail.class));
        }

        ShopCartFragment.add(new Gson().fromJson("{\"goodsid\":\"g1\",\"shopid\":\"s1\",\"NAME\":\"红烧肉\","
                + "\"oldprice\":20,\"classify\":1,\"role\":1}", GoodsDetail.class));
        host.settle();

        assertTrue(ShadowToast.showedToast("购物车已满，请先删除部分商品后再添加"));
        // The refused goods never entered the cart.
        assertEquals(0, ShopCartFragment.getGoodsCount("g1"));
        // A kind already in the cart is still accepted when the cart is full: k0 goes from 1 to 2,
        // and add returns that new count.
        assertEquals(2, ShopCartFragment.add(new Gson().fromJson("{\"goodsid\":\"k0\",\"shopid\":\"s9\",\"oldprice\":1}", GoodsDetail.class)));
    }
}
