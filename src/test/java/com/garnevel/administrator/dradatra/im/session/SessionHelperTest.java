/*
 * Opens a shop page from a served shop record, taps its message button and checks where that
 * lands. The record carries the shop's IM account, and the chat is addressed to it. An empty
 * account makes the app ask the token endpoint for an account before the chat opens. A sign-in
 * through SignIn alone leaves the user on the shop page with a toast.
 */
package com.garnevel.administrator.dradatra.im.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.garnevel.administrator.dradatra.im.ImRun;
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Chatting with a shop: the shop page's message button opens a chat with the shop's IM account. */
@RunWith(RobolectricTestRunner.class)
public class SessionHelperTest extends BackendTest {

    private final AppHost host = new AppHost();

    /**
     * Serves a shop record with id 55, member 3003 and the given account, starts the shop page for
     * id 55 and taps its message button. The caller must sign in first. For an empty account, the
     * caller must also serve the token endpoint.
     */
    private void openShop(String accid) throws Exception {
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/shop/shopContent.action", "{\"resultCode\":1100,\"resultMsg\":"
                + "{\"id\":\"55\",\"name\":\"好店\",\"memberid\":\"3003\",\"accid\":\"" + accid + "\",\"picturelist\":[]}}");
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainBusinessActivity.class).putExtra("id", "55"));
        host.tap("btn_msg");
    }

    @Test
    public void theShopPagesMessageButtonOpensAChatWithTheShopAndItsActions() throws Exception {
        ImRun.signIn(host, folder.getRoot());
        openShop("shop-acc");

        // The message button opens a one-to-one chat, addressed to the account from the shop
        // record.
        assertTrue(host.current().getClass().getName(), host.current() instanceof P2PMessageActivity);
        assertEquals("shop-acc", host.current().getIntent().getStringExtra(BaseMessageActivity.EXTRA_ACCOUNT));
        List<String> texts = AppHost.texts(host.current().getWindow().getDecorView());
        // A shop chat shows the plus key and has the goods action available.
        assertTrue(texts.toString(), texts.contains("+"));
        assertTrue(ImRun.find(host.current().getWindow().getDecorView(), "商品") != null);
    }

    @Test
    public void aShopWithoutAnImAccountGetsOneFromTheServerFirst() throws Exception {
        ImRun.signIn(host, folder.getRoot());
        // This token reply hands out the account shop-new, which the chat must use in place of the
        // empty one.
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/RedPacketUser/createToken.action",
                "{\"resultCode\":100,\"resultMsg\":{\"account\":\"shop-new\",\"token\":\"t2\"}}");

        openShop("");

        assertEquals("shop-new", host.current().getIntent().getStringExtra(BaseMessageActivity.EXTRA_ACCOUNT));
        // The token request sends shop id 55, the shop name as percent-encoded UTF-8, member id
        // 3003 and type 2.
        assertTrue(server.requests().toString(), server.requests().toString()
                .contains("createToken.action?uid=55&name=%E5%A5%BD%E5%BA%97&mid=3003&type=2"));
    }

    @Test
    public void aFailedImLoginOpensNoChat() throws Exception {
        // Signs in through SignIn rather than ImRun, and the test expects the IM login to fail
        // because of that.
        SignIn.signIn(host, folder.getRoot());

        openShop("shop-acc");

        assertEquals("登录物物家园失败,请稍候再试！", ShadowToast.getTextOfLatestToast());
        // The shop page stays current, so the toast is the only report of the failure.
        assertTrue(host.current().getClass().getName(), host.current() instanceof MainBusinessActivity);
    }
}
