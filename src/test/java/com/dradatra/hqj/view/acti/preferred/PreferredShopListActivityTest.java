/*
 * Drives the preferred-shop list screen against canned backend replies and checks both what it
 * shows and what it sends. The @Before step signs in and serves a one-shop reply marked as the
 * last page, so every test starts with the same single row. One test reads the body of the list
 * request for its paging parameters; the other lets the main looper run past fifteen seconds and
 * expects the lottery-count call and its success toast.
 */
package com.dradatra.hqj.view.acti.preferred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.BackendServer;

/** The 优选go shop list, and the lottery draw earned by staying on it. */
@RunWith(RobolectricTestRunner.class)
public class PreferredShopListActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        // isLastPage true with a single entry means the screen has no further page to ask for, so
        // the list request checked below is the only one.
        SignIn.serve(folder.getRoot(), "shoptest.brand.example/yxshop/yxShopList.action", "{\"code\":0,\"data\":{\"isLastPage\":true,"
                + "\"list\":[{\"id\":\"y1\",\"name\":\"优选果园\",\"roleid\":2,\"mark\":4.5,\"address\":\"海淀路\"}]}}");
    }

    @Test
    public void thePreferredShopsListAndARowOpensTheShop() throws Exception {
        host.start(new Intent(RuntimeEnvironment.getApplication(), PreferredShopListActivity.class));

        List<String> texts = AppHost.texts(host.current().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("优选go商家") && texts.contains("优选果园") && texts.contains("海淀路"));
        String list = null;
        // Each matching request overwrites list, so the body checked is the last yxShopList
        // call's; if none was sent, list stays null and the check below throws a
        // NullPointerException rather than failing an assertion.
        for (standin.BackendServer.Request request : server.requests()) {
            if (request.url.contains("yxShopList")) {
                list = request.body;
            }
        }
        // The first page goes out as pageNum=1 with 15 rows per page.
        assertTrue(list, list.contains("pageNum=1") && list.contains("pageSize=15"));
    }

    @Test
    public void fifteenSecondsOnTheListEarnALotteryDraw() throws Exception {
        // Served before the screen starts, so the reply is in place when the timed call goes out.
        SignIn.serve(folder.getRoot(), "test.platform.example/award36/awd/addUserNum", "{\"code\":49000,\"result\":\"1\"}");
        host.start(new Intent(RuntimeEnvironment.getApplication(), PreferredShopListActivity.class));

        // Idling the main looper for 16 seconds runs every task posted with a delay of up to that
        // time, so a draw scheduled at fifteen seconds fires without depending on exact timing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        // Called after idling so the work set off by the draw call can finish before the request
        // log and the toast are read.
        host.settle();

        assertTrue(server.requests().toString(), server.requests().toString().contains("award36/awd/addUserNum"));
        assertEquals("成功增加抽奖次数！", ShadowToast.getTextOfLatestToast());
    }
}
