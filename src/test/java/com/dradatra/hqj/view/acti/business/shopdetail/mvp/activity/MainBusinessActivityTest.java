/*
 * Opens shop pages in three ways: from the goods page's shop link, by shop id through
 * showMainBusiness, or by merchant id through an intent extra. Each way runs against canned
 * replies for the shop, its goods list and any tab data. The openShop helper registers the goods,
 * shop and goods-list replies, makes sure a screen exists, opens goods g1 and taps its shop link,
 * so a test varies only the shop reply. The tests then check the page text, the cart count and
 * cart dialog, and the comment and detail tabs held as ViewPager pages. They also check where room
 * booking and a web shop lead.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetail;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetailActivity;
import com.dradatra.hqj.view.acti.business.goodsdetail.HotelOrderSubmitActivity;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.Comment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment.CommentFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment.ShopDetailFragment;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The shop page, opened from a goods page: the shop and its goods by category; a refused shop closes. */
@RunWith(RobolectricTestRunner.class)
public class MainBusinessActivityTest extends BackendTest {

    static final String HOST = "shoptest.corp.example/";

    private final AppHost host = new AppHost();

    /**
     * The same result code 1100 that the goods-list replies carry, with shop s1 matching goods
     * g1's shopid.
     */
    static final String SHOP = "{\"resultCode\":1100,\"resultMsg\":{\"id\":\"s1\",\"name\":\"老王饭店\",\"memberid\":\"m1\","
            + "\"role\":1,\"classify\":1,\"address\":\"长安街1号\",\"picturelist\":[]}}";

    /**
     * All three replies are registered before any screen is opened from here.
     */
    private Activity openShop(String shopReply) throws Exception {
        SignIn.serve(folder.getRoot(), HOST + "goods/goodsContent.action", "{\"code\":100,\"result\":{\"goodsid\":\"g1\","
                + "\"shopid\":\"s1\",\"NAME\":\"红烧肉\",\"shopname\":\"老王饭店\",\"oldprice\":20,\"classify\":1,\"role\":1}}");
        SignIn.serve(folder.getRoot(), HOST + "shop/shopContent.action", shopReply);
        SignIn.serve(folder.getRoot(), HOST + "shop/shopgoodslist.action", "{\"resultCode\":1100,\"resultMsg\":[{\"key\":\"热菜\","
                + "\"value\":[{\"id\":\"g1\",\"name\":\"红烧肉\",\"oldprice\":20,\"price\":18}]}]}");
        // Tests that have already signed in keep their current screen; the rest get the main
        // screen, so GoodsDetailActivity.show has a context to start from.
        if (host.current() == null) {
            host.toMain();
        }
        GoodsDetailActivity.show(host.current(), "g1");
        host.follow();
        // Tapping the goods page's shop link returns the shop page that the rest of each test
        // inspects.
        return host.tap("shop_layout");
    }

    @Test
    public void showsTheShopAndItsGoodsByCategory() throws Exception {
        // The same content as SHOP, written out.
        Activity shop = openShop("{\"resultCode\":1100,\"resultMsg\":{\"id\":\"s1\",\"name\":\"老王饭店\",\"memberid\":\"m1\","
                + "\"role\":1,\"classify\":1,\"address\":\"长安街1号\",\"picturelist\":[]}}");

        assertTrue(shop.getClass().getName(), shop instanceof MainBusinessActivity);
        List<String> texts = AppHost.texts(shop.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("老王饭店"));
        assertTrue(texts.toString(), texts.contains("热菜"));
        // The shop id reaches the server as a shopid parameter.
        assertTrue(server.requests().toString(), server.requests().toString().contains("shopid=s1"));
    }

    @Test
    public void aRefusedShopShowsTheServerHintAndCloses() throws Exception {
        // Only the shop reply changes: code 1101 with a hint in place of shop data.
        Activity shop = openShop("{\"resultCode\":1101,\"resultHint\":\"店铺已关闭\"}");

        assertEquals("店铺已关闭", ShadowToast.getTextOfLatestToast());
        assertTrue(shop.isFinishing());
    }

