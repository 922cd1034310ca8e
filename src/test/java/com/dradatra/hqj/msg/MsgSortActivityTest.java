/*
 * Robolectric tests for the message screens. Every test serves the same single category (id 3,
 * four unread, enabled) for the category list. openMessages signs in and taps the home page icon.
 * tapRow and menu then walk from screen to screen. Request parameters travel in the body, so body
 * reads the latest request for a path. The tests cover the category list, a message list and its
 * detail (including reloading on a new intent), marking all read, and the settings switch for a
 * refused and an accepted change.
 */
package com.dradatra.hqj.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Messages: the categories from the home page, one category's list, a message, marking read and the settings. */
@RunWith(RobolectricTestRunner.class)
public class MsgSortActivityTest extends BackendTest {

    /**
     * Prefix under which each message endpoint's canned reply is registered.
     */
    private static final String JPUSH = "test.platform.example/Jpush/message/";
    /**
     * Shared by the category list and the settings screen. Id 3 is expected later as typeId and as
     * id. Total 4 is the unread count shown, and curstate 1 leaves the settings switch on.
     */
    private static final String SORTS = "{\"code\":49000,\"result\":[{\"id\":\"3\",\"mname\":\"系统通知\",\"note\":\"最新一条\",\"total\":4,\"curstate\":1}]}";

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        SignIn.serve(folder.getRoot(), JPUSH + "getItypesByUser", SORTS);
    }

    private Activity openMessages() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        host.back();
        return host.tap("iv_msg");
    }

    /**
     * Clicks the row at `position` in the first RecyclerView of `screen`, settles, and returns the
     * activity that the click started. A row that has not been laid out has no view holder, so the
     * call throws.
     */
    private Activity tapRow(Activity screen, int position) {
        RecyclerView list = recycler(screen.getWindow().getDecorView());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        host.settle();
        return host.follow();
    }

    /**
     * Unlike the visibility-checking search in the goods test, this returns the first RecyclerView
     * found depth-first, shown or not.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(Activity screen) {
        return AppHost.texts(screen.getWindow().getDecorView());
    }

    /**
     * Opens the overflow popup and clicks the item whose view id has the resource name `item`.
     * getIdentifier returns 0 for an unknown name, so a misspelt name finds no view and throws.
     */
    private void menu(String item) {
        host.tap("iv_menu");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(RuntimeEnvironment.getApplication().getResources().getIdentifier(item, "id", RuntimeEnvironment.getApplication().getPackageName()))
                .performClick();
        host.settle();
        host.follow();
    }

    /**
     * Body of the most recent request whose URL ends with `path`. Repeated calls therefore see the
     * newest request, and get() throws if there was none.
     */
    private String body(String path) {
        return server.requests().stream().filter(r -> r.url.endsWith(path)).reduce((a, b) -> b).get().body;
    }

    @Test
    public void theHomePagesMessageIconListsTheCategoriesWithUnreadCounts() throws Exception {
        Activity sorts = openMessages();

        assertTrue(sorts.getClass().getName(), sorts instanceof MsgSortActivity);
        // "4" is the unread total from SORTS.
        assertTrue(texts(sorts).toString(), texts(sorts).contains("系统通知") && texts(sorts).contains("4"));
        assertTrue(body("getItypesByUser"), body("getItypesByUser").contains("userId=" + SignIn.MEMBER_ID));
    }

    @Test
    public void aCategoryListsItsMessagesAndAMessageShowsItsDetail() throws Exception {
        SignIn.serve(folder.getRoot(), JPUSH + "getMessageByTypeId",
                "{\"code\":49000,\"result\":[{\"id\":\"m1\",\"title\":\"系统升级\",\"pushTime\":\"2026-12-01\",\"pushContent\":\"今晚升级\"}]}");
        SignIn.serve(folder.getRoot(), JPUSH + "getMessageById",
                "{\"code\":49000,\"result\":{\"id\":\"m1\",\"title\":\"系统升级公告\",\"pushContent\":\"<p>今晚十点</p>\"}}");
        Activity sorts = openMessages();

        Activity list = tapRow(sorts, 0);
        assertTrue(list.getClass().getName(), list instanceof MsgListActivity);
        assertTrue(texts(list).toString(), texts(list).contains("系统通知") && texts(list).contains("系统升级"));
        // typeId 3 is the id of the only category in SORTS.
        assertTrue(body("getMessageByTypeId"), body("getMessageByTypeId").contains("typeId=3"));

        Activity detail = tapRow(list, 0);
        assertTrue(detail.getClass().getName(), detail instanceof MsgDetailActivity);
        assertTrue(texts(detail).contains("系统升级公告"));
        // The detail content is expected to show in the web view.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.webview).getVisibility());
        assertTrue(body("getMessageById"), body("getMessageById").contains("messageId=m1"));

        // Asking the detail screen to show m2 and delivering the new intent to that same instance
        // must send a fresh detail request for m2. body returns only the latest request.
        MsgDetailActivity.show(detail, "m2");
        host.newIntent(detail);
        assertTrue(body("getMessageById"), body("getMessageById").contains("messageId=m2"));
    }

    @Test
    public void markingAllReadClearsTheUnreadCounts() throws Exception {
        SignIn.serve(folder.getRoot(), JPUSH + "modifyTypeId", "{\"code\":49000}");
        Activity sorts = openMessages();

        menu("tv_markread");

        // Marking all read is sent with typeId 0, not with the id of a single category.
        assertTrue(body("modifyTypeId"), body("modifyTypeId").contains("typeId=0"));
        // The unread total from SORTS must no longer appear on the category screen.
        assertFalse(texts(sorts).toString(), texts(sorts).contains("4"));
    }

    /** Opens the message settings, where a switch change gets {@code reply}. */
    private Activity settings(String reply) throws Exception {
        // The settings screen reads its categories from a different path, so SORTS is registered
        // there too. The switch change reply is the caller's.
        SignIn.serve(folder.getRoot(), JPUSH + "getItypeByApp", SORTS);
        SignIn.serve(folder.getRoot(), JPUSH + "modifyCurstate", reply);
        openMessages();
        menu("tv_setup");
        return host.current();
    }

    @Test
    public void aCategorySwitchTurnsItOffAndARefusalTurnsItBack() throws Exception {
        // This reply carries a code other than the one the other replies use, plus a message. The
        // test expects that message as a toast and the switch turned back on.
        Activity settings = settings("{\"code\":49001,\"msg\":\"设置失败\"}");
        assertTrue(settings.getClass().getName(), settings instanceof MsgSettingActivity);
        Switch enabled = settings.findViewById(R.id.switch_setting);
        assertTrue(enabled.isChecked());

        enabled.performClick();
        host.settle();

        // The change is sent for category 3 with curstate 0, meaning off.
        assertTrue(body("modifyCurstate"), body("modifyCurstate").contains("id=3") && body("modifyCurstate").contains("curstate=0"));
        assertEquals("设置失败", ShadowToast.getTextOfLatestToast());
        assertTrue(enabled.isChecked());
    }

    @Test
    public void anAcceptedSwitchKeepsItsStateWhenTheRowIsRedrawn() throws Exception {
        Activity settings = settings("{\"code\":49000}");
        settings.<Switch>findViewById(R.id.switch_setting).performClick();
        host.settle();

        // Rebinding every row redraws the switch from the adapter's data, so an unchecked switch
        // afterwards shows that the accepted change was stored in that data.
        recycler(settings.getWindow().getDecorView()).getAdapter().notifyDataSetChanged();
        host.settle();

        assertFalse(settings.<Switch>findViewById(R.id.switch_setting).isChecked());
    }
}
