package com.dradatra.hqj.thirdparty.czb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dradatra.host.AppHost;
import com.dradatra.host.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/**
 * The car-owner page from the home page: it asks the car-owner service (https, which the stand-in
 * backend keeps on this machine and does not serve) for a key, and with none it
 * says so and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;
    private final AppHost host = new AppHost();

    @Before
    public void startBackend() throws Exception {
        server = AppHost.backend(folder.getRoot());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void theCarOwnerIconAsksTheServiceForTheUsersKeyAndWithoutOneCloses() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        host.back();

        Activity page = host.tap("icon_car_owner");

        assertTrue(page.getClass().getName(), page instanceof WebPageActivity);
        assertEquals("13800000000", page.getIntent().getStringExtra("mobile"));
        assertEquals("网络连接错误，请稍候再试...", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }
}
