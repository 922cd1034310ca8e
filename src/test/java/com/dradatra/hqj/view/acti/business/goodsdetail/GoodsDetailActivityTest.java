/*
 * Drives the goods detail screen through AppHost against canned server replies. It covers what the
 * screen shows from the detail, review and recommendation replies, the cart bar and its popup,
 * buy-now, collecting signed in and signed out, the photo pager, sharing, and a failed detail
 * reply. Most tests go through open(), which serves the three replies, makes sure a screen is
 * current, launches the detail for g1 and follows to it. The cart is static state in
 * ShopCartFragment, so emptyCart clears it before each test. sent() joins the recorded requests so
 * that assertions can search their parameters.
 */
package com.dradatra.hqj.view.acti.business.goodsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.order.OrderConfirmActivity;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartFragment;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** Goods detail: the page a goods id opens, its reviews and recommendations, the cart bar. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest extends BackendTest {

    static final String HOST = "shoptest.corp.example/";
    /**
     * Goods g1 of shop s1 has price 18 and oldprice 20. The cart tests expect totals of 20.00 and
     * 40.00, which are multiples of oldprice and not of price.
     */
    static final String GOODS = "{\"code\":100,\"result\":{\"goodsid\":\"g1\",\"shopid\":\"s1\",\"NAME\":\"红烧肉\","
            + "\"shopname\":\"老王饭店\",\"price\":18,\"oldprice\":20,\"salenum\":7,\"classify\":1,\"role\":1,"
            + "\"memberid\":\"m1\",\"address\":\"长安街1号\",\"introduce\":\"好吃\"}}";

    /**
     * Holds the screens the test walks through; current(), follow() and tap() read from this one
     * instance.
     */
    private final AppHost host = new AppHost();

    @Before
    public void emptyCart() {
        // The cart is static and outlives a test. Without this clear, counts from an earlier test
        // would show up in getGoodsCount and in the bar's number.
        ShopCartFragment.clear();
    }

    /**
     * Serves the detail, review and recommendation replies before launching, so the screen finds
     * all three when it opens. The main screen is started only when no screen is current, so a
     * test that signed in first keeps its own screen as the launcher.
     */
    private GoodsDetailActivity open() throws Exception {
        SignIn.serve(folder.getRoot(), HOST + "goods/goodsContent.action", GOODS);
        SignIn.serve(folder.getRoot(), HOST + "comment/goodsComment.action", "{\"code\":100,\"result\":{\"total\":1,"
                + "\"evaluateList\":[{\"id\":\"e1\",\"username\":\"小李\",\"content\":\"不错\",\"mark\":4.5}]}}");
        SignIn.serve(folder.getRoot(), HOST + "goods/recommendGoods.action", "{\"code\":100,\"result\":{\"totalCount\":1,"
                + "\"recommendGoodsList\":[{\"id\":\"g2\",\"name\":\"糖醋排骨\",\"mark\":4}]}}");
        if (host.current() == null) {
            host.toMain();
        }
        GoodsDetailActivity.show(host.current(), "g1");
        // follow returns the activity the launch opened; the cast fails the test if that activity
        // is of another class.
        return (GoodsDetailActivity) host.follow();
    }

    private String sent() {
        // Joins each recorded request's text with newlines, so one contains() call can search
        // every URL and parameter sent.
        return server.requests().stream().map(Object::toString).collect(Collectors.joining("\n"));
    }

    @Test
    public void showsTheGoodsItsReviewAndItsRecommendation() throws Exception {
        GoodsDetailActivity screen = open();

        // The whole view tree is searched, and one text from each reply proves that all three
        // replies were loaded into the screen.
        List<String> texts = AppHost.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("红烧肉"));
        assertTrue(texts.toString(), texts.contains("老王饭店"));
        assertTrue(texts.toString(), texts.contains("不错"));
        assertTrue(texts.toString(), texts.contains("糖醋排骨"));
        // The detail request must carry the goods id the screen was opened with.
        assertTrue(server.requests().toString(), server.requests().toString().contains("goodsid=g1"));
    }

    @Test
    public void addingToTheCartShowsTheCountAndTheShopTotal() throws Exception {
        GoodsDetailActivity screen = open();

        // One add puts a single g1 in the cart. The bar then shows count 1 and total 20.00
        // (oldprice 20 × 1), and the add button's label becomes the checkout label.
        host.tap("tv_add_cart");

        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_shop_number)).getText().toString());
        assertEquals("20.00", ((TextView) screen.findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals("去结算", ((TextView) screen.findViewById(R.id.tv_add_cart)).getText().toString());
        // The static cart itself holds the goods, not only the bar's text.
        assertEquals(1, ShopCartFragment.getGoodsCount("g1"));
    }

    @Test
    public void buyNowTakesTheChosenCountToTheOrderConfirmation() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        open();

        host.tap("iv_buy");
        // The count dialog starts at 1, so one tap on plus must make it 2.
        Dialog dialog = AppHost.openDialog();
        host.tap("iv_goods_add");
        assertEquals("2", ((TextView) dialog.findViewById(R.id.tv_goods_buy_count)).getText().toString());
        Activity confirm = host.tap("iv_ok");

        assertTrue(confirm.getClass().getName(), confirm instanceof OrderConfirmActivity);
        // The chosen count travels to the confirmation as buyCount inside the shopCartItem JSON
        // extra. Buying now leaves the cart at count 0.
        assertTrue(confirm.getIntent().getStringExtra("shopCartItem").contains("\"buyCount\":2"));
        assertEquals(0, ShopCartFragment.getGoodsCount("g1"));
    }

    @Test
    public void aFailedDetailReplyShowsTheServerMessageAndCloses() throws Exception {
        host.toMain();
        // This test skips open() so that only the failing detail reply, code 101 with a msg, is in
        // place. The screen must show that msg as a toast and finish.
        SignIn.serve(folder.getRoot(), HOST + "goods/goodsContent.action", "{\"code\":101,\"msg\":\"商品已下架\"}");
        GoodsDetailActivity.show(host.current(), "g1");
        Activity screen = host.follow();

        assertTrue(screen.isFinishing());
        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectingSendsTheCollectAndSaysSo() throws Exception {
        // The collect reply is served before open, so the tap finds it ready.
        SignIn.serve(folder.getRoot(), HOST + "goods/insertGoodsEnshrine.action", "{\"code\":100}");
        SignIn.signIn(host, folder.getRoot());
        open();

        host.tap("iv_collect");

        // The collect request must carry the signed-in member id as userid.
        assertTrue(sent(), sent().contains("goods/insertGoodsEnshrine.action?") && sent().contains("userid=" + SignIn.MEMBER_ID));
        assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectingSignedOutAsksForLoginAndTheLoginReloadsTheGoods() throws Exception {
        // Without signIn, these login and user-info replies let the login screen's submit succeed
        // with the same member id used elsewhere.
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/Api/loginCheck", "{\"code\":49000,\"result\":{"
                + "\"memberid\":\"" + SignIn.MEMBER_ID + "\",\"hashCode\":\"" + SignIn.HASH + "\"}}");
        SignIn.serve(folder.getRoot(), "test.backend.example/wuwuInterface/AppCus/myInfor", "{\"code\":49000,\"result\":" + SignIn.USER + "}");
        open();

        // Signed out, tapping collect opens the login screen instead of sending the collect.
        Activity login = host.tap("iv_collect");
        assertTrue(login.getClass().getName(), login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.ed_lg_user)).setText("zhang");
        ((EditText) login.findViewById(R.id.ed_lg_pwd)).setText("secret");
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        host.tap("btn_login");

        // After login the detail is fetched again with userid, and either order of the query
        // parameters passes.
        assertTrue(sent(), sent().contains("goods/goodsContent.action?goodsid=g1&userid=" + SignIn.MEMBER_ID)
                || sent().contains("goods/goodsContent.action?userid=" + SignIn.MEMBER_ID));
    }

    @Test
    public void thePhotosButtonShowsTheGoodsPhotosInAPager() throws Exception {
        // A detail reply with two pictures and no review or recommendation replies; the pager's
        // counter must read 1/2 for the first of two photos.
        SignIn.serve(folder.getRoot(), HOST + "goods/goodsContent.action", "{\"code\":100,\"result\":{\"goodsid\":\"g1\","
                + "\"shopid\":\"s1\",\"NAME\":\"红烧肉\",\"oldprice\":20,\"classify\":1,\"role\":1,\"picList\":[\"a.jpg\",\"b.jpg\"]}}");
        host.toMain();
        GoodsDetailActivity.show(host.current(), "g1");
        host.follow();

        host.tap("show_photos");

        Dialog dialog = AppHost.openDialog();
        List<String> texts = AppHost.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("1/2"));
    }

    @Test
    public void theCartPopupsPlusRaisesTheCountAndTheTotal() throws Exception {
        GoodsDetailActivity screen = open();
        host.tap("tv_add_cart");

        // After adding, this plus is the one in the cart popup. A count of 2 makes the bar total
        // 40.00 (20 × 2).
        host.tap("iv_goods_add");

        assertEquals(2, ShopCartFragment.getGoodsCount("g1"));
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_shop_number)).getText().toString());
        assertEquals("40.00", ((TextView) screen.findViewById(R.id.tv_total_price)).getText().toString());
    }

    @Test
    public void sharingOffersThePlatformsAndACancelledShareEarnsNoDraw() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        open();

        host.tap("iv_share");
        // The share board is an AlertDialog whose first list item is the first platform offered.
        AlertDialog board = (AlertDialog) AppHost.openDialog();
        assertEquals("微信", board.getListView().getAdapter().getItem(0));
        // Clicking the first platform and settling stands for a share that is cancelled. The test
        // expects no draw-count request and no toast about extra draws.
        board.getListView().performItemClick(null, 0, 0);
        host.settle();

        assertTrue(sent(), !sent().contains("award36/awd/addUserNum"));
        assertTrue(!"成功增加抽奖次数！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aReviewWhoseAuthorHasNoAvatarStillShows() throws Exception {
        // The review reply carries a headUrl with no avatar, and the review's content must still
        // render.
        SignIn.serve(folder.getRoot(), HOST + "goods/goodsContent.action", GOODS);
        SignIn.serve(folder.getRoot(), HOST + "comment/goodsComment.action", "{\"code\":100,\"result\":{\"total\":1,"
                + "\"evaluateList\":[{\"id\":\"e1\",\"username\":\"小李\",\"headUrl\":\"\",\"content\":\"不错\",\"mark\":4.5}]}}");
        host.toMain();
        GoodsDetailActivity.show(host.current(), "g1");
        Activity screen = host.follow();

        assertTrue(AppHost.texts(screen.getWindow().getDecorView()).contains("不错"));
    }
}
