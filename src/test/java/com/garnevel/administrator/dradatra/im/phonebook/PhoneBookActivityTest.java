/*
 * Tests the phone-book screen, which matches device contacts against app users. A ContentProvider
 * registered under the contacts authority feeds the screen from the static Contacts.rows table.
 * Setup signs in, grants contact reading and serves two lookups: phone numbers to user ids, then
 * user ids to IM accounts. Tests either walk in from the IM home's contact tab or start the screen
 * directly. They check which contacts are listed, the request parameters, the batch friend
 * request, and the toast and self-closing for an empty book, no app users and a refused
 * permission.
 */
package com.garnevel.administrator.dradatra.im.phonebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.garnevel.administrator.dradatra.im.ImRun;
import com.netease.nimlib.standin.NimStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Recommending phone contacts who use the app, and sending them friend requests together. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBookActivityTest extends BackendTest {

    /** The device's phone book: the rows a test puts in it. */
    public static class Contacts extends ContentProvider {
        /**
         * Static, so a test can change it without a handle on the provider instance. Each row
         * holds an id, a name and a number. Because the table outlives each test instance, cleanUp
         * empties it after every test.
         */
        static String[][] rows = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Each query returns every row, whatever the selection, under these five phone
            // columns. The name doubles as the sort key, and the lookup key is "k" plus the id, so
            // {"1","Alice",...} gets lookup key k1.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY, ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY});
            for (String[] row : rows) {
                cursor.addRow(new Object[]{row[0], row[1], row[2], row[1], "k" + row[0]});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        ImRun.signIn(host, folder.getRoot());
        // Registering under ContactsContract.AUTHORITY routes the screen's contact queries to
        // Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Contacts.rows = new String[][]{{"1", "Alice", "139 0000 0001"}, {"2", "Bob", "13900000002"}};
        // The permission is granted up front so the screen can read contacts at once; the
        // refused-permission test revokes it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The first lookup maps 13900000001 and 13900000002 to user ids 3001 and 3002; the second
        // maps those ids to acc3001 and acc3002.
        SignIn.serve(folder.getRoot(), ImRun.JF + "wuwuInterface/AppCus/getContactList", "{\"code\":49000,\"result\":["
                + "{\"contactPhone\":\"13900000001\",\"contactId\":3001},{\"contactPhone\":\"13900000002\",\"contactId\":3002}]}");
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "RedPacketOrder/batchObtainAccid.action", "{\"resultCode\":100,\"resultMsg\":["
                + "{\"userid\":\"3001\",\"accid\":\"acc3001\"},{\"userid\":\"3002\",\"accid\":\"acc3002\"}]}");
    }

    @After
    public void cleanUp() {
        Contacts.rows = new String[0][];
    }

    /**
     * Read afresh on each call, so the result includes requests made since the last check.
     */
    private String requests() {
        return server.requests().toString();
    }

    @Test
    public void allRecommendedContactsGetAFriendRequestFromTheImHome() throws Exception {
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "RedPacketUser/addFriends.action", "{\"resultCode\":100}");
        ImRun.tapOnMain(host, "iv_page_me");
        ImRun.tapOnMain(host, "rl_btn_im");
        host.tap("tab_contact");
        Activity screen = host.tap("tv_phone_book");
        assertTrue(screen.getClass().getName(), screen instanceof PhoneBookActivity);
        List<String> texts = AppHost.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Alice") && texts.contains("Bob"));
        // The number stored as "139 0000 0001" is expected without its spaces, joined to Bob's
        // number by a URL-encoded comma.
        assertTrue(requests(), requests().contains("contacts=13900000001%2C13900000002"));
        // The user ids from the first reply are sent on as a URL-encoded JSON array of strings.
        assertTrue(requests(), requests().contains("userList=%5B%223001%22%2C%223002%22%5D"));

        host.tap("allSelect");
        // Selecting all contacts puts their count, here 2, on the confirm button.
        assertTrue(AppHost.texts(screen.getWindow().getDecorView()).contains("确定 (2)"));
        host.tap("rightBtn");
        ImRun.tapText(host, AppHost.openDialog().getWindow().getDecorView(), "确定");

        // The friend request carries user ids 3001 and 3002, not the accounts from the second
        // lookup, along with my IM account.
        assertTrue(requests(), requests().contains("addFriends.action?accid=" + ImRun.ACCOUNT + "&fuids=3001,3002"));
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    private Activity open() {
        return host.start(new Intent(RuntimeEnvironment.getApplication(), PhoneBookActivity.class));
    }

    @Test
    public void contactsWhoAreAlreadyFriendsAreNotRecommended() throws Exception {
        // Re-serves the account lookup so user 3002 maps to friend3002, which NimStore then
        // registers as a friend; the test expects this later reply to be the one used.
        SignIn.serve(folder.getRoot(), ImRun.SHOP + "RedPacketOrder/batchObtainAccid.action", "{\"resultCode\":100,\"resultMsg\":["
                + "{\"userid\":\"3001\",\"accid\":\"acc3001\"},{\"userid\":\"3002\",\"accid\":\"friend3002\"}]}");
        NimStore.putFriend("friend3002", null);

        List<String> texts = AppHost.texts(open().getWindow().getDecorView());

        assertTrue(texts.toString(), texts.contains("Alice") && !texts.contains("Bob"));
    }

    @Test
    public void aContactStoredWithCountryCodeAndDashesIsRecommended() {
        // A country code, spaces and dashes around the same number are still expected to match the
        // served user.
        Contacts.rows = new String[][]{{"1", "Alice", "+86 139-0000-0001"}, {"2", "Bob", "13900000002"}};

        List<String> texts = AppHost.texts(open().getWindow().getDecorView());

        assertTrue(texts.toString(), texts.contains("Alice") && texts.contains("Bob"));
    }

    @Test
    public void anEmptyPhoneBookClosesWithoutAskingTheServer() {
        // With no rows at all, the screen must give up before making the getContactList call.
        Contacts.rows = new String[0][];

        Activity screen = open();

        assertEquals("暂无可推荐好友", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertFalse(requests(), requests().contains("getContactList"));
    }

    @Test
    public void noContactUsingTheAppClosesTheScreen() throws Exception {
        // An empty result list means none of the contacts uses the app.
        SignIn.serve(folder.getRoot(), ImRun.JF + "wuwuInterface/AppCus/getContactList", "{\"code\":49000,\"result\":[]}");

        Activity screen = open();

        assertEquals("无可推荐用户", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusedContactsPermissionIsReported() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        PhoneBookActivity screen = (PhoneBookActivity) open();

        // The denied result is handed straight to the screen, as the system would do after a
        // refusal; no contact lookup may follow.
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals("获取读通讯录权限失败，请允许后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(requests(), requests().contains("getContactList"));
    }
}
