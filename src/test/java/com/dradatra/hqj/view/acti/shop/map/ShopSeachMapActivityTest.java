/*
 * Checks that opening the shop search with a search word asks the backend for matching shops and
 * lists the shop it returns. prepare reaches the main screen first; the test then serves a reply
 * holding one shop and starts the search screen with the word in its "search" extra. The shop's
 * name and address must then appear among the screen's texts.
 */
package com.dradatra.hqj.view.acti.shop.map;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A shop search shown on the map with its list. */
@RunWith(RobolectricTestRunner.class)
public class ShopSeachMapActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        // Each test starts from the main screen, and the search screen is started after it.
        host.toMain();
    }

    @Test
    public void aSearchListsTheShopsFound() throws Exception {
        // The reply holds one shop, and only that shop's name and address are checked on screen.
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/shop/queryFirstShopAllList.action", "{\"resultCode\":3200,\"resultCount\":1,\"resultPagesize\":1,"
                + "\"resultMsg\":[{\"id\":\"s3\",\"name\":\"烧烤大排档\",\"roleid\":1,\"mark\":4,\"address\":\"东四\",\"distance\":0.2,"
                + "\"lon\":116.4,\"lat\":39.9}]}");

        host.start(new Intent(RuntimeEnvironment.getApplication(), ShopSeachMapActivity.class).putExtra("search", "烧烤"));

        // Only the start of the query is matched: it must begin with "&key=" right after the
        // question mark, whatever the encoded word is.
        assertTrue(server.requests().toString(), server.requests().toString().contains("queryFirstShopAllList.action?&key="));
        List<String> texts = AppHost.texts(host.current().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("烧烤大排档") && texts.contains("东四"));
    }
}
