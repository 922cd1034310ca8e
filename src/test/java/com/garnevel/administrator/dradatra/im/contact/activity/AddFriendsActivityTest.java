/*
 * Tests the IM add-friend screen against served responses. A phone search calls the points
 * server's contact lookup, the found contact id is turned into an IM account through createToken,
 * and btn_add then either sends a friend request or, for an existing friend, opens the profile.
 * prepare signs in to the app and IM before every test; search opens the screen directly and runs
 * one search; serveUser serves the two responses a found user needs. The remaining tests cover
 * input checks, searching for oneself and the two failing lookup replies.
 */
package com.garnevel.administrator.dradatra.im.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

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

/** Finding a user by phone number and sending a friend request, or viewing a friend. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendsActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        // The IM login has to be in place because the friend request carries the own IM account as
        // accid.
        ImRun.signIn(host, folder.getRoot());
    }

    /**
     * contactId is put into the JSON unquoted, so callers pass a number literal such as "2002" or
     * "2002.0".
     */
    private void serveUser(String contactId, String account) throws Exception {
        SignIn.serve(folder.getRoot(), ImRun.JF + "wuwuInterface/AppCus/getContactList",
                "{\"code\":49000,\"result\":[{\"contactId\":" + contactId + ",\"contactName\":\"李四\"}]}");
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "RedPacketUser/createToken.action",
                "{\"resultCode\":100,\"resultMsg\":{\"account\":\"" + account + "\",\"token\":\"x\"}}");
    }

    private Activity search(String phone) {
        // Started directly rather than through the IM home, to keep the input checks short.
        Activity screen = host.start(new Intent(RuntimeEnvironment.getApplication(), AddFriendsActivity.class));
        ((EditText) screen.findViewById(ImRun.id("ed_phone"))).setText(phone);
        host.tap("iv_search");
        return screen;
    }

    @Test
    public void aUserFoundByPhoneGetsAFriendRequestFromTheImHome() throws Exception {
        // "2002.0" arrives as a decimal number, yet the request must carry fuid=2002, so the id
        // has to be sent as a whole number.
        serveUser("2002.0", "acc2002");
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "RedPacketUser/addFriend.action", "{\"resultCode\":100}");
        // The route from the main screen: the me tab, then the IM entry, then the contacts tab and
        // its add-friend button on the screens above.
        ImRun.tapOnMain(host, "iv_page_me");
        ImRun.tapOnMain(host, "rl_btn_im");
        host.tap("tab_contact");
        Activity screen = host.tap("tv_add_friend");
        assertTrue(screen.getClass().getName(), screen instanceof AddFriendsActivity);
        ((EditText) screen.findViewById(ImRun.id("ed_phone"))).setText("13900000002");
        host.tap("iv_search");
        assertTrue(AppHost.texts(screen.getWindow().getDecorView()).contains("李四"));

        // btn_add opens a dialog whose validation text becomes the request's msg.
        host.tap("btn_add");
        ((EditText) AppHost.openDialog().findViewById(ImRun.id("edit_validate_name"))).setText("张三");
        host.tap("tv_submit");

        // The lookup carries the member id, the typed phone and the session hash.
        assertTrue(server.requests().toString(), server.requests().toString().contains("getContactList?memberid="
                + SignIn.MEMBER_ID + "&contacts=13900000002&hash=" + SignIn.HASH));
        // The request sends the own IM account as accid, the found id as fuid and the typed
        // validation text, percent-encoded, as msg.
        assertTrue(server.requests().toString(), server.requests().toString().contains("addFriend.action?accid="
                + ImRun.ACCOUNT + "&fuid=2002&msg=%E6%88%91%E6%98%AF%E5%BC%A0%E4%B8%89"));
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
        // After sending, the button shows its waiting text and is disabled, so it cannot be tapped
        // again.
        Button add = screen.findViewById(ImRun.id("btn_add"));
        assertEquals("等待好友验证", add.getText().toString());
        assertFalse(add.isEnabled());
    }

    @Test
    public void theAddButtonAddsTheUserItShowsAfterAFailedSecondSearch() throws Exception {
        serveUser("2002", "acc2002");
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "RedPacketUser/addFriend.action", "{\"resultCode\":100}");
        Activity screen = search("13900000002");
        // The second search finds another contact, but createToken now fails with resultCode 0, so
        // no new user replaces the one already shown.
        SignIn.serve(folder.getRoot(), ImRun.JF + "wuwuInterface/AppCus/getContactList",
                "{\"code\":49000,\"result\":[{\"contactId\":2003,\"contactName\":\"王五\"}]}");
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "RedPacketUser/createToken.action", "{\"resultCode\":0}");
        ((EditText) screen.findViewById(ImRun.id("ed_phone"))).setText("13900000003");
        host.tap("iv_search");

        host.tap("btn_add");
        host.tap("tv_submit");

        // fuid=2002 shows the request went to the user still on screen, not to the number searched
        // last.
        assertTrue(server.requests().toString(), server.requests().toString().contains("&fuid=2002&"));
    }

    @Test
    public void aFriendIsOfferedForViewingInstead() throws Exception {
        serveUser("2003", "acc2003");
        // Registering acc2003 as a friend makes btn_add open the profile instead of sending a
        // request.
        NimStore.putFriend("acc2003", null);
        search("13900000003");

        Activity profile = host.tap("btn_add");

        assertTrue(profile.getClass().getName(), profile instanceof UserProfileActivity);
    }

    @Test
    public void aPhoneNumberMustBeElevenCharactersStartingWith1() {
        // An empty box and a number starting with 2 each get their own toast, and neither reaches
        // the contact lookup.
        search("");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        search("23900000000");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().toString(), server.requests().toString().contains("getContactList"));
    }

    @Test
    public void searchingForMyselfIsRefused() throws Exception {
        // The found contact's id equals the signed-in member's id.
        serveUser(SignIn.MEMBER_ID, ImRun.ACCOUNT);
        search("13800000000");

        assertEquals("不能添加自己为好友，请重新输入。", ShadowToast.getTextOfLatestToast());
        // The refusal comes before any token request for the found name.
        assertFalse(server.requests().toString(), server.requests().toString().contains("createToken.action?uid=" + SignIn.MEMBER_ID + "&name=%E6%9D%8E"));
    }

    @Test
    public void anUnknownNumberSaysTheUserDoesNotExist() throws Exception {
        // An empty result list with the success code means nobody has that number.
        SignIn.serve(folder.getRoot(), ImRun.JF + "wuwuInterface/AppCus/getContactList", "{\"code\":49000,\"result\":[]}");
        search("13900000009");

        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedLookupShowsTheServersMessage() throws Exception {
        // With a code other than 49000, the toast shows the msg the server sent.
        SignIn.serve(folder.getRoot(), ImRun.JF + "wuwuInterface/AppCus/getContactList", "{\"code\":49002,\"msg\":\"登录已过期\"}");
        search("13900000009");

        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
    }
}
