/*
 * Opens ShopMapActivity from the goods page's location row and checks its two paths. With a stored
 * user position, the route button leads to a JSWebActivity whose url runs from that position to
 * the shop's coordinates and name. With no position stored, the map shows a toast and finishes.
 * Each test sets or removes the position in MApplication's cache before the goods page opens.
 */
package com.dradatra.hqj.view.acti.business.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetailActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The shop on a map, from the goods page; with no map app installed the route opens Baidu's web page. */
@RunWith(RobolectricTestRunner.class)
public class ShopMapActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void withNoMapAppTheRouteOpensTheWebDirections() throws Exception {
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/goods/goodsContent.action", "{\"code\":100,\"result\":{"
                + "\"goodsid\":\"g1\",\"shopid\":\"s1\",\"NAME\":\"红烧肉\",\"shopname\":\"老王饭店\",\"classify\":1,\"role\":1,"
                + "\"latitude\":\"39.92\",\"longitude\":\"116.41\",\"address\":\"长安街1号\"}}");
        // toMain gives the detail screen a current screen to launch from.
        host.toMain();
        // Where the app keeps the user's last known position ("lon,lat") once it has located them.
        MApplication.getAcache().put("locationMsg", "116.40,39.91");
        GoodsDetailActivity.show(host.current(), "g1");
        host.follow();
        // The location row opens the map screen for the shop in the detail reply.
        Activity map = host.tap("location_layout");
        assertTrue(map.getClass().getName(), map instanceof ShopMapActivity);

        // With no map app present, the route button opens the web directions page.
        Activity web = host.tap("layout_look_for_route");

        assertTrue(web.getClass().getName(), web instanceof JSWebActivity);
        String url = web.getIntent().getStringExtra("url");
        // The cache stores lon,lat as 116.40,39.91, but the url's origin reads lat,lng as
        // 39.91,116.40. The destination uses the detail's latitude 39.92 and longitude 116.41,
        // followed by the shop name.
        assertTrue(url, url.startsWith("http://api.map.baidu.com/direction?origin=latlng:39.91,116.40"));
        assertTrue(url, url.contains("destination=latlng:39.92,116.41|name:老王饭店"));
    }

    @Test
    public void beforeAnyPositionIsKnownTheMapSaysSoAndCloses() throws Exception {
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/goods/goodsContent.action", "{\"code\":100,\"result\":{"
                + "\"goodsid\":\"g1\",\"shopid\":\"s1\",\"NAME\":\"红烧肉\",\"shopname\":\"老王饭店\",\"classify\":1,\"role\":1,"
                + "\"latitude\":\"39.92\",\"longitude\":\"116.41\",\"address\":\"长安街1号\"}}");
        host.toMain();
        // The position is removed rather than set, so the map finds none.
        MApplication.getAcache().remove("locationMsg");
        GoodsDetailActivity.show(host.current(), "g1");
        host.follow();

        Activity map = host.tap("location_layout");

        assertTrue(map.getClass().getName(), map instanceof ShopMapActivity);
        // The map screen still opens, then finishes at once and shows the toast.
        assertTrue(map.isFinishing());
        assertEquals("未获取到当前位置", ShadowToast.getTextOfLatestToast());
    }
}
