/*
 * Tests the discover tab of the main screen: its pager starts on the map and moves to the shop
 * list when rbtn_list is tapped. The first test serves the shop list, switches to the list and
 * taps a row to open that shop. The second gives the device a GPS fix and checks the map page and
 * its shop request. Both tests reach the main screen with toMain and open tab 1 through MainPages.
 */
package com.dradatra.hqj.view.fragment.page.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.fragment.page.MainPages;
import com.dradatra.hqj.view.fragment.page.business.adapter.PageAdapter;
import com.dradatra.hqj.view.fragment.page.business.fragment.MapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The discover tab: its pager shows the map first and the shop list on 列表. */
@RunWith(RobolectricTestRunner.class)
public class PageBusinessFragmentTest extends BackendTest {

    @Test
    public void theDiscoverTabShowsTheShopsAndARowOpensItsShop() throws Exception {
        // The reply is a bare JSON array, not an object with a result field.
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/shop/queryShopAllList.action",
                "[{\"id\":\"b1\",\"name\":\"甲店\",\"roleid\":1,\"address\":\"一路1号\",\"distance\":1.5}]");
        AppHost host = new AppHost();
        host.toMain();

        View page = MainPages.open(host, 1);
        MainPages.click(host, MainPages.view(1, "rbtn_list"));

        assertEquals(1, ((ViewPager) MainPages.view(1, "viewpager")).getCurrentItem());
        // page is the tab's whole view, so its texts include the list fragment inside the pager.
        assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).contains("甲店"));
        RecyclerView list = (RecyclerView) MainPages.view(1, "rl_business_list");
        Activity shop = MainPages.click(host, list.getChildAt(0));
        assertTrue(shop.getClass().getName(), shop instanceof MainBusinessActivity);
        assertEquals("b1", shop.getIntent().getStringExtra("id"));
        // roleid is served as the number 1 but arrives as the string extra "1".
        assertEquals("1", shop.getIntent().getStringExtra("roleid"));
    }

    @Test
    public void theMapComesFirstAndAsksForTheShopsAroundTheFix() throws Exception {
        // The fix is longitude 121.47, latitude 31.23; the transformation reply below gives 121.48
        // and 31.24.
        MainPages.locateAt(121.47, 31.23);
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/coordinate/transformation.action",
                "{\"resultCode\":0,\"resultMsg\":{\"longitude\":121.48,\"latitude\":31.24}}");
        AppHost host = new AppHost();
        host.toMain();

        MainPages.open(host, 1);

        ViewPager pager = (ViewPager) MainPages.view(1, "viewpager");
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((RadioButton) MainPages.view(1, "rbtn_map")).isChecked());
        assertTrue(((PageAdapter) pager.getAdapter()).getItem(0) instanceof MapFragment);
        // The map request carries the fix as given, 121.47 and 31.23, not the transformed 121.48
        // and 31.24, along with zoom 14.
        assertTrue(server.requests().toString(), server.requests().toString().contains("shop/queryShopAllMap.action?lon=121.47&lat=31.23&zoom=14"));
    }
}