    @Test
    public void addingAGoodsFromTheListPutsItInTheCart() throws Exception {
        // No @Before clears the cart in this class, so the tests that count cart goods clear it
        // first.
        ShopCartFragment.clear();
        Activity shop = openShop(SHOP);

        host.tap("iv_num_add");

        // One tap adds one unit, which shows both in the cart and in the row's own counter.
        assertEquals(1, ShopCartFragment.getGoodsCount("g1"));
        assertEquals("1", ((TextView) shop.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void openedByItsMerchantTheShopPageCountsItsGoodsInTheCart() throws Exception {
        ShopCartFragment.clear();
        // Opening by merchant id asks the by-mid shop URL, so SHOP is served there rather than at
        // shopContent.
        SignIn.serve(folder.getRoot(), HOST + "shop/shopContentByMid.action", SHOP);
        SignIn.serve(folder.getRoot(), HOST + "shop/shopgoodslist.action", "{\"resultCode\":1100,\"resultMsg\":[{\"key\":\"热菜\","
                + "\"value\":[{\"id\":\"g1\",\"name\":\"红烧肉\",\"oldprice\":20,\"price\":18}]}]}");
        host.toMain();
        GoodsDetail goods = new Gson().fromJson("{\"goodsid\":\"g1\",\"shopid\":\"s1\",\"NAME\":\"红烧肉\","
                + "\"shopname\":\"老王饭店\",\"oldprice\":20,\"classify\":1,\"role\":1}", GoodsDetail.class);
        // The same goods is added twice: one kind, two units.
        ShopCartFragment.add(goods);
        ShopCartFragment.add(goods);

        Activity shop = host.start(new Intent(host.current(), MainBusinessActivity.class).putExtra("mid", "m1"));

        // The shop's badge counts units and shows 2, where the cart's checkout label would count 1
        // kind.
        assertEquals("2", ((TextView) shop.findViewById(R.id.shop_number)).getText().toString());
    }

    @Test
    public void theCommentsTabListsTheShopsReviews() throws Exception {
        SignIn.serve(folder.getRoot(), HOST + "comment/shopComment.action", "{\"resultCode\":100,\"resultMsg\":{"
                + "\"total\":1,\"totalcount\":1,\"good\":1,\"evaluateList\":[{\"username\":\"小李\",\"content\":\"味道很好\",\"mark\":5}]}}");
        Activity shop = openShop(SHOP);

        ((ViewPager) shop.findViewById(R.id.vp_shop_detail_list)).setCurrentItem(2);
        host.settle();

        CommentFragment comments = null;
        // The last CommentFragment found is kept; if none is attached, comments stays null and the
        // next line throws.
        for (Fragment page : ((FragmentActivity) shop).getSupportFragmentManager().getFragments()) {
            if (page instanceof CommentFragment) {
                comments = (CommentFragment) page;
            }
        }
        RecyclerView list = comments.getView().findViewById(R.id.rv_recommend_list);
        List<?> shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals(1, shown.size());
        assertEquals("味道很好", ((Comment.EvaluateListBean) shown.get(0)).getContent());
        // One of the reply's counts, all 1 here, is expected to appear as (1).
        assertTrue(AppHost.texts(comments.getView()).contains("(1)"));
    }

    @Test
    public void theGoodsListTakesTheServersZeroOrOneHeadGoodsFlag() throws Exception {
        SignIn.serve(folder.getRoot(), HOST + "shop/shopContent.action", SHOP);
        // g1 carries isheadgoods 1 and g2 carries 0; both values must parse, and both goods stay
        // in the list.
        SignIn.serve(folder.getRoot(), HOST + "shop/shopgoodslist.action", "{\"resultCode\":1100,\"resultMsg\":[{\"key\":\"热菜\","
                + "\"value\":[{\"id\":\"g1\",\"name\":\"红烧肉\",\"oldprice\":20,\"price\":18,\"isheadgoods\":1},"
                + "{\"id\":\"g2\",\"name\":\"清蒸鱼\",\"oldprice\":30,\"price\":25,\"isheadgoods\":0}]}]}");
        host.toMain();

        MainBusinessActivity.showMainBusiness(host.current(), "s1", "1");

        RecyclerView goods = host.follow().findViewById(R.id.rv_goods_list);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size());
    }

    @Test
    public void aHotelListsItsRoomsAndBookingOneOpensTheBookingForm() throws Exception {
        SignIn.serve(folder.getRoot(), HOST + "shop/shopContent.action", "{\"resultCode\":1100,\"resultMsg\":{\"id\":\"h1\","
                + "\"name\":\"如家酒店\",\"memberid\":\"m9\",\"role\":1,\"classify\":2,\"picturelist\":[]}}");
        SignIn.serve(folder.getRoot(), HOST + "shop/shopgoodslist.action", "{\"resultCode\":1100,\"resultMsg\":[{\"key\":\"客房\","
                + "\"value\":[{\"id\":\"r1\",\"name\":\"大床房\",\"oldprice\":200,\"price\":180}]}]}");
        // The test signs in before opening, so showMainBusiness starts from the signed-in screen.
        SignIn.signIn(host, folder.getRoot());
        MainBusinessActivity.showMainBusiness(host.current(), "h1", "1");
        Activity shop = host.follow();
        assertTrue(AppHost.texts(shop.getWindow().getDecorView()).contains("大床房"));

        Activity form = host.tap("btn_pre");

        assertTrue(form.getClass().getName(), form instanceof HotelOrderSubmitActivity);
        // The room id r1 from the goods-list reply is passed to the form as the goodsID extra.
        assertEquals("r1", form.getIntent().getStringExtra("goodsID"));
    }

    @Test
    public void theCartButtonOpensTheCartDialogWithThisShopsGoodsAndItsCheckout() throws Exception {
        ShopCartFragment.clear();
        SignIn.signIn(host, folder.getRoot());
        Activity shop = openShop(SHOP);
        // One unit of g1 is added so the cart dialog has something from this shop to list.
        host.tap("iv_num_add");

        host.tap("btn_cart");

        Dialog cart = AppHost.openDialog();
        assertNotNull(cart);
        assertTrue(AppHost.texts(cart.getWindow().getDecorView()).toString(),
                AppHost.texts(cart.getWindow().getDecorView()).contains("红烧肉"));
        Activity confirm = host.tap("btn_pay_soon");
        // The screen is compared by class name rather than by type.
        assertEquals("com.dradatra.hqj.view.acti.business.order.OrderConfirmActivity", confirm.getClass().getName());
    }

    @Test
    public void theDetailTabRecommendsShopsAndAWebShopOpensAsAPage() throws Exception {
        // There are two recommended shops: s2 with roleid 1, and w1 with roleid 6 and a shop_murl;
        // only the second carries a web address.
        SignIn.serve(folder.getRoot(), HOST + "shop/shoprecommendlist.action", "[{\"id\":\"s2\",\"name\":\"隔壁餐厅\",\"roleid\":1},"
                + "{\"id\":\"w1\",\"name\":\"网上商城\",\"roleid\":6,\"shop_murl\":\"http://web.example/shop\"}]");
        Activity shop = openShop(SHOP);
        ((ViewPager) shop.findViewById(R.id.vp_shop_detail_list)).setCurrentItem(1);
        host.settle();

        ShopDetailFragment detail = null;
        for (Fragment page : ((FragmentActivity) shop).getSupportFragmentManager().getFragments()) {
            if (page instanceof ShopDetailFragment) {
                detail = (ShopDetailFragment) page;
            }
        }
        RecyclerView grid = detail.getView().findViewById(R.id.rv_recommend);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Position 1 is w1, the entry with a shop_murl.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity web = host.follow();

        assertTrue(web.getClass().getName(), web instanceof JSWebActivity);
        // The shop_murl value reaches the web screen unchanged as its url extra.
        assertEquals("http://web.example/shop", web.getIntent().getStringExtra("url"));
    }
}
