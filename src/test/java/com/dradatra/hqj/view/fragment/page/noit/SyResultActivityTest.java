/*
 * Starts the code lookup screen directly with a "code" extra and checks what it renders from a
 * served query response. It covers the code with its source line and fields, a link field that
 * opens in the web screen, the text for an error reply, and the toast for an empty search. lookUp
 * and texts keep the tests short: texts joins every text on the screen into one string for
 * contains checks and assertion messages.
 */
package com.dradatra.hqj.view.fragment.page.noit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.fragment.page.MainPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The code lookup: a found code's fields, an unknown code, an empty search. */
@RunWith(RobolectricTestRunner.class)
public class SyResultActivityTest extends BackendTest {

    /** The screen as SyResultActivity.show starts it. */
    private static Activity lookUp(AppHost host, String code) {
        // The main screen is reached first so the lookup screen opens above the app's usual first
        // screen.
        host.toMain();
        return host.start(new Intent(RuntimeEnvironment.getApplication(), SyResultActivity.class).putExtra("code", code));
    }

    private static String texts(Activity screen) {
        // Every text view's text under the decor view, in one string, so a single contains call
        // can check any label.
        return AppHost.texts(screen.getWindow().getDecorView()).toString();
    }

    @Test
    public void aFoundCodeShowsItsSourceAndFields() throws Exception {
        // The record is served before the screen starts, because the screen queries as soon as it
        // opens.
        SignIn.serve(folder.getRoot(), NoitHost.QUERY, NoitHost.found("88.1/abc", "产地", "烟台"));

        Activity screen = lookUp(new AppHost(), "88.1/abc");

        for (String shown : new String[]{"88.1/abc", "来源：国家标识平台", "产地", "烟台"}) {
            assertTrue(shown + " not in " + texts(screen), texts(screen).contains(shown));
        }
        // The code goes into the query string URL-encoded, so the slash in "88.1/abc" travels as
        // %2F.
        assertTrue(server.requests().toString(), server.requests().toString().contains("q.cniotroot.cn/query/?q=88.1%2Fabc"));
    }

    @Test
    public void aLinkFieldOpensItsPage() throws Exception {
        SignIn.serve(folder.getRoot(), NoitHost.QUERY, NoitHost.found("88.1/abc", "详情", "http://info.example/abc"));
        AppHost host = new AppHost();
        Activity screen = lookUp(host, "88.1/abc");

        // The link field is located by its exact text and clicked the way a person would.
        Activity page = MainPages.click(host, MainPages.find(screen.getWindow().getDecorView(), "http://info.example/abc"));

        assertTrue(page.getClass().getName(), page instanceof JSWebActivity);
        assertEquals("http://info.example/abc", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void anUnknownCodeSaysNothingWasFound() throws Exception {
        // An error reply with a nonzero error_code and no record, which the screen must turn into
        // its not-found text.
        SignIn.serve(folder.getRoot(), NoitHost.QUERY, "{\"error_code\":1,\"error_msg\":\"not found\"}");

        Activity screen = lookUp(new AppHost(), "88.1/none");

        assertTrue(texts(screen), texts(screen).contains("没有查询到该标识的相关数据"));
    }

    @Test
    public void anEmptySearchAsksForACode() throws Exception {
        AppHost host = new AppHost();
        // No query response is needed here; the screen only has to be open.
        lookUp(host, "88.1/abc");

        // The search button is tapped with nothing typed, so the screen must answer with the toast
        // instead of querying.
        host.tap("iv_search");

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("请输入您要查询的标识码"));
    }
}
