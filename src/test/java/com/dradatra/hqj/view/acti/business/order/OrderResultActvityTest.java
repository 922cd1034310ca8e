/*
 * Drives an order through confirmation to its result page against canned server replies, and
 * checks what that page shows and where it leads. Each test registers a sale-code reply, lets
 * OrderConfirmActivityTest.confirm prepare the confirm step, then taps tv_submit to reach the
 * result page. The host field carries the current screen across those taps. The checks cover the
 * formatted sale code, the enlarged-code dialog and the exit to MainActivity, and the
 * recommendation reload.
 */
package com.dradatra.hqj.view.acti.business.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.MainActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Result of an order that needs no payment: its sale code. */
@RunWith(RobolectricTestRunner.class)
public class OrderResultActvityTest extends BackendTest {

    /**
     * JUnit makes a new test instance per method, so each test starts its own chain of screens.
     */
    private final AppHost host = new AppHost();

    @Test
    public void anOrderWithNothingToPayShowsItsSaleCode() throws Exception {
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/order/findsalecode.action",
                "{\"code\":100,\"result\":{\"salecode\":\"87654321\"}}");
        OrderConfirmActivityTest.confirm(host, folder, "{\"code\":100,\"result\":{\"orderid\":\"o2\",\"state\":2}}");

        Activity result = host.tap("tv_submit");

        assertTrue(result.getClass().getName(), result instanceof OrderResultActvity);
        // The server's 87654321 is shown split into two groups of four, 8765 4321.
        assertEquals("8765 4321", ((TextView) result.findViewById(R.id.tv_usecode)).getText().toString());
        // The order id o2 from the confirm reply must reach the server in one of the requests.
        assertTrue(server.requests().toString(), server.requests().toString().contains("orderid=o2"));
    }

    @Test
    public void theCodeEnlargesOnTapAndFinishReturnsToTheMeTab() throws Exception {
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/order/findsalecode.action",
                "{\"code\":100,\"result\":{\"salecode\":\"87654321\"}}");
        OrderConfirmActivityTest.confirm(host, folder, "{\"code\":100,\"result\":{\"orderid\":\"o2\",\"state\":2}}");
        host.tap("tv_submit");

        host.tap("qr_code");
        // openDialog is read twice: once to find the enlarged code image, and once to close that
        // dialog before the next tap.
        assertNotNull(AppHost.openDialog().findViewById(R.id.iv_qrcode));
        AppHost.openDialog().dismiss();
        Activity main = host.tap("tv_finish");

        assertTrue(main.getClass().getName(), main instanceof MainActivity);
    }

    @Test
    public void theChangeButtonFetchesNewRecommendations() throws Exception {
        // Location and city go into the app cache before any screen opens, so every read of them
        // during the flow finds values.
        MApplication.getAcache().put("locationMsg", "116.40,39.91");
        MApplication.getAcache().put("cityMsg", "北京");
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/order/findsalecode.action",
                "{\"code\":100,\"result\":{\"salecode\":\"87654321\",\"shopclassify\":3}}");
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/shop/shoprecommendlist.action", "[]");
        OrderConfirmActivityTest.confirm(host, folder, "{\"code\":100,\"result\":{\"orderid\":\"o2\",\"state\":2}}");
        host.tap("tv_submit");

        host.tap("recommend_change");

        // Requests are counted by URL, which leaves out the sale-code and confirm calls; exactly
        // two recommendation requests must have gone out.
        assertEquals(server.requests().toString(), 2, server.requests().stream().filter(r -> r.url.contains("shoprecommendlist")).count());
    }
}
