/*
 * Checks what a tap on the home banner opens for each banner target. Each test serves one banner
 * through serveBanner, reaches the main screen (signed in when the target needs a user) and taps
 * it with tapBanner. It then checks the opened screen's class and intent extras.
 */
package com.dradatra.hqj.view.fragment.page.main.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetailActivity;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.fragment.page.MainPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tap on a home banner opens what its target names; some targets need a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ImageAdTest extends BackendTest {

    private void serveBanner(String ad) throws Exception {
        // The single ad object is wrapped into the result array of a code-0 reply, so callers pass
        // one JSON object as text.
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/system/banner.action", "{\"code\":0,\"result\":[" + ad + "]}");
    }

    /** Taps the banner's page on the home page. */
    private static Activity tapBanner(AppHost host) {
        // The id_cb view's first child is the ViewPager, and the pager's first child is the page
        // clicked. MainPages.click returns the screen that opens.
        ViewPager pager = (ViewPager) ((ViewGroup) MainPages.view(0, "id_cb")).getChildAt(0);
        return MainPages.click(host, pager.getChildAt(0));
    }

    @Test
    public void aGoodsBannerOpensTheGoods() throws Exception {
        // Target 3 should open the goods detail with goodsid g7 as the id extra.
        serveBanner("{\"src\":\"b.png\",\"title\":\"新品\",\"target\":3,\"goodsid\":\"g7\"}");
        AppHost host = new AppHost();
        host.toMain();

        Activity goods = tapBanner(host);

        assertTrue(goods.getClass().getName(), goods instanceof GoodsDetailActivity);
        assertEquals("g7", goods.getIntent().getStringExtra("id"));
    }

    @Test
    public void aMemberBannerOpensItsPageWithTheUsersDetails() throws Exception {
        serveBanner("{\"src\":\"b.png\",\"title\":\"会员\",\"target\":6,\"href\":\"http://h5.example/vip\"}");
        AppHost host = new AppHost();
        SignIn.signIn(host, folder.getRoot());
        host.back();

        Activity page = tapBanner(host);

        assertTrue(page.getClass().getName(), page instanceof JSWebActivity);
        // For target 6, the signed-in user's uid, nickname, grade and hash are appended to href as
        // query parameters.
        assertEquals("http://h5.example/vip?uid=1001&nickname=张三&grade=1&hash=h-1001", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void aMeetingBannerAsksASignedOutUserToSignIn() throws Exception {
        serveBanner("{\"src\":\"b.png\",\"title\":\"会议\",\"target\":5,\"cid\":\"c1\",\"href\":\"http://h5.example/m\"}");
        AppHost host = new AppHost();
        host.toMain();

        // Target 5 needs a user, so when signed out the tap should lead to the sign-in screen.
        assertTrue(tapBanner(host) instanceof LoginActivity);
    }
}
