/*
 * Checks the red-packet detail screen, reached from a packet bubble or from a row in the received
 * list. detail registers the sender, serves the packet detail and a bubble message, opens the chat
 * and returns the screen that the tap leads to. MINE is my grab of 6 marked as best, and LUCKY is
 * a five-share lucky packet with two shares left. The tests cover sending a thank-you note,
 * refusing an empty one, the claimed summary and best-grab tag for open and finished lucky
 * packets, and a failed load that shows the server's hint and closes.
 */
package com.garnevel.administrator.dradatra.im.redpacket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.garnevel.administrator.dradatra.im.ImRun;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.standin.NimStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A red packet's detail: the tip for its state, the grabbers, and my thank-you message. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RpDetailActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        ImRun.signIn(host, folder.getRoot());
    }

    /** Taps the bubble of a packet I already grabbed: the chat goes straight to its detail. */
    private Activity detail(String sender, String detail) throws Exception {
        NimStore.putUser(sender, "王五", null, null, null);
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "RedPacketOrder/redpacketdetails.action", "{\"resultCode\":100,\"resultMsg\":" + detail + "}");
        NimStore.receiveCustom(sender, SessionTypeEnum.P2P, sender, "{\"type\":3,\"data\":{\"redorderid\":\"rp6\"}}");
        Activity chat = ImRun.openChat(host, sender);
        ImRun.tapText(host, chat.getWindow().getDecorView(), "领取红包");
        return host.follow();
    }

    /**
     * Built from ImRun.ACCOUNT, so this entry counts as my grab; its best flag feeds the best-grab
     * tag.
     */
    private static final String MINE = "{\"accid\":\"" + ImRun.ACCOUNT + "\",\"getamount\":6,\"time\":\"12:00\",\"best\":true}";

    @Test
    public void aThankYouMessageIsSentAndShownInMyRow() throws Exception {
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "RedPacketOrder/leaveMessage.action", "{\"resultCode\":100}");
        Activity screen = detail("sender-thanks", "{\"id\":\"rp6\",\"type\":0,\"fromaccid\":\"sender-thanks\",\"msg\":\"大吉大利\","
                + "\"state\":2,\"amount\":6,\"count\":1,\"unclaimedcount\":0,\"list\":[" + MINE + "]}");
        assertTrue(screen.getClass().getName(), screen instanceof RpDetailActivity);
        List<String> texts = AppHost.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("王五") && texts.contains("大吉大利") && texts.contains("6.00"));

        // The note box appears only after tapping this prompt, and then the text is typed into
        // et_msg.
        ImRun.tapText(host, screen.getWindow().getDecorView(), "点此给TA留言");
        ((EditText) screen.findViewById(ImRun.id("et_msg"))).setText("谢谢老板");
        host.tap("btn_send_msg");

        // The note is sent with the packet id, my member id, and the typed text percent-encoded as
        // UTF-8.
        assertTrue(server.requests().toString(), server.requests().toString().contains(
                "leaveMessage.action?redorderid=rp6&userid=" + SignIn.MEMBER_ID + "&msg=%E8%B0%A2%E8%B0%A2%E8%80%81%E6%9D%BF"));
        assertTrue(AppHost.texts(screen.getWindow().getDecorView()).contains("谢谢老板"));
        // After a successful send, the note shows on the screen and the send panel is hidden with
        // GONE.
        assertEquals(View.GONE, screen.findViewById(ImRun.id("layout_msg_send")).getVisibility());
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        Activity screen = detail("sender-empty", "{\"id\":\"rp6\",\"type\":0,\"fromaccid\":\"sender-empty\",\"state\":2,"
                + "\"amount\":6,\"count\":1,\"unclaimedcount\":0,\"list\":[" + MINE + "]}");

        ImRun.tapText(host, screen.getWindow().getDecorView(), "点此给TA留言");
        // Tapping send with et_msg left empty must show a toast and make no leaveMessage request.
        host.tap("btn_send_msg");

        assertEquals("留言不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().toString(), !server.requests().toString().contains("leaveMessage"));
    }

    /**
     * Claimed shares are count minus unclaimedcount, 5 − 2 = 3, and the claimed amount is amount
     * minus unclaimedamount, 10 − 4 = 6, which gives 已领取3/5个,共6.00/10.00物物券.
     */
    private static final String LUCKY = "{\"id\":\"rp6\",\"type\":2,\"fromaccid\":\"sender-lucky\",\"state\":1,\"amount\":10,"
            + "\"count\":5,\"unclaimedcount\":2,\"unclaimedamount\":4,\"list\":[" + MINE + "]}";

    @Test
    public void anOpenLuckyDrawShowsWhatIsClaimedWithoutTheBestGrab() throws Exception {
        List<String> texts = AppHost.texts(detail("sender-lucky", LUCKY).getWindow().getDecorView());

        // In state 1 the draw is still open, so no best grab is tagged even though MINE sets best
        // to true.
        assertTrue(texts.toString(), texts.contains("已领取3/5个,共6.00/10.00物物券") && !texts.contains("手气最佳"));
    }

    @Test
    public void aFinishedLuckyDrawShowsTheBestGrab() throws Exception {
        // Only the state changes, from 1 to 2, and the sender id is renamed so it matches the chat
        // opened with sender-lucky2.
        List<String> texts = AppHost.texts(detail("sender-lucky2", LUCKY.replace("\"state\":1", "\"state\":2").replace("sender-lucky", "sender-lucky2"))
                .getWindow().getDecorView());

        // The finished tip is built from count, 5, although the list holds only my grab.
        assertTrue(texts.toString(), texts.contains("5个红包，已被抢光") && texts.contains("手气最佳"));
    }

    @Test
    public void aPacketThatCannotBeLoadedShowsWhyAndClosesItsDetail() throws Exception {
        // The received list supplies row r404 to tap, so this case reaches the detail without a
        // chat bubble.
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "RedPacketUser/toidList.action", "{\"resultCode\":100,\"resultMsg\":{"
                + "\"toidMoneyList\":6,\"toidCountList\":1,\"toidBestCount\":0,\"toidList\":["
                + "{\"redorderid\":\"r404\",\"accid\":\"sender-gone\",\"getamount\":6,\"time\":\"02-03\",\"drawstate\":1}]}}");
        // The detail reply fails with a non-100 code, and its resultHint is the text the toast
        // must show.
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "RedPacketOrder/redpacketdetails.action", "{\"resultCode\":1101,\"resultHint\":\"红包不存在\"}");
        ImRun.tapOnMain(host, "iv_page_me");
        ImRun.tapOnMain(host, "rl_btn_im");
        Activity home = host.tap("tab_rp_received");

        // The row is picked by its time text, 02-03.
        Activity screen = ImRun.tapRow(host, (ListView) home.findViewById(ImRun.id("listView")), "02-03");

        assertTrue(screen.getClass().getName(), screen instanceof RpDetailActivity);
        assertEquals("红包不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
