/*
 * Exercises the main screen's home page under Robolectric: its feed sections, meeting popup,
 * location and city switch, scan button, shortcut icons, category tabs, topic icons, search bar
 * and unread badge. Each test serves canned backend replies into the test folder, builds one or
 * more AppHost instances and reaches the main screen, signing in first when a feature needs a
 * user. Checks go through MainPages lookups on page 0, the requests recorded by the inherited
 * server (read back with requested), toasts and dialogs. online and the ShanghaiGeocoder shadow
 * set the network and location the app sees.
 */
package com.dradatra.hqj.view.fragment.page.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.MainActivity;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetailActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.city.CityPickerActivity;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.acti.meeting.MeetingWebInfoActivity;
import com.dradatra.hqj.view.acti.sesrch.SearchActivity;
import com.dradatra.hqj.view.acti.shop.ShopClassifyListActivity;
import com.dradatra.hqj.view.fragment.page.MainPages;
import com.dradatra.hqj.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import standin.BackendServer;

/** The home page: its feed, meeting popup, location and city, scan, shortcuts, tabs, topics and search bar. */
@RunWith(RobolectricTestRunner.class)
public class PageMainFragmentTest extends BackendTest {

    /**
     * Prefix for the shop backend's paths, passed to SignIn.serve together with the test folder.
     */
    static final String SHOP = "shoptest.corp.example/";
    /** A 1×1 PNG, for the images the page loads. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /**
     * Returns the last recorded request whose URL contains path, or null if none matched. It is
     * decoded as UTF-8 so Chinese query values can be matched as written.
     */
    private String requested(String path) throws Exception {
        String found = null;
        for (BackendServer.Request request : server.requests()) {
            if (request.url.contains(path)) {
                found = URLDecoder.decode(request.url, "UTF-8");
            }
        }
        return found;
    }

