/*
 * Drives the discover tab's shop list under Robolectric against the server that BackendTest
 * provides. Each test serves its canned replies into the test folder with SignIn.serve, builds an
 * AppHost, reaches the main screen and opens the list page with openList. The filter tests go
 * through pick, then read both the header label and the last list request that lastListRequest
 * finds. The other tests read the list's RecyclerView or the latest toast.
 */
package com.dradatra.hqj.view.fragment.page.business.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.fragment.page.MainPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import standin.BackendServer;

/** The shop list of the discover tab: its filters, the rows it opens and an empty reply. */
@RunWith(RobolectricTestRunner.class)
public class NewBusinessListFragmentTest extends BackendTest {

    private static final String LIST = "shoptest.corp.example/shop/queryShopAllList.action";

    /**
     * Walks every recorded request in order and keeps the last one whose URL names the list
     * action, so a later reload wins over the first load. Decoding as UTF-8 lets callers match
     * plain query text. Returns null when the list was never requested.
     */
    private String lastListRequest() throws Exception {
        String found = null;
        for (BackendServer.Request request : server.requests()) {
            if (request.url.contains("queryShopAllList.action")) {
                found = URLDecoder.decode(request.url, "UTF-8");
            }
        }
        return found;
    }

    /** Opens the discover tab's 列表 page and returns its view; the map page has headers of the same ids. */
    private static View openList(AppHost host) {
        MainPages.open(host, 1);
        MainPages.click(host, MainPages.view(1, "rbtn_list"));
        // Page 1 of the pager's adapter is the list fragment. Callers search from its view instead
        // of the whole tab, so they never reach the map page's headers, which share the ids.
        return ((FragmentPagerAdapter) ((ViewPager) MainPages.view(1, "viewpager")).getAdapter()).getItem(1).getView();
    }

    /** Taps a filter header of the list and picks row {@code row} of its drop-down. */
    private static void pick(AppHost host, View page, String header, int row) {
        MainPages.click(host, page.findViewById(MainPages.id(header)));
        // The drop-down is a PopupWindow, so it is taken from the application shadow rather than
        // found among the page's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no drop-down", popup.isShowing());
        ListView rows = popup.getContentView().findViewById(MainPages.id("lv_popwindow"));
        // A null view is passed, with row as both position and id, so the click has only the
        // position to work from.
        rows.performItemClick(null, row, row);
        host.settle();
    }

    @Test
    public void aPickedShopKindFiltersTheListByItsRole() throws Exception {
        AppHost host = new AppHost();
        host.toMain();
        View page = openList(host);

        // Row 1 of the kind drop-down should label the header 认证商家 and put role=5 just before lon=
        // in the next list request.
        pick(host, page, "rl_class2", 1);

        assertEquals("认证商家", ((TextView) page.findViewById(MainPages.id("tv_bussiness"))).getText().toString());
        assertTrue(lastListRequest(), lastListRequest().contains("&role=5&lon="));
    }

    @Test
    public void aPickedAreaFiltersTheListByItsId() throws Exception {
        // Two areas are served, and row 2 is expected to be the second of them, 朝阳区 with id 105.
        // So one row comes before the served areas.
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/shop/queryCityArea.action",
                "{\"resultMsg\":[{\"aliasname\":\"东城区\",\"areaid\":101},{\"aliasname\":\"朝阳区\",\"areaid\":105}]}");
        AppHost host = new AppHost();
        host.toMain();
        View page = openList(host);

        pick(host, page, "rl_class3", 2);

        assertEquals("朝阳区", ((TextView) page.findViewById(MainPages.id("tv_location"))).getText().toString());
        assertTrue(lastListRequest(), lastListRequest().contains("&areaid=105&lon="));
    }

    @Test
    public void aWebShopRowOpensItsWebPage() throws Exception {
        // A shop with roleid 6 carries shop_murl, and its row should open the web page with that
        // value as the url extra.
        SignIn.serve(folder.getRoot(), LIST, "[{\"id\":\"w1\",\"name\":\"网店\",\"roleid\":6,\"shop_murl\":\"http://m.example/w1\"}]");
        AppHost host = new AppHost();
        host.toMain();
        RecyclerView list = openList(host).findViewById(MainPages.id("rl_business_list"));
        Activity web = MainPages.click(host, list.getChildAt(0));

        assertTrue(web.getClass().getName(), web instanceof JSWebActivity);
        assertEquals("http://m.example/w1", web.getIntent().getStringExtra("url"));
    }

    @Test
    public void theEndOfTheListLoadsTheNextPage() throws Exception {
        SignIn.serve(folder.getRoot(), LIST, "[{\"id\":\"b1\",\"name\":\"甲店\",\"roleid\":1}]");
        AppHost host = new AppHost();
        host.toMain();

        RecyclerView list = openList(host).findViewById(MainPages.id("rl_business_list"));

        assertTrue(server.requests().toString(), server.requests().toString().contains("queryShopAllList.action?city=%E5%8C%97%E4%BA%AC&lon=116.364765&lat=39.56743&page=2"));
        // The served reply holds one shop, so more than two items shows that rows beyond the first
        // reply were added.
        assertTrue(String.valueOf(list.getAdapter().getItemCount()), list.getAdapter().getItemCount() > 2);
    }

    @Test
    public void anEmptyListSaysThereIsNoMoreData() throws Exception {
        // An empty array as the first page should raise the no-more-data toast.
        SignIn.serve(folder.getRoot(), LIST, "[]");
        AppHost host = new AppHost();
        host.toMain();

        openList(host);

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("无更多数据"));
    }
}
