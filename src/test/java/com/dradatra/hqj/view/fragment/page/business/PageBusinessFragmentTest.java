package com.dradatra.hqj.view.fragment.page.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradatra.host.AppHost;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.fragment.page.MainPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendServer;

/** The discover tab: its pager shows the shop list. */
@RunWith(RobolectricTestRunner.class)
public class PageBusinessFragmentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = AppHost.backend(folder.getRoot());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void theDiscoverTabShowsTheShopsAndARowOpensItsShop() throws Exception {
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/shop/queryShopAllList.action",
                "[{\"id\":\"b1\",\"name\":\"甲店\",\"roleid\":1,\"address\":\"一路1号\",\"distance\":1.5}]");
        AppHost host = new AppHost();
        host.toMain();

        View page = MainPages.open(host, 1);

        assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).contains("甲店"));
        RecyclerView list = (RecyclerView) MainPages.view(1, "rl_business_list");
        Activity shop = MainPages.click(host, list.getChildAt(0));
        assertTrue(shop.getClass().getName(), shop instanceof MainBusinessActivity);
        assertEquals("b1", shop.getIntent().getStringExtra("id"));
        assertEquals("1", shop.getIntent().getStringExtra("roleid"));
    }
}
