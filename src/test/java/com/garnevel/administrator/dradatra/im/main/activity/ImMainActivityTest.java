/*
 * Checks how the "me" page reaches the IM home. After ImRun.signIn the IM login is already in
 * place, so one tap on the IM entry opens the home and shows the recent chats seeded through
 * NimStore. After a plain SignIn, the first tap only logs in to IM with a served token reply, and
 * a second tap is needed to open the home. The last case seeds a friend and a team chat, then taps
 * each row and checks that the matching P2P or team message screen opens with the right account
 * extra.
 */
package com.garnevel.administrator.dradatra.im.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.garnevel.administrator.dradatra.im.ImHelper;
import com.garnevel.administrator.dradatra.im.ImRun;
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.standin.NimStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The IM home, opened from the "me" page once the sign-in has logged in to IM. */
@RunWith(RobolectricTestRunner.class)
public class ImMainActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void theMePageOpensTheImHomeWithTheRecentChats() throws Exception {
        ImRun.signIn(host, folder.getRoot());
        NimStore.putUser("shop-home", "好店铺", null, null, "{\"shopid\":\"55\"}");
        // The received custom message is what puts the shop among the recent chats, so its display
        // name is expected on the home.
        NimStore.receiveCustom("shop-home", SessionTypeEnum.P2P, "shop-home", "{\"type\":3,\"data\":{\"redorderid\":\"r1\"}}");

        ImRun.tapOnMain(host, "iv_page_me");
        ImRun.tapOnMain(host, "rl_btn_im");

        assertTrue(ImHelper.isLogin());
        assertTrue(host.current().getClass().getName(), host.current() instanceof ImMainActivity);
        List<String> texts = AppHost.texts(host.current().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("好店铺"));
    }

    @Test
    public void withoutAnImLoginTheFirstTapLogsInAndTheNextOpensTheHome() throws Exception {
        // This test signs in through SignIn directly, and the next assertion confirms that the IM
        // login starts out absent.
        SignIn.signIn(host, folder.getRoot());
        assertFalse(ImHelper.isLogin());
        ImRun.tapOnMain(host, "iv_page_me");
        // The token reply is served after the "me" page is open and before the first IM tap, which
        // is the tap expected to fetch it.
        SignIn.serve(folder.getRoot(), "shoptest.corp.example/RedPacketUser/createToken.action",
                "{\"resultCode\":100,\"resultMsg\":{\"account\":\"" + ImRun.ACCOUNT + "\",\"token\":\"tk\"}}");

        ImRun.tapOnMain(host, "rl_btn_im");
        assertTrue(ImHelper.isLogin());
        // After the first tap the IM login holds, but the home has not opened yet; only the second
        // tap reaches it.
        assertFalse(host.current() instanceof ImMainActivity);
        ImRun.tapOnMain(host, "rl_btn_im");

        assertTrue(host.current().getClass().getName(), host.current() instanceof ImMainActivity);
    }

    @Test
    public void aFriendAndARecentTeamOpenTheirChats() throws Exception {
        ImRun.signIn(host, folder.getRoot());
        NimStore.putUser("friend-home", "老朋友", null, null, null);
        NimStore.putFriend("friend-home", null);
        NimStore.putTeam("team-home", "家人群", 3);
        // The friend sends this message into the team session, so the team appears among the
        // recent chats under its name.
        NimStore.receiveCustom("friend-home", SessionTypeEnum.Team, "team-home", "{\"type\":3,\"data\":{\"redorderid\":\"r2\"}}");
        ImRun.tapOnMain(host, "iv_page_me");
        Activity home = ImRun.tapOnMain(host, "rl_btn_im");

        Activity team = ImRun.tapRow(host, (ListView) home.findViewById(ImRun.id("listView")), "家人群");
        assertTrue(team.getClass().getName(), team instanceof TeamMessageActivity);
        assertEquals("team-home", team.getIntent().getStringExtra(BaseMessageActivity.EXTRA_ACCOUNT));

        // The switch to the contact tab must settle before the listView id is looked up again,
        // because the test expects that lookup to return the friend list.
        home.findViewById(ImRun.id("tab_contact")).performClick();
        host.settle();
        Activity chat = ImRun.tapRow(host, (ListView) home.findViewById(ImRun.id("listView")), "老朋友");
        assertTrue(chat.getClass().getName(), chat instanceof P2PMessageActivity);
        assertEquals("friend-home", chat.getIntent().getStringExtra(BaseMessageActivity.EXTRA_ACCOUNT));
    }
}