    private static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the active network on the ConnectivityManager shadow with a connected or a
        // disconnected Wi-Fi network, so the app's connectivity checks see that state.
        shadowOf(cm).setActiveNetworkInfo(on
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    /**
     * Presses a button of the open dialog, which must be a platform AlertDialog or the cast fails.
     * It then settles and follows into whatever screen the press started.
     */
    private static void clickDialogButton(AppHost host, int which) {
        ((AlertDialog) AppHost.openDialog()).getButton(which).performClick();
        host.settle();
        host.follow();
    }

    private static android.support.v7.app.AlertDialog supportDialog() {
        Dialog dialog = AppHost.openDialog();
        // Returns null both when no dialog is open and when the open one is the platform kind,
        // since instanceof is false for each.
        return dialog instanceof android.support.v7.app.AlertDialog ? (android.support.v7.app.AlertDialog) dialog : null;
    }

    @Test
    public void theHomePageShowsTheServersFeedAndAGoodsRowOpensItsDetail() throws Exception {
        SignIn.serve(folder.getRoot(), SHOP + "homepage/shopRecommend.action", "{\"code\":0,\"result\":["
                + "{\"id\":\"s1\",\"name\":\"第一店\",\"salenum\":5},{\"id\":\"s2\",\"name\":\"第二店\"},{\"id\":\"s3\",\"name\":\"第三店\"}]}");
        SignIn.serve(folder.getRoot(), SHOP + "goods/querygoodslist.action", "[{\"id\":\"g1\",\"shopname\":\"好货店\",\"price\":9.5,\"salenum\":3}]");
        SignIn.serve(folder.getRoot(), SHOP + "homepage/goodsRecommend.action", "{\"resultCode\":\"200\",\"resultMsg\":"
                + "[{\"name\":\"高积分一\",\"oldprice\":12.5,\"mainpicture\":\"a.png\",\"shopid\":\"s9\"}]}");
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/goods/queryNewArrivals.action", "{\"resultCode\":2100,\"goodsList\":"
                + "[{\"id\":\"h1\",\"name\":\"热销一\",\"oldprice\":3}]}");
        AppHost host = new AppHost();
        host.toMain();

        View home = MainPages.fragment(0).getView();
        String texts = AppHost.texts(home).toString();
        // The strings come from the served replies: 已售 5 from salenum 5, ¥12.50 from oldprice 12.5
        // shown with two decimals, and 热销一 from the new-arrivals reply with resultCode 2100.
        for (String shown : new String[]{"第一店", "已售 5", "第三店", "好货店", "高积分一", "¥12.50", "热销一"}) {
            assertTrue(shown + " not in " + texts, texts.contains(shown));
        }
        ListView goods = (ListView) MainPages.view(0, "goodsRecommendList");
        // Clicking the first goods row should open the goods detail with the served id g1.
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        host.settle();
        Activity detail = host.follow();
        assertTrue(detail.getClass().getName(), detail instanceof GoodsDetailActivity);
        assertEquals("g1", detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void aTopShopCardOpensItsShop() throws Exception {
        SignIn.serve(folder.getRoot(), SHOP + "homepage/shopRecommend.action", "{\"code\":0,\"result\":[{\"id\":\"s1\",\"name\":\"第一店\"}]}");
        AppHost host = new AppHost();
        host.toMain();

        Activity shop = MainPages.click(host, MainPages.view(0, "layout_shop_top1"));

        assertTrue(shop.getClass().getName(), shop instanceof MainBusinessActivity);
        assertEquals("s1", shop.getIntent().getStringExtra("id"));
        // Only one top shop is served, so the second card should stay invisible rather than show
        // empty.
        assertEquals(View.INVISIBLE, MainPages.view(0, "layout_shop_top2").getVisibility());
    }

    @Test
    public void anEmptyGoodsListShowsThePlaceholder() throws Exception {
        SignIn.serve(folder.getRoot(), SHOP + "goods/querygoodslist.action", "[]");
        new AppHost().toMain();

        // An empty goods array should show the background placeholder and hide the goods section.
        assertEquals(View.VISIBLE, MainPages.view(0, "all_bg_iv").getVisibility());
        assertEquals(View.GONE, MainPages.view(0, "all_show_ll").getVisibility());
    }

    @Test
    public void highShopsCode201ShowsTheServersHint() throws Exception {
        // resultCode is the string 201 here. The section should hide, and the reply's resultHint
        // should appear as a toast.
        SignIn.serve(folder.getRoot(), SHOP + "homepage/goodsRecommend.action", "{\"resultCode\":\"201\",\"resultHint\":\"本城暂无推荐\",\"resultMsg\":[]}");
        new AppHost().toMain();

        assertEquals(View.GONE, MainPages.view(0, "shop_ll").getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("本城暂无推荐"));
    }

    @Test
    public void offlineTheErrorLayoutShowsAndReloadLoadsOnceOnline() throws Exception {
        // The first AppHost reaches the main screen once. The app is then taken offline and
        // launched again with a second host, and its dialog is dismissed with the negative button.
        new AppHost().toMain();
        online(false);
        AppHost host = new AppHost();
        host.launch();
        clickDialogButton(host, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(View.VISIBLE, MainPages.view(0, "layout_network_err").getVisibility());
        // Counting requests before the reload lets the later check look only at what the reload
        // sent.
        int before = server.requests().size();

        online(true);
        MainPages.click(host, MainPages.view(0, "btn_reload"));

        assertEquals(View.GONE, MainPages.view(0, "layout_network_err").getVisibility());
        assertTrue(server.requests().subList(before, server.requests().size()).toString(),
                server.requests().subList(before, server.requests().size()).toString().contains("goods/querygoodslist.action"));
    }

    private void serveMeeting() throws Exception {
        SignIn.serve(folder.getRoot(), SHOP + "conferenceActivity/conferencePopover.action",
                "{\"code\":0,\"result\":{\"id\":\"m1\",\"popimg\":\"p.png\",\"bannerurl\":\"http://meet.example/m1\",\"name\":\"年会\"}}");
        // The popup image p.png is written as a real PNG under the folder, so the popup's image
        // load finds data.
        File png = new File(folder.getRoot(), "images.example/p.png");
        png.getParentFile().mkdirs();
        Files.write(png.toPath(), PNG);
    }

    /** The meeting popup, if one is showing (the location notice may lie above it). */
    private static Dialog meetingDialog() {
        // Only a dialog that is still showing and contains meeting_img counts, so a closed popup
        // or any other dialog gives null.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(MainPages.id("meeting_img")) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void theMeetingPopupOpensTheMeetingForASignedInUser() throws Exception {
        // Signing in through one host and launching a second shows the popup on a fresh start with
        // the user already signed in.
        SignIn.signIn(new AppHost(), folder.getRoot());
        serveMeeting();
        AppHost host = new AppHost();
        host.launch();

        Dialog popup = meetingDialog();
        assertNotNull("no meeting popup", popup);
        Activity meeting = MainPages.click(host, popup.findViewById(MainPages.id("meeting_img")));

        assertTrue(meeting.getClass().getName(), meeting instanceof MeetingWebInfoActivity);
        assertEquals("m1", meeting.getIntent().getStringExtra("id"));
    }

    @Test
    public void theMeetingPopupShowsOncePerMeeting() throws Exception {
        serveMeeting();
        AppHost host = new AppHost();
        host.toMain();
        Dialog popup = meetingDialog();
        assertNotNull("no meeting popup", popup);
        MainPages.click(host, popup.findViewById(MainPages.id("meeting_close")));
        // Pressing meeting_close should dismiss the popup at once.
        assertNull(meetingDialog());

        // A fresh launch with the same meeting m1 still served should not show the popup again.
        new AppHost().launch();

        assertNull("the popup came again", meetingDialog());
    }

    /** A geocoder that places every fix in Shanghai's Huangpu district. */
    @Implements(Geocoder.class)
    public static class ShanghaiGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reporting the geocoder as present lets the app take the reverse-geocoding path.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Returns one address whatever the coordinates or maxResults, with only locality and
            // sub-locality set.
            Address address = new Address(Locale.CHINA);
            address.setLocality("上海市");
            address.setSubLocality("黄浦区");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = ShanghaiGeocoder.class)
    public void aLocatedCityOtherThanTheCachedOneIsOfferedAndTaken() throws Exception {
        // The fix is given as longitude 121.47, latitude 31.23. The served transformation reply
        // turns it into 121.48 and 31.24, and the feed request should carry those instead.
        MainPages.locateAt(121.47, 31.23);
        SignIn.serve(folder.getRoot(), SHOP + "coordinate/transformation.action", "{\"resultCode\":0,\"resultMsg\":{\"longitude\":121.48,\"latitude\":31.24}}");
        AppHost host = new AppHost();
        host.toMain();
        host.settle();

        android.support.v7.app.AlertDialog dialog = supportDialog();
        assertNotNull("no switch-city dialog", dialog);
        // The offer shows the locality 上海市 as 上海, without its trailing 市.
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).toString(),
                AppHost.texts(dialog.getWindow().getDecorView()).contains("当前定位城市为:上海 是否切换到上海?"));
        // In this dialog the negative button is the one that takes the new city.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.settle();

        assertEquals("上海", ((TextView) MainPages.view(0, "tv_cityname")).getText().toString());
        // Traced through, city is locality plus sub-locality: 上海市 + 黄浦区 = 上海市黄浦区. lon and lat come
        // from the transformation reply, not from the raw fix.
        assertTrue(requested("goods/querygoodslist.action"), requested("goods/querygoodslist.action").contains("city=上海市黄浦区&lon=121.48&lat=31.24"));
    }

    @Test
    public void aDeniedLocationIsNotAskedForAgain() {
        AppHost host = new AppHost();
        host.toMain();
        // A fresh host on the main screen should first show the location-permission explanation.
        assertTrue(String.valueOf(AppHost.openDialog()), AppHost.openDialog() != null
                && AppHost.texts(AppHost.openDialog().getWindow().getDecorView()).contains("定位权限使用说明"));

        // The denial is delivered straight to MainActivity's permission callback with request code
        // 4, as after a refusal by the user.
        MainActivity.instance.onRequestPermissionsResult(4, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        host.settle();
        assertNull(AppHost.openDialog());
        // A second launch must remember the denial and open no dialog.
        new AppHost().launch();

        assertNull("the location was asked for again", AppHost.openDialog());
    }

    @Test
    public void aCityPickedInThePickerReloadsTheFeedForIt() throws Exception {
        AppHost host = new AppHost();
        host.toMain();

        Activity picker = MainPages.click(host, MainPages.view(0, "tv_cityname"));
        assertTrue(picker.getClass().getName(), picker instanceof CityPickerActivity);
        // receiveResult hands MainActivity the picker's RESULT_OK reply carrying city 广州市, as if
        // the picker had finished.
        shadowOf(MainActivity.instance).receiveResult(picker.getIntent(), Activity.RESULT_OK, new Intent().putExtra("city", "广州市"));
        host.settle();

        assertEquals("广州市", ((TextView) MainPages.view(0, "tv_cityname")).getText().toString());
        // The label keeps the full name 广州市, and the next goods request should use it, followed by
        // another parameter.
        assertTrue(requested("goods/querygoodslist.action"), requested("goods/querygoodslist.action").contains("city=广州市&"));
    }

    @Test
    public void theScanButtonOpensTheScannerForASignedInUser() throws Exception {
        AppHost host = new AppHost();
        SignIn.signIn(host, folder.getRoot());
        // After signing in, back is pressed so the tap happens on the main screen.
        host.back();

        Activity scanner = MainPages.tap(host, 0, "id_btn_pay");

        assertTrue(scanner.getClass().getName(), scanner instanceof CaptureActivity);
    }

    @Test
    public void theScanButtonAsksASignedOutUserToSignIn() {
        AppHost host = new AppHost();
        host.toMain();

        // Signed out, the same button should toast 请登录 and open the sign-in screen instead of the
        // scanner.
        Activity screen = MainPages.tap(host, 0, "id_btn_pay");

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("请登录"));
        assertTrue(screen.getClass().getName(), screen instanceof LoginActivity);
    }

    @Test
    public void theSortShortcutOpensTheShopClasses() {
        AppHost host = new AppHost();
        host.toMain();

        // icon_sort needs no user and should open the shop classes directly.
        assertTrue(MainPages.tap(host, 0, "icon_sort") instanceof ShopClassifyListActivity);
    }

    @Test
    public void shortcutsThatNeedAUserOpenTheSignInWhenSignedOut() {
        AppHost host = new AppHost();
        host.toMain();

        // icon_jd needs a user, so when signed out it should open the sign-in screen.
        assertTrue(MainPages.tap(host, 0, "icon_jd") instanceof LoginActivity);
    }

    @Test
    public void theInviteShortcutRefusesAMemberWhoIsNoRecommender() throws Exception {
        AppHost host = new AppHost();
        SignIn.signIn(host, folder.getRoot());
        host.back();

        // The signed-in test user is not a recommender, so only the refusal toast is expected and
        // no screen is checked.
        MainPages.tap(host, 0, "icon_recommend");

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("您不是资源配置师，暂无权限"));
    }

