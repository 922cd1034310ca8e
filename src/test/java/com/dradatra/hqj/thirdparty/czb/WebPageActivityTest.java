package com.dradatra.hqj.thirdparty.czb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The car-owner page from the home page: it asks the car-owner service (https, which the stand-in
 * backend keeps on this machine and does not serve) for a key, and with none it
 * says so and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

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
