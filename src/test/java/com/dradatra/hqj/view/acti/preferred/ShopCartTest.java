/*
 * Checks that goods added from the detail screen opened with the extra yx_type set to 1 are
 * counted in ShopCart under type 1, with nothing under type 0. The cart is cleared before signing
 * in so that counts left by an earlier test in the same JVM cannot leak into this one.
 */
package com.dradatra.hqj.view.acti.preferred;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetailActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Goods of a 优选 shop go to the in-memory preferred cart, not the regular one. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        // The preferred cart lives in memory only; a new process starts with it empty.
        PreferredShopCart.clear();
        SignIn.signIn(host, folder.getRoot());
    }

    @Test
    public void aPreferredGoodsIsAddedToThePreferredCart() throws Exception {
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/goods/goodsContent.action", "{\"code\":0,\"result\":{\"goodsid\":\"g1\","
                + "\"shopid\":\"s7\",\"name\":\"优选苹果\",\"price\":5,\"oldprice\":6,\"role\":1,\"classify\":1}}");
        // The served reply gives goods g1 of shop s7; yx_type 1 on the intent is what routes the
        // add to the preferred cart.
        host.start(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", "g1").putExtra("yx_type", 1));

        host.tap("tv_add_cart");

        // The first argument selects the cart, 1 for the one fed from yx_type 1 and 0 for the
        // regular one: a single tap gives one of g1 and one item for shop s7, taken from the
        // served shopid, while the regular cart stays at zero.
        assertEquals(1, ShopCart.getGoodsCount(1, "g1"));
        assertEquals(1, ShopCart.getGoodsItemsCount(1, "s7"));
        assertEquals(0, ShopCart.getGoodsCount(0, "g1"));
    }
}
