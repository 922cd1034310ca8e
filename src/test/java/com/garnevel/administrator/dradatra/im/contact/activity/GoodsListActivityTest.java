/*
 * Tests the goods picker opened from a chat's "+" panel. It takes the partner's shopid from the
 * user's extension JSON, pages through that shop's goods on the IM shop server, and returns the
 * tapped goods as a Serializable result. prepare signs in, registers the user "shop-goods" with
 * shopid 55 and serves one page holding one item. Individual tests replace or delete that response
 * to cover empty, failing and multi-page replies, and one checks the intent that opens the
 * partner's shop.
 */
package com.garnevel.administrator.dradatra.im.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.garnevel.administrator.dradatra.im.ImRun;
import com.garnevel.administrator.dradatra.im.bean.GoodsListItemBean;
import com.garnevel.administrator.dradatra.im.contact.activity.adapter.GoodsListAdapter;
import com.netease.nimlib.standin.NimStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** Picking goods of the chat partner's shop, from the chat's "+" panel. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        ImRun.signIn(host, folder.getRoot());
        // The last argument is the user's extension JSON, and its shopid is what the goods query
        // uses.
        NimStore.putUser("shop-goods", "好店", null, null, "{\"shopid\":\"55\"}");
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "im/qryGoodsList.action", "{\"resultCode\":100,\"resultMsg\":{\"list\":"
                + "[{\"id\":\"g1\",\"goodsname\":\"苹果\",\"price\":100,\"discountprice\":20,\"mainpicture\":\"\"}],\"total\":1}}");
    }

    @Test
    public void theShopsGoodsAreListedAndTheTappedOneIsReturned() {
        ImRun.openChat(host, "shop-goods");
        Activity list = ImRun.tapAction(host, "商品");

        assertTrue(list.getClass().getName(), list instanceof GoodsListActivity);
        List<String> texts = AppHost.texts(list.getWindow().getDecorView());
        // price 100 minus discountprice 20 is shown as "￥80.00".
        assertTrue(texts.toString(), texts.contains("苹果") && texts.contains("￥80.00"));
        // The first request uses the partner's shopid, pageNum 1 and pageSize 10.
        assertTrue(server.requests().toString(), server.requests().toString().contains("im/qryGoodsList.action?shopid=55&pageNum=1&pageSize=10"));

        host.tap("btn_send");
        // The goods come back under the "goods" extra with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        GoodsListItemBean goods = (GoodsListItemBean) shadowOf(list).getResultIntent().getSerializableExtra("goods");
        assertEquals("g1", goods.getId());
        // The served item has no shopid, so the screen fills in the partner's 55 before returning
        // it.
        assertEquals("55", goods.getShopid());
    }

    @Test
    public void theShopButtonOpensThePartnersShop() {
        ImRun.openChat(host, "shop-goods");
        ImRun.tapAction(host, "商品");

        host.current().findViewById(ImRun.id("iv_shop")).performClick();

        // peek leaves the intent queued; only its contents are checked.
        Intent shop = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // The shop is opened by an implicit action, and resolveActivity shows which activity in
        // the app answers it.
        assertEquals("android.intent.action.MainBusinessActivity", shop.getAction());
        assertEquals("55", shop.getStringExtra("id"));
        assertEquals("com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity",
                shop.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
    }

    @Test
    public void aPartnerWithoutShopInfoClosesTheListWithAToast() {
        // A null extension gives the partner no shopid.
        NimStore.putUser("plain-user", "某人", null, null, null);
        ImRun.openChat(host, "plain-user");

        Activity list = ImRun.tapAction(host, "商品");

        assertEquals("获取商家信息失败", ShadowToast.getTextOfLatestToast());
        // Without a shopid the list finishes right away after the toast.
        assertTrue(list.isFinishing());
    }

    @Test
    public void aShopWithoutGoodsShowsTheEmptyView() throws Exception {
        // An empty list with total 0 must bring up the empty view.
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "im/qryGoodsList.action", "{\"resultCode\":100,\"resultMsg\":{\"list\":[],\"total\":0}}");
        ImRun.openChat(host, "shop-goods");

        Activity list = ImRun.tapAction(host, "商品");

        assertTrue(AppHost.texts(list.getWindow().getDecorView()).contains("暂无数据"));
    }

    @Test
    public void anUnreachableServerIsReported() throws Exception {
        // Deleting the served response makes the request fail, which is reported as a network
        // toast.
        new File(folder.getRoot(), ImRun.SHOP + "im/qryGoodsList.action").delete();
        ImRun.openChat(host, "shop-goods");

        ImRun.tapAction(host, "商品");

        assertEquals("网络连接失败，请稍候再试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void furtherPagesAreAskedForUntilTheTotalIsLoaded() throws Exception {
        // Ten items fill one page of pageSize 10, and total 15 means a second page is still due.
        StringBuilder page = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            page.append(i == 0 ? "" : ",").append("{\"id\":\"p").append(i).append("\",\"goodsname\":\"货").append(i)
                    .append("\",\"price\":5,\"discountprice\":0}");
        }
        // The same response answers every page, so each request adds ten more items.
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "im/qryGoodsList.action",
                "{\"resultCode\":100,\"resultMsg\":{\"list\":[" + page + "],\"total\":15}}");
        ImRun.openChat(host, "shop-goods");
        Activity list = ImRun.tapAction(host, "商品");
        RecyclerView rows = list.findViewById(ImRun.id("recyclerView"));

        // Scrolling to the last row triggers loading the next page.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        host.settle();
        // The second scroll comes after page 2 raised the count to 20, which is at least the total
        // of 15, so no further page may be asked for.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        host.settle();

        assertTrue(server.requests().toString(), server.requests().toString().contains("pageNum=2&pageSize=10"));
        assertFalse(server.requests().toString(), server.requests().toString().contains("pageNum=3"));
        // One page of 10 plus the second page of 10 gives 20 rows.
        assertEquals(20, ((GoodsListAdapter) rows.getAdapter()).getData().size());
    }
}
