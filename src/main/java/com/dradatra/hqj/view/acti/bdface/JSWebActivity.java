/*
 * Hosts a web page in an AgentWeb view inside the fragment container, configured by intent extras
 * that the show() overloads write. The extras are the URL, an optional title, optional right-hand
 * text that opens another instance at its own URL, and a full-screen flag. Navigations to four app
 * deep-link prefixes are intercepted before the WebView loads them. Pages get a JavaScript object
 * named "hqj" whose exitWeb() closes the activity. When no title is passed, the page title fills
 * the title bar, and lifecycle and key events are forwarded to AgentWeb.
 */
package com.dradatra.hqj.view.acti.bdface;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dradatra.R;
import com.dradatra.hqj.util.PermissionMsgDialog;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.LogUtils;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.Arrays;

public class JSWebActivity extends KBaseActivity {
    private static final String KEY_TITLE = "title";
    private static final String KEY_RIGHT_TEXT = "rightText";
    private static final String KEY_RIGHT_URL = "rightUrl";
    protected static final String KEY_URL = "url";
    protected static final String KEY_FULL_SCREEN = "showFull";

    @Bind(R.id.layout_titlebar)
    LinearLayout layoutTitleBar;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_finish)
    TextView tvRight;

    private boolean showTitleBar;
    private String webTitle;
    private boolean showFull;
    private AgentWeb mAgentWeb;
    private WebSettings mWebSettings;
    private final boolean mAppFilter = true;

    @Override
    public int getContentViewId() {
        return R.layout.activity_title_fragment;
    }

    @Override
    public void initView() {
        FrameLayout container = findViewById(R.id.fragment_container);
        final Intent intent = getIntent();
        // A missing or empty URL toasts and finishes before any web setup; the return keeps the
        // rest of initView from running.
        final String webUrl = getIntent().getStringExtra(KEY_URL);
        LogUtils.d("JSWebActivity", webUrl);
        if (TextUtils.isEmpty(webUrl)) {
            ToastUtil.showLong("URL不能为空");
            finish();
            return;
        }
        webTitle = intent.getStringExtra(KEY_TITLE);
        // Only a null title hides the bar; an empty title, as show(context, url) passes, keeps it
        // visible and lets onReceivedTitle fill it from the page.
        if (webTitle == null) {
            showTitleBar = false;
            layoutTitleBar.setVisibility(View.GONE);
        } else {
            showTitleBar = true;
            layoutTitleBar.setVisibility(View.VISIBLE);
            tvTitle.setText(webTitle);
        }
        String rightText = intent.getStringExtra(KEY_RIGHT_TEXT);
        // The right button appears only with non-empty text and is clickable only with a non-empty
        // URL as well; the click opens a new instance titled rightText at rightUrl, with no right
        // button of its own.
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.setText(rightText);
            tvRight.setVisibility(View.VISIBLE);
            String rightUrl = intent.getStringExtra(KEY_RIGHT_URL);
            if (!TextUtils.isEmpty(rightUrl)) {
                tvRight.setOnClickListener(v -> show(JSWebActivity.this, rightText, rightUrl));
            }
        }
        showFull = getIntent().getBooleanExtra(KEY_FULL_SCREEN, false);
        if (showFull) {
            StatusBarUtil.setTranslucentStatus(this);
        }

        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String url = request.getUrl().toString();
                        LogUtils.d("AgentWeb", url);
                        // Returning true tells the WebView not to load the URL, and nothing else
                        // is done with it here; every other URL falls through to AgentWeb's
                        // default handling.
                        if (appFilter(url)) {
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                })
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .createAgentWeb()
                .ready()
                .go(webUrl);

        // Exposes JSAndroidInterface to page scripts under the name "hqj", so a page can call
        // hqj.exitWeb().
        mAgentWeb.getJsInterfaceHolder().addJavaObject("hqj", new JSAndroidInterface());

        // mWebSettings must be set before setSupportZoom runs, because that method uses it
        // directly.
        mWebSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        setCookieEnable();
        setSupportZoom();
        System.out.println("日志输出");
        LogUtils.d("test", "日志输出");
    }

    private boolean appFilter(String url) {
        if (url == null) return false;
        return url.startsWith("imeituan://") ||
                url.startsWith("pinduoduo://") ||
                url.startsWith("weixin://dl/business/?t=") ||
                url.startsWith("tbopen://");
    }

    public class JSAndroidInterface {
        @JavascriptInterface
        public void exitWeb() {
            finish();
        }
    }

    private void setCookieEnable() {
        // Before Lollipop, CookieSyncManager must exist before CookieManager is used; newer
        // versions skip it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this);
        }
        CookieManager.getInstance().setAcceptCookie(true);
    }

    /**
     * Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
     */
    private void setSupportZoom() {
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title is used only when no title was passed, whether null or empty.
            if (TextUtils.isEmpty(webTitle)) {
                tvTitle.setText(title);
            }
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            System.out.println("权限请求前");
            System.out.println("权限请求前: 请求类型 = " + Arrays.toString(request.getResources()));
            super.onPermissionRequest(request);
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            System.out.println("权限请求被取消");
            System.out.println("权限请求被取消: 类型 = " + Arrays.toString(request.getResources()));
            super.onPermissionRequestCanceled(request);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            System.out.println("文件1： openFileChooser");
            super.openFileChooser(uploadFile, acceptType, capture);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            System.out.println("文件2： openFileChooser");
            super.openFileChooser(uploadFile);
        }

        @Override
        public void openFileChooser(ValueCallback uploadFile, String acceptType) {
            System.out.println("文件3： openFileChooser");
            super.openFileChooser(uploadFile, acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            System.out.println("文件： onShowFileChooser");
            // Shows an explanation of the camera and storage use before the chooser opens;
            // onResume dismisses it.
            PermissionMsgDialog.show(JSWebActivity.this,
                    "拍照、读取存储权限说明", "拍照及读取照片");
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, so back steps through the web history before the activity
        // handles it.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
        // Clears any permission explanation left open by onShowFileChooser once the activity
        // returns to the foreground.
        PermissionMsgDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Full form; a null title hides the title bar, and a null or empty rightText hides the right
     * button.
     */
    public static void show(Context context, String title, String url, String rightText, String rightUrl, boolean showFull) {
        Intent intent = new Intent(context, JSWebActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_RIGHT_TEXT, rightText);
        intent.putExtra(KEY_RIGHT_URL, rightUrl);
        intent.putExtra(KEY_FULL_SCREEN, showFull);
        context.startActivity(intent);
    }

    public static void show(Context context, String url) {
        // Passes an empty title, so the bar stays visible and shows the page's own title.
        show(context, "", url, null, null, false);
    }

    public static void show(Context context, String url, boolean showFull) {
        // Passes a null title, so the title bar is hidden, which suits full-screen pages.
        show(context, null, url, null, null, showFull);
    }

    public static void show(Context context, String title, String url) {
        show(context, title, url, null, null, false);
    }

    public static void show(Context context, String title, String url, String rightText, String rightUrl) {
        show(context, title, url, rightText, rightUrl, false);
    }
}
