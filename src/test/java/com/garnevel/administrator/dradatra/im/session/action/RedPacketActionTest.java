/*
 * Checks which form the red-packet action opens and what the intent tells it. In a one-to-one chat
 * the intent names the partner as target and SignIn.MEMBER_ID as sender, and the team layout is
 * hidden. In a team chat the intent's type is 2, and the form shows the member count stored for
 * the team along with the lucky-draw total label.
 */
package com.garnevel.administrator.dradatra.im.session.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.garnevel.administrator.dradatra.im.ImRun;
import com.garnevel.administrator.dradatra.im.redpacket.activity.RpSetActivity;
import com.garnevel.administrator.dradatra.im.session.SessionHelper;
import com.netease.nimlib.standin.NimStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The chat's "红包" action opens the red-packet form: single in a one-to-one chat, lucky draw in a team. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketActionTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        ImRun.signIn(host, folder.getRoot());
    }

    @Test
    public void aOneToOneChatOpensTheSinglePacketForm() {
        ImRun.openChat(host, "friend-rp");

        Activity form = ImRun.tapAction(host, "红包");

        assertTrue(form.getClass().getName(), form instanceof RpSetActivity);
        // The target is the chat partner's account.
        assertEquals("friend-rp", form.getIntent().getStringExtra(RpSetActivity.KEY_TOID));
        assertEquals(SignIn.MEMBER_ID, form.getIntent().getStringExtra(RpSetActivity.KEY_FROMID));
        // GONE rather than INVISIBLE, so the team fields take no space in a one-to-one form.
        assertEquals(View.GONE, form.findViewById(ImRun.id("teamLayout")).getVisibility());
    }

    @Test
    public void aTeamChatOpensTheLuckyDrawFormWithTheTeamsSize() {
        // The team is stored with 8 members, and the form must show that count.
        NimStore.putTeam("team-rp", "家人群", 8);
        SessionHelper.startTeamSession(host.current(), "team-rp");
        host.follow();

        Activity form = ImRun.tapAction(host, "红包");

        // With -1 as the default, a missing type fails the check instead of reading as 0.
        assertEquals(2, form.getIntent().getIntExtra(RpSetActivity.KEY_TYPE, -1));
        List<String> texts = AppHost.texts(form.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("本群共8人") && texts.contains("总金额（拼手气）"));
    }
}
