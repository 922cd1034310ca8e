/*
 * Checks the traceable-enterprise list opened from the noit_enterprise entry on tab 3. One
 * enterprise is served by the list endpoint, and its name should appear on the list screen.
 * Tapping its row should open the enterprise screen with its id. The row is reached through
 * NoitHost.list, which finds the first RecyclerView in the screen's views.
 */
package com.dradatra.hqj.view.fragment.page.noit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.acti.niot.EnterPriseActivity;
import com.dradatra.hqj.view.fragment.page.MainPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The traceable enterprises, opened from the traceability tab. */
@RunWith(RobolectricTestRunner.class)
public class NoitEnterpriseActivityTest extends BackendTest {

    @Test
    public void theEnterprisesAreListedAndARowOpensItsEnterprise() throws Exception {
        // The reply holds one enterprise and reports no next page.
        SignIn.serve(folder.getRoot(), "subtest.brand.example/xdshop/getShopList.action", "{\"code\":0,\"data\":"
                + "{\"hasNextPage\":false,\"list\":[{\"id\":\"e1\",\"shopname\":\"溯源甲厂\",\"information\":\"有机蔬菜\"}]}}");
        AppHost host = new AppHost();
        host.toMain();

        Activity list = MainPages.tap(host, 3, "noit_enterprise");

        assertTrue(list.getClass().getName(), list instanceof NoitEnterpriseActivity);
        assertTrue(AppHost.texts(list.getWindow().getDecorView()).toString(),
                AppHost.texts(list.getWindow().getDecorView()).contains("溯源甲厂"));
        Activity enterprise = MainPages.click(host, NoitHost.list(list.getWindow().getDecorView()).getChildAt(0));
        assertTrue(enterprise.getClass().getName(), enterprise instanceof EnterPriseActivity);
        assertEquals("e1", enterprise.getIntent().getStringExtra("id"));
    }
}
