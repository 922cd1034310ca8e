/*
 * Opens the collections screen for a signed-in member against canned list replies and reads its
 * two pages, goods and shops, straight from their adapters. The rows helper turns a fragment and a
 * list id into the adapter's data, so the checks compare parsed beans rather than on-screen text.
 * One test checks both lists and the user id sent. The other deletes a collected goods and checks
 * the request and the emptied list.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.GoodsCollectionBean;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopCollectionBean;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment.GoodsCollectionFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment.ShopCollectionFragment;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** My collections: the collected goods and the collected shops of the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest extends BackendTest {

    static final String HOST = "shoptest.corp.example/";

    private final AppHost host = new AppHost();

    private static List<?> rows(Fragment page, int listId) {
        // The helper assumes the fragment's view exists and that the list's adapter is a
        // BaseQuickAdapter. getData is the list the adapter displays, so a removed row is gone
        // from it.
        RecyclerView list = page.getView().findViewById(listId);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    @Test
    public void listsTheCollectedGoodsAndShops() throws Exception {
        SignIn.serve(folder.getRoot(), HOST + "goods/goodsEnshrineList.action", "{\"resultCode\":300,\"resultMsg\":{"
                + "\"totalCount\":1,\"goodsList\":[{\"id\":\"g1\",\"goodsname\":\"红烧肉\",\"shopname\":\"老王饭店\",\"price\":20}]}}");
        SignIn.serve(folder.getRoot(), HOST + "goods/shopEnshrineList.action", "{\"resultCode\":400,\"resultMsg\":{"
                + "\"totalCount\":1,\"shopList\":[{\"id\":\"s1\",\"name\":\"老王饭店\",\"percapita\":\"30\"}]}}");
        SignIn.signIn(host, folder.getRoot());

        FragmentActivity screen = (FragmentActivity) host.start(new Intent(host.current(), MyCollectionActivity.class));

        List<?> goods = null;
        List<?> shops = null;
        // Fragments are matched by type, so their order inside the screen does not matter; a
        // missing page leaves its list null, and the size check then throws.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof GoodsCollectionFragment) {
                goods = rows(page, R.id.rv_goods);
            } else if (page instanceof ShopCollectionFragment) {
                shops = rows(page, R.id.rv_shop);
            }
        }
        assertEquals(1, goods.size());
        assertEquals("红烧肉", ((GoodsCollectionBean.GoodsListBean) goods.get(0)).getGoodsname());
        assertEquals(1, shops.size());
        assertEquals("老王饭店", ((ShopCollectionBean.ShopListBean) shops.get(0)).getName());
        // The collection requests carry the signed-in member's id as userid.
        assertTrue(server.requests().toString(), server.requests().toString().contains("userid=" + SignIn.MEMBER_ID));
    }

    @Test
    public void deletingACollectedGoodsTellsTheServerAndDropsTheRow() throws Exception {
        SignIn.serve(folder.getRoot(), HOST + "goods/goodsEnshrineList.action", "{\"resultCode\":300,\"resultMsg\":{"
                + "\"totalCount\":1,\"goodsList\":[{\"id\":\"g1\",\"goodsname\":\"红烧肉\",\"shopname\":\"老王饭店\",\"price\":20}]}}");
        SignIn.serve(folder.getRoot(), HOST + "goods/updateGoodsEnshrine.action", "{\"resultCode\":100}");
        SignIn.signIn(host, folder.getRoot());
        FragmentActivity screen = (FragmentActivity) host.start(new Intent(host.current(), MyCollectionActivity.class));
        Fragment goods = null;
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof GoodsCollectionFragment) {
                goods = page;
            }
        }

        // This clicks the first rl_delete in the goods page, here the only row, g1; settle then
        // lets the request and the list update finish.
        goods.getView().findViewById(R.id.rl_delete).performClick();
        host.settle();

        // The check is a plain substring match, so the query must hold userid and then goodsid, in
        // that order.
        assertTrue(server.requests().toString(), server.requests().toString().contains("goods/updateGoodsEnshrine.action?userid="
                + SignIn.MEMBER_ID + "&goodsid=g1"));
        // The row is dropped from the adapter's data, not just hidden.
        assertEquals(0, rows(goods, R.id.rv_goods).size());
    }
}
