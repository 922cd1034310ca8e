/*
 * Tests the hot shops screen, started directly after prepare moves the host to main; the
 * shopHotlist reply decides what the list shows. One test checks a single shop's rendered texts.
 * It also checks that entering the shop starts its page with the shop id in the extras. The other
 * test serves an empty array and expects the empty view.
 */
package com.dradatra.hqj.view.acti.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The city's hot shops, and entering one. */
@RunWith(RobolectricTestRunner.class)
public class HotShopActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        host.toMain();
    }

    @Test
    public void theHotShopsListAndEnteringOneOpensItsPage() throws Exception {
        // The reply is a bare JSON array holding one shop, not wrapped in a code object.
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/shop/shopHotlist.action", "[{\"id\":\"s1\",\"name\":\"老王烧烤\","
                + "\"roleid\":1,\"salenum\":99,\"distance\":0.35,\"address\":\"朝阳路\"}]");

        host.start(new Intent(RuntimeEnvironment.getApplication(), HotShopActivity.class));

        List<String> texts = AppHost.texts(host.current().getWindow().getDecorView());
        // salenum 99 renders as 人气：99, while the name and address appear as given.
        assertTrue(texts.toString(), texts.contains("老王烧烤") && texts.contains("人气：99") && texts.contains("朝阳路"));
        // The request carries a city parameter, but its value is not checked.
        assertTrue(server.requests().toString(), server.requests().toString().contains("shop/shopHotlist.action?city="));
        host.current().findViewById(R.id.tv_enter).performClick();
        // The shop page is read from the application's started activities. Only the class name's
        // ending and the presence of s1 in the extras are checked, not the extra's key.
        Intent shop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(shop.getComponent().getClassName(), shop.getComponent().getClassName().endsWith("MainBusinessActivity"));
        assertTrue(shop.getExtras().toString(), shop.getExtras().toString().contains("s1"));
    }

    @Test
    public void noHotShopsShowTheEmptyView() throws Exception {
        // An empty array is the no-shops case.
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/shop/shopHotlist.action", "[]");

        host.start(new Intent(RuntimeEnvironment.getApplication(), HotShopActivity.class));

        // With no shops, the empty image is visible.
        assertEquals(android.view.View.VISIBLE, host.current().findViewById(R.id.empty_image).getVisibility());
    }
}
