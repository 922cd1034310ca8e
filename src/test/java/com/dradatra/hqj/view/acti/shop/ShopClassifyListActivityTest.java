/*
 * Tests the shop list for one category, opened with type extra 1 after the host moves to main.
 * Every test serves the same queryFirstShopAllList path, so one reply answers every call the
 * screen makes to it. With an empty reply, the screen can be seen trying type 0, 1 and 2 before it
 * asks for recommendations. Other tests cover the rendered list, an unexpected result code, and a
 * click on the list's first row.
 */
package com.dradatra.hqj.view.acti.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Shops by category: the list, the widening search when a type is empty, and a server error. */
@RunWith(RobolectricTestRunner.class)
public class ShopClassifyListActivityTest extends BackendTest {

    /**
     * The one list endpoint every test serves.
     */
    private static final String LIST = "shoptest.corp.example/shop/queryFirstShopAllList.action";

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        host.toMain();
    }

    /**
     * Extra type 1 shows up in the request as classify=1 and on screen under the 美食 title.
     */
    private void open() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), ShopClassifyListActivity.class).putExtra("type", 1));
    }

    @Test
    public void theFoodTabListsItsShops() throws Exception {
        // resultCode 3200 with one entry is the reply the list renders.
        SignIn.serve(folder.getRoot(), LIST, "{\"resultCode\":3200,\"resultCount\":1,\"resultPagesize\":1,\"resultMsg\":"
                + "[{\"id\":\"s2\",\"name\":\"川味小馆\",\"roleid\":1,\"mark\":4,\"address\":\"西单\",\"distance\":1.5}]}");

        open();

        List<String> texts = AppHost.texts(host.current().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("美食") && texts.contains("川味小馆") && texts.contains("西单"));
        assertTrue(server.requests().toString(), server.requests().toString().contains("queryFirstShopAllList.action?classify=1&"));
    }

    @Test
    public void anEmptyTypeWidensTheSearchThenRecommends() throws Exception {
        SignIn.serve(folder.getRoot(), LIST, "{\"resultCode\":3200,\"resultCount\":0,\"resultMsg\":[]}");

        open();

        String log = server.requests().toString();
        // With an empty reply every time, the log holds the classify=1 query, calls with type 0, 1
        // and 2, and then the recommendation list.
        assertTrue(log, log.contains("classify=1&") && log.contains("&type=0&") && log.contains("&type=1&") && log.contains("&type=2&"));
        assertTrue(log, log.contains("shop/shopSeekrecommendlist.action"));
    }

    @Test
    public void anUnexpectedResultCodeIsShown() throws Exception {
        SignIn.serve(folder.getRoot(), LIST, "{\"resultCode\":3100}");

        open();

        // The toast puts the unexpected resultCode after the message, here 3100.
        assertEquals("请求出错，请稍候再试！ 3100", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingTheListHeaderOpensNothing() throws Exception {
        SignIn.serve(folder.getRoot(), LIST, "{\"resultCode\":3200,\"resultCount\":1,\"resultPagesize\":1,\"resultMsg\":"
                + "[{\"id\":\"s2\",\"name\":\"川味小馆\",\"roleid\":1,\"mark\":4,\"address\":\"西单\",\"distance\":1.5}]}");
        open();
        ListView list = host.current().findViewById(R.id.list_view);

        // Clicking position 0 must leave the category screen current; the test treats that row as
        // the list's header.
        list.performItemClick(list.getChildAt(0), 0, 0);

        assertTrue(host.current() instanceof ShopClassifyListActivity);
    }
}
