/*
 * Opens a chat, taps the complaint action and inspects the intent that the tap starts. The
 * feedback URL carries the user's name, member id and mobile from the user record stored for
 * ImRun.ACCOUNT. The right-hand URL points at the history page for the same user. When that record
 * is overwritten with null fields, the tap shows a toast and starts nothing.
 */
package com.garnevel.administrator.dradatra.im.session.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.garnevel.administrator.dradatra.im.ImRun;
import com.netease.nimlib.standin.NimStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The chat's "投诉反馈" action opens the feedback web page for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintActionTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        ImRun.signIn(host, folder.getRoot());
    }

    @Test
    public void theFeedbackPageOpensForTheSignedInUser() {
        Activity chat = ImRun.openChat(host, "shop-complaint");

        // tapText returns the intent started by the tap, or null when no activity was started.
        Intent page = ImRun.tapText(host, chat.getWindow().getDecorView(), "投诉反馈");

        assertEquals("com.dradatra.hqj.view.acti.bdface.JSWebActivity",
                page.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        assertEquals("用户反馈", page.getStringExtra("title"));
        String url = page.getStringExtra("url");
        assertTrue(url, url.startsWith("http://subtest.store-one.example/assets/html/feedback.html?systemtype=Android"));
        // The name is percent-encoded as UTF-8. A time parameter follows the mobile, but its value
        // is not checked.
        assertTrue(url, url.contains("&username=%E5%BC%A0%E4%B8%89&userid=" + SignIn.MEMBER_ID + "&mobile=13800000000&time="));
        assertTrue(page.getStringExtra("rightUrl"), page.getStringExtra("rightUrl")
                .startsWith("http://subtest.store-one.example/assets/html/history.html?username=%E5%BC%A0%E4%B8%89&userid=" + SignIn.MEMBER_ID));
    }

    @Test
    public void withoutTheUsersInfoNoPageOpens() {
        // Keeps the name but clears the other fields of the signed-in user's record, and that
        // alone is enough for the page to be refused.
        NimStore.putUser(ImRun.ACCOUNT, "张三", null, null, null);
        Activity chat = ImRun.openChat(host, "shop-complaint2");

        Intent page = ImRun.tapText(host, chat.getWindow().getDecorView(), "投诉反馈");

        assertEquals("获取用户信息失败", ShadowToast.getTextOfLatestToast());
        assertNull(page);
    }
}