    @Test
    public void thePaymentShortcutIsNotOpenYet() {
        AppHost host = new AppHost();
        host.toMain();

        MainPages.tap(host, 0, "icon_payment");

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("敬请期待"));
    }

    @Test
    public void aCategoryTabOpensThatShopClass() {
        AppHost host = new AppHost();
        host.toMain();
        TabLayout tabs = (TabLayout) MainPages.view(0, "tl_tabs");

        // The TabLayout's child 0 is its strip of tab views, and child 3 of that is the fourth
        // tab. It should open the shop classes with type 2.
        Activity classes = MainPages.click(host, ((ViewGroup) tabs.getChildAt(0)).getChildAt(3));

        assertTrue(classes.getClass().getName(), classes instanceof ShopClassifyListActivity);
        assertEquals(2, classes.getIntent().getIntExtra("type", -1));
    }

    @Test
    public void aTopicIconOpensItsPage() throws Exception {
        AppHost host = new AppHost();
        SignIn.signIn(host, folder.getRoot());
        host.back();

        TextView icon = MainPages.find(MainPages.view(0, "vp_topic"), "全福游");
        // The label is found by its text, and its parent, the whole icon, receives the click.
        MainPages.click(host, (View) icon.getParent());
        Activity page = host.tap("sms");

        assertTrue(page.getClass().getName(), page instanceof JSWebActivity);
        assertEquals("https://mp.fulvxing.cn/h5/html/index.html", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void theSearchBarOpensTheSearch() {
        AppHost host = new AppHost();
        host.toMain();

        assertTrue(MainPages.tap(host, 0, "ll_search") instanceof SearchActivity);
    }

    @Test
    public void moreThan99UnreadMessagesShow99Plus() throws Exception {
        // The unread total 150 is above 99, so the badge should read 99+ and be visible.
        SignIn.serve(folder.getRoot(), "test.platform.example/Jpush/message/getTotalByRead", "{\"code\":49000,\"result\":150}");
        AppHost host = new AppHost();
        SignIn.signIn(host, folder.getRoot());
        host.back();

        TextView badge = (TextView) MainPages.view(0, "tv_msg_badge");
        assertEquals("99+", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }
}
