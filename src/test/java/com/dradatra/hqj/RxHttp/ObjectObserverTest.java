package com.dradatra.hqj.RxHttp;

import static org.junit.Assert.assertEquals;

import com.dradatra.host.AppHost;
import com.dradatra.host.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/** What a screen on the Retrofit backends tells the user when a reply is missing or unreadable (the union activities here). */
@RunWith(RobolectricTestRunner.class)
public class ObjectObserverTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;
    private final AppHost host = new AppHost();

    @Before
    public void startBackend() throws Exception {
        server = AppHost.backend(folder.getRoot());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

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
