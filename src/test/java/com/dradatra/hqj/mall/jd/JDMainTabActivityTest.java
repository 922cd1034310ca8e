/*
 * Robolectric tests for the goods screen opened from the home page icon. Before each test the
 * goods list call gets one canned item. openJd signs in and taps the icon. The tests check the
 * first category's request and items, the click-through that asks for a link before opening the
 * web screen, and that a price sort sends a new request.
 */
package com.dradatra.hqj.mall.jd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** JD goods from the home page: the first category's goods, opening one, and sorting. */
@RunWith(RobolectricTestRunner.class)
public class JDMainTabActivityTest extends BackendTest {

    /**
     * Prefix under which the canned replies for the goods backend are registered.
     */
    private static final String JD = "test.backend.example_8080/jd/";

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        // One good with price 99 and couponPrice 89. The screen is expected to show "¥89.00",
        // which is the coupon price with two decimals.
        SignIn.serve(folder.getRoot(), JD + "cull", "{\"code\":49000,\"result\":{\"total\":1,\"goods\":[{\"skuId\":\"k1\","
                + "\"skuName\":\"京东好锅\",\"shopName\":\"锅店\",\"price\":99,\"couponPrice\":89,\"materialUrl\":\"item.jd.example/k1\"}]}}");
    }

    private Activity openJd() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        host.back();
        return host.tap("icon_jd");
    }

    /**
     * URL of the most recent goods-list request: reduce keeps the later of each pair. get() throws
     * NoSuchElementException if none was sent.
     */
    private String lastCull() {
        return server.requests().stream().filter(r -> r.url.contains("/jd/cull")).reduce((a, b) -> b).get().url;
    }

    /**
     * Returns the first shown RecyclerView in depth-first order. A hidden one is passed over, but
     * its children are still searched because it is a ViewGroup.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theFirstCategoryShowsItsGoodsAndAGoodOpensItsPage() throws Exception {
        // The web screen must receive the clickURL from this reply, not the item's materialUrl.
        SignIn.serve(folder.getRoot(), JD + "getJdUrl", "{\"code\":49000,\"result\":{\"clickURL\":\"https://u.jd.example/k1\"}}");
        Activity jd = openJd();

        assertTrue(jd.getClass().getName(), jd instanceof JDMainTabActivity);
        List<String> texts = AppHost.texts(jd.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("好券商品") && texts.contains("锅店") && texts.contains("¥89.00"));
        // The opening load asks for category 1, page 1, 20 items, sort 4 descending.
        assertTrue(server.requests().toString(), server.requests().toString()
                .contains("jd/cull?mobile=13800000000&category=1&pageIndex=1&pageSize=20&sort=4&sortBy=desc"));

        // Position 0 is the only good in the canned list.
        recycler(jd.getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView.performClick();
        host.settle();
        Activity web = host.follow();

        assertTrue(web.getClass().getName(), web instanceof JSWebActivity);
        assertEquals("https://u.jd.example/k1", web.getIntent().getStringExtra("url"));
    }

    @Test
    public void sortingByLowestPriceReloadsTheCategory() throws Exception {
        openJd();

        host.tap("iv_sort");
        // The sort options sit in a PopupWindow, reached through Robolectric's shadow of the
        // application, which keeps the latest popup shown.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rb_price_low).performClick();
        host.settle();

        // After the sort, the latest request must be for category 1 again from page 1, with sort 1
        // ascending.
        assertTrue(lastCull(), lastCull().contains("category=1&pageIndex=1&pageSize=20&sort=1&sortBy=asc"));
    }
}
