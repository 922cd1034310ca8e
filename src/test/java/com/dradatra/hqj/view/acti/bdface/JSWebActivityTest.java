/*
 * Tests the in-app browser. It is opened from the settings help row, from the feedback helper or
 * through JSWebActivity.show, and is always inspected through the WebView found inside its
 * fragment container. The web view client decides per address whether to swallow a load, pass it
 * on or ask first. A JavaScript interface registered as hqj can close the screen. An empty address
 * closes it at once with a toast. webView is shared with the face check-in tests, which read the
 * loaded address the same way.
 */
package com.dradatra.hqj.view.acti.bdface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.dradatra.hqj.util.WebPageUtil;
import com.dradatra.hqj.view.acti.setting.SettingActivity;

import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-app browser: the page, its title bar and right link, the blocked app jumps, the page closing itself. */
@RunWith(RobolectricTestRunner.class)
public class JSWebActivityTest extends BackendTest {

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    @Test
    public void theHelpRowOfTheSettingsOpensItsPageUnderATitle() throws Exception {
        host.start(new Intent(app, SettingActivity.class));

        Activity web = host.tap("rl_help");

        assertTrue(String.valueOf(web), web instanceof JSWebActivity);
        // Opened from settings, the browser must show its title bar with the help title.
        assertEquals(View.VISIBLE, web.findViewById(R.id.layout_titlebar).getVisibility());
        assertEquals("帮助指南", ((android.widget.TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The expected help address spells out port 80 and a fragment route.
        assertEquals("http://test.backend.example:80/appH5/#/helpPage", shadowOf(webView(web)).getLastLoadedUrl());
    }

    @Test
    public void theRightLinkOpensItsOwnPage() throws Exception {
        WebPageUtil.showFeedback(host.current());
        Activity web = host.follow();

        // tv_finish is the title bar's right link; tapping it must open a second browser.
        Activity history = host.tap("tv_finish");

        // history != web proves a new browser instance opened rather than the same one reloading.
        assertTrue(String.valueOf(history), history instanceof JSWebActivity && history != web);
        assertEquals("历史记录", ((android.widget.TextView) history.findViewById(R.id.tv_title)).getText().toString());
        // The right-link page carries the signed-in member id and hash in its query.
        assertEquals("http://subtest.corp.example/assets/html/history.html?memberid=1001&hash=h-1001",
                shadowOf(webView(history)).getLastLoadedUrl());
    }

    @Test
    public void appJumpsOfTheListedShopsAreSwallowedAndOthersAsk() throws Exception {
        JSWebActivity.show(host.current(), "http://shop.example/page");
        WebView view = webView(host.follow());
        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();

        // true from shouldOverrideUrlLoading means the WebView does not load the address; the
        // listed shop scheme is swallowed without any dialog.
        assertTrue(client.shouldOverrideUrlLoading(view, request("imeituan://www.meituan.com/food")));
        assertNull(AppHost.openDialog());
        // An ordinary https address returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://shop.example/next")));
        // This other app scheme is also intercepted, but this time a dialog must open to ask the
        // user.
        assertTrue(client.shouldOverrideUrlLoading(view, request("alipays://platformapi/startapp")));
        assertNotNull(AppHost.openDialog());
    }

    @Test
    public void aPageCanCloseTheBrowser() throws Exception {
        JSWebActivity.show(host.current(), "http://shop.example/page");
        Activity web = host.follow();

        ((JSWebActivity.JSAndroidInterface) shadowOf(webView(web)).getJavascriptInterface("hqj")).exitWeb();

        // Calling exitWeb from the page side must finish the browser.
        assertTrue(web.isFinishing());
    }

    @Test
    public void anEmptyAddressIsRefused() throws Exception {
        // An empty string address must be refused as soon as the browser opens.
        JSWebActivity.show(host.current(), "");
        Activity web = host.follow();

        assertEquals("URL不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(web.isFinishing());
    }

    /**
     * Package-private so the face check-in tests can reuse it; returns null when the container
     * holds no WebView.
     */
    static WebView webView(Activity web) {
        return find(web.findViewById(R.id.fragment_container));
    }

    /**
     * Depth-first search in child order; the first WebView met wins, and any other leaf yields
     * null.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Only getUrl varies; every request claims to be a main-frame GET with a user gesture, no
     * redirect and no headers.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
