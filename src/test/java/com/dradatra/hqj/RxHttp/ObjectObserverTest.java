package com.dradatra.hqj.RxHttp;

import static org.junit.Assert.assertEquals;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** What a screen on the Retrofit backends tells the user when a reply is missing or unreadable (the union activities here). */
@RunWith(RobolectricTestRunner.class)
public class ObjectObserverTest extends BackendTest {

    private final AppHost host = new AppHost();

    private void openUnionActivities() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        host.back();
        host.tap("iv_page_me");
        host.tap("ll_btn_union");
    }

    @Test
    public void anUnreadableReplySaysTheDataCouldNotBeRead() throws Exception {
        SignIn.serve(folder.getRoot(), "test.platform.example/coupon/activity/getActivityByUserId", "{\"code\":49000,\"result\":[");

        openUnionActivities();

        assertEquals("数据解析错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anHttpErrorSaysTheConnectionTimedOut() throws Exception {
        openUnionActivities();

        assertEquals("网络连接超时，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
