/*
 * Robolectric test for the home page shortcuts. After signing in, the main screen must show five
 * expected shortcut labels. Tapping the web shortcut must open a confirmation dialog, and its
 * "sms" button must open the web screen with the shortcut's address.
 */
package com.dradatra.hqj.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The home page's shortcut icons: the built-in four and the app box at first start; a web shortcut asks first. */
@RunWith(RobolectricTestRunner.class)
public class DragUtilTest extends BackendTest {

    private final AppHost host = new AppHost();

    /**
     * Finds the first TextView, depth-first, whose whole text is `text`, then returns the nearest
     * view with a click listener on its way up the parents, which may be the text view itself. The
     * climb stops at the first parent that is not a View. If that chain has no listener, the
     * search goes on with the remaining views, and returns null if nothing matches.
     */
    private static View clickable(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theDefaultShortcutsShowAndAWebShortcutOpensItsPageAfterTheConfirm() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        Activity main = host.back();
        List<String> texts = AppHost.texts(main.getWindow().getDecorView());
        // containsAll passes whatever order and extra labels the screen shows.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("全福游", "便民生活圈", "配置会", "推荐", "程序源")));

        // The label itself may not be clickable, so the click goes to its nearest clickable
        // ancestor.
        clickable(main.getWindow().getDecorView(), "全福游").performClick();
        host.settle();
        // The click must open a confirmation dialog, which holds "即将前往全福游", before any page opens.
        assertTrue(AppHost.texts(AppHost.openDialog().getWindow().getDecorView()).contains("即将前往全福游"));
        // "sms" is the id name of the dialog button that goes on to the page.
        Activity web = host.tap("sms");

        assertTrue(web.getClass().getName(), web instanceof JSWebActivity);
        assertEquals("https://mp.fulvxing.cn/h5/html/index.html", web.getIntent().getStringExtra("url"));
    }
}
