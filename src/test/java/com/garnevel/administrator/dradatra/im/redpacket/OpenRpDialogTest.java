/*
 * Covers opening a red packet from its bubble in a one-to-one chat. tapPacket registers the
 * sender, serves the packet detail, delivers the packet message, opens the chat, taps the bubble
 * and returns the dialog that appears. packet builds the detail JSON for a one-share packet of 8,
 * with the sender, state, unclaimed count and grabber list given. The grab, lost-grab and expired
 * cases work through the dialog, while a packet from my own account skips it and opens the detail
 * screen.
 */
package com.garnevel.administrator.dradatra.im.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.garnevel.administrator.dradatra.im.ImRun;
import com.garnevel.administrator.dradatra.im.redpacket.activity.RpDetailActivity;
import com.garnevel.administrator.dradatra.im.session.extension.RedPacketOpenedAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.NimStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Opening a red packet from its chat bubble: the open dialog, the grab, and its lost and expired cases. */
@RunWith(RobolectricTestRunner.class)
public class OpenRpDialogTest extends BackendTest {

    private final AppHost host = new AppHost();
    /**
     * Set by tapPacket so that a test can later read the chat's own texts.
     */
    private Activity chat;

    @Before
    public void prepare() throws Exception {
        ImRun.signIn(host, folder.getRoot());
    }

    /** A packet from sender arrives in a chat with them; the bubble is tapped once the detail is served. */
    private Dialog tapPacket(String sender, String detail) throws Exception {
        NimStore.putUser(sender, "李四", null, null, null);
        // The detail reply is served before the bubble is tapped, so it is already in place when
        // the tap leads to the packet lookup.
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "RedPacketOrder/redpacketdetails.action", "{\"resultCode\":100,\"resultMsg\":" + detail + "}");
        NimStore.receiveCustom(sender, SessionTypeEnum.P2P, sender, "{\"type\":3,\"data\":{\"redorderid\":\"rp5\",\"msg\":\"大吉大利\"}}");
        chat = ImRun.openChat(host, sender);
        ImRun.tapText(host, chat.getWindow().getDecorView(), "领取红包");
        // follow lets whatever the tap started come up before openDialog looks for the dialog.
        host.follow();
        return AppHost.openDialog();
    }

    /**
     * The id rp5, amount 8, count 1 and unclaimedamount 8 are fixed, and rp5 matches the
     * redorderid in the bubble message.
     */
    private static String packet(String from, int state, int unclaimed, String list) {
        return "{\"id\":\"rp5\",\"type\":0,\"fromaccid\":\"" + from + "\",\"msg\":\"大吉大利\",\"state\":" + state
                + ",\"amount\":8,\"count\":1,\"unclaimedcount\":" + unclaimed + ",\"unclaimedamount\":8,\"list\":" + list + "}";
    }

    @Test
    public void grabbingAPacketShowsItsDetailAndTellsTheChat() throws Exception {
        // The grab reply has state 2, nothing unclaimed, and my account in the list with 8, which
        // the detail should show as 8.00.
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "RedPacketOrder/receiveRedPacket.action", "{\"resultCode\":100,\"resultMsg\":"
                + packet("sender-grab", 2, 0, "[{\"accid\":\"" + ImRun.ACCOUNT + "\",\"getamount\":8,\"time\":\"12:00\"}]") + "}");
        // Before the grab the packet is in state 1 with its single share unclaimed, so the dialog
        // offers to open it.
        Dialog open = tapPacket("sender-grab", packet("sender-grab", 1, 1, "[]"));
        assertNotNull("no open dialog", open);
        assertTrue(AppHost.texts(open.getWindow().getDecorView()).contains("李四"));

        host.tap("iv_open_rp");

        // The grab request names the packet, my account as the taker, and the sender as
        // flockaccid.
        assertTrue(server.requests().toString(), server.requests().toString().contains(
                "receiveRedPacket.action?redorderid=rp5&useraccid=" + ImRun.ACCOUNT + "&flockaccid=sender-grab"));
        assertTrue(host.current().getClass().getName(), host.current() instanceof RpDetailActivity);
        assertTrue(AppHost.texts(host.current().getWindow().getDecorView()).contains("8.00"));
        // A successful grab appends an opened-packet notice to the P2P chat, and the chat is
        // expected to show its text.
        List<IMMessage> messages = NimStore.messages("sender-grab", SessionTypeEnum.P2P);
        assertTrue(messages.get(messages.size() - 1).getAttachment() instanceof RedPacketOpenedAttachment);
        assertTrue(AppHost.texts(chat.getWindow().getDecorView()).contains("红包已领取"));
    }

    @Test
    public void aLostGrabRedrawsTheDialogAndTellsNoOne() throws Exception {
        // A non-100 result code with a fully claimed packet is expected to be handled as a lost
        // grab.
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "RedPacketOrder/receiveRedPacket.action",
                "{\"resultCode\":1107,\"resultMsg\":" + packet("sender-lost", 2, 0, "[]") + "}");
        Dialog open = tapPacket("sender-lost", packet("sender-lost", 1, 1, "[]"));

        host.tap("iv_open_rp");

        assertTrue(open.isShowing());
        assertTrue(AppHost.texts(open.getWindow().getDecorView()).contains("手慢了，红包派完了"));
        // The button is made INVISIBLE rather than GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, open.findViewById(ImRun.id("iv_open_rp")).getVisibility());
        List<IMMessage> messages = NimStore.messages("sender-lost", SessionTypeEnum.P2P);
        // No opened-packet notice is appended after a lost grab.
        assertFalse(messages.get(messages.size() - 1).getAttachment() instanceof RedPacketOpenedAttachment);
    }

    @Test
    public void anExpiredPacketCannotBeOpened() throws Exception {
        // No grab reply is served here; state 3 with one share unclaimed is expected to read as
        // expired.
        Dialog open = tapPacket("sender-old", packet("sender-old", 3, 1, "[]"));

        assertTrue(AppHost.texts(open.getWindow().getDecorView()).contains("该红包已过期"));
        assertEquals(View.INVISIBLE, open.findViewById(ImRun.id("iv_open_rp")).getVisibility());
    }

    @Test
    public void mySingleOwnPacketGoesStraightToItsDetail() throws Exception {
        // With my own account as sender and a count of 1, no dialog appears and the detail opens
        // straight away with the waiting tip.
        tapPacket("sender-me", packet(ImRun.ACCOUNT, 1, 1, "[]"));

        assertTrue(host.current().getClass().getName(), host.current() instanceof RpDetailActivity);
        assertTrue(AppHost.texts(host.current().getWindow().getDecorView()).contains("红包金额8.00物物券，等待对方领取"));
    }
}
