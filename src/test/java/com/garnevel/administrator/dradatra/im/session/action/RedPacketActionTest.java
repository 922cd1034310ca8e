package com.garnevel.administrator.dradatra.im.session.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dradatra.host.AppHost;
import com.dradatra.host.SignIn;
import com.garnevel.administrator.dradatra.im.ImRun;
import com.garnevel.administrator.dradatra.im.redpacket.activity.RpSetActivity;
import com.garnevel.administrator.dradatra.im.session.SessionHelper;
import com.netease.nimlib.standin.NimStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.BackendServer;

/** The chat's "红包" action opens the red-packet form: single in a one-to-one chat, lucky draw in a team. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketActionTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;
    private final AppHost host = new AppHost();

    @Before
    public void startBackend() throws Exception {
        server = AppHost.backend(folder.getRoot());
        ImRun.signIn(host, folder.getRoot());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void aOneToOneChatOpensTheSinglePacketForm() {
        ImRun.openChat(host, "friend-rp");

        Activity form = ImRun.tapAction(host, "红包");

        assertTrue(form.getClass().getName(), form instanceof RpSetActivity);
        assertEquals("friend-rp", form.getIntent().getStringExtra(RpSetActivity.KEY_TOID));
        assertEquals(SignIn.MEMBER_ID, form.getIntent().getStringExtra(RpSetActivity.KEY_FROMID));
        assertEquals(View.GONE, form.findViewById(ImRun.id("teamLayout")).getVisibility());
    }

    @Test
    public void aTeamChatOpensTheLuckyDrawFormWithTheTeamsSize() {
        NimStore.putTeam("team-rp", "家人群", 8);
        SessionHelper.startTeamSession(host.current(), "team-rp");
        host.follow();

        Activity form = ImRun.tapAction(host, "红包");

        assertEquals(2, form.getIntent().getIntExtra(RpSetActivity.KEY_TYPE, -1));
        List<String> texts = AppHost.texts(form.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("本群共8人") && texts.contains("总金额（拼手气）"));
    }
}
