/*
 * Drives the app box that edits the home page's apps. openBox serves a category reply, signs in,
 * returns to the main page and taps its box icon, while box and icon build that reply from JSON
 * fragments. tapIcon finds a tile by its label and clicks the nearest clickable ancestor, so it
 * works on the box and the main page alike. IconBeanTest reuses all four helpers, and the tests
 * here check the favourite count, the limit and the failure replies.
 */
package com.dradatra.hqj.view.acti.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.util.DragUtil;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

/** Editing the home-page apps, opened from the main page's app-box icon. */
@RunWith(RobolectricTestRunner.class)
public class AppBoxActivityTest extends BackendTest {

    public static final String BOX = "shoptest.corp.example/system/bbxicon.action";

    private final AppHost host = new AppHost();

    /** The server's categories: one of two web apps, one with the box's own icon. */
    public static String box(String... icons) {
        // Every icon goes into the single classify 20 category in argument order; with no icons
        // the item array is empty.
        return "{\"resultCode\":3300,\"resultMsg\":[{\"classify\":{\"classifyid\":20,\"classifyname\":\"生活服务\",\"item\":["
                + String.join(",", icons) + "]}}]}";
    }

    public static String icon(int id, String name, int type, String url) {
        // The icon path is derived from the id, so id 90 gives i/90.png; name and url are inserted
        // without escaping, so they must not contain quotes.
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"classify\":20,\"type\":" + type + ",\"url\":\"" + url + "\",\"icon\":\"i/" + id + ".png\"}";
    }

    /** Signs in, goes back to the main page and taps its app-box icon. */
    public static Activity openBox(AppHost host, File data, String reply) throws IOException {
        SignIn.serve(data, BOX, reply);
        SignIn.signIn(host, data);
        // back leaves the screen that sign-in landed on, so the tap can find icon_source on the
        // main page.
        host.back();
        return host.tap("icon_source");
    }

    /** Taps the app tile named {@code name}. */
    public static void tapIcon(AppHost host, String name) {
        View view = find(host.current().getWindow().getDecorView(), name);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // settle lets the click's work finish, and follow then picks up any screen it started;
        // callers read that screen through current.
        host.settle();
        host.follow();
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String size(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_box_size)).getText().toString();
    }

    @Test
    public void anAppAddedInEditModeIsSavedToTheFavourites() throws Exception {
        Activity screen = openBox(host, folder.getRoot(), box(icon(90, "话费充值", 8, ""), icon(91, "旅游", 0, "http://trip.example/")));
        assertTrue(screen instanceof AppBoxActivity);
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.url.equals("http://" + BOX)));
        // The box opens with 4 items already selected, before any edit.
        assertEquals("已选4项内容", size(screen));

        // In edit mode a tile tap toggles the tile among the favourites instead of opening it.
        host.tap("tv_box_edit");
        tapIcon(host, "话费充值");
        host.tap("tv_edit_finish");

        assertEquals("已选5项内容", size(screen));
        // The added app goes to the front, at index 0 of the drag list.
        assertEquals("话费充值", DragUtil.getDragList().get(0).getName());

        host.tap("iv_back");
        // Leaving the box and going back shows the main page, whose tiles now include the added
        // app.
        Activity main = host.back();
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("话费充值"));
    }

    @Test
    public void aFailedReplyClosesTheBox() throws Exception {
        // resultCode 3301 is a failure, so the toast appears and the box finishes.
        Activity screen = openBox(host, folder.getRoot(), "{\"resultCode\":3301}");

        assertEquals("请求失败，请稍候重试", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noCategoriesClosesTheBox() throws Exception {
        // A success code with an empty category list is handled as its own case, with a different
        // toast.
        Activity screen = openBox(host, folder.getRoot(), "{\"resultCode\":3300,\"resultMsg\":[]}");

        assertEquals("当前无可用应用，请稍候再试", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void atMostTenFavouritesAndTheBoxIconStays() throws Exception {
        String[] icons = new String[8];
        for (int i = 0; i < icons.length; i++) {
            icons[i] = icon(100 + i, "应用" + i, 0, "http://a.example/" + i);
        }
        // The replace inserts the type 10 icon before the closing of the item array, so the
        // category holds nine icons.
        Activity screen = openBox(host, folder.getRoot(), box(icons).replace("]}}]}", "," + icon(99, "程序源", 10, "") + "]}}]}"));
        host.tap("tv_box_edit");
        // Starting from 4 selected, the first six taps bring the count to 10; the seventh is
        // refused with the at-most-10 toast, and the count stays at 10.
        for (int i = 0; i < 7; i++) {
            tapIcon(host, "应用" + i);
        }
        assertEquals("已选10项内容", size(screen));
        assertEquals("最多只能添加10项", ShadowToast.getTextOfLatestToast());

        // Tapping the type 10 icon in edit mode gives the toast saying it cannot be removed.
        tapIcon(host, "程序源");
        assertEquals("程序源不可删除", ShadowToast.getTextOfLatestToast());
    }
}
