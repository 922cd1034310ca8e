/*
 * Opens an order's detail screen from a canned detail reply and checks that its remark link leads
 * to ShopRemarkActivity, showing the remark text from that reply.
 */
package com.dradatra.hqj.view.acti.business.order;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The user's remark of an order, opened from the order's detail. */
@RunWith(RobolectricTestRunner.class)
public class ShopRemarkActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void theOrderDetailOpensTheUsersRemark() throws Exception {
        SignIn.serve(folder.getRoot(), OrderDetailActivityTest.DETAIL, "{\"code\":0,\"data\":{\"id\":\"o1\","
                + "\"shopname\":\"老王饭店\",\"state\":\"待使用\",\"remark\":\"少放辣\"}}");
        SignIn.signIn(host, folder.getRoot());
        // show starts the detail screen from the signed-in state, and follow then moves the host
        // onto it so the tap below acts on that screen.
        OrderDetailActivity.show(host.current(), "o1");
        host.follow();

        Activity remark = host.tap("tv_remark");

        assertTrue(remark.getClass().getName(), remark instanceof ShopRemarkActivity);
        List<String> texts = AppHost.texts(remark.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("用户备注"));
        // The remark text comes straight from the detail reply served above.
        assertTrue(texts.toString(), texts.contains("少放辣"));
    }
}
