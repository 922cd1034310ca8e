/*
 * Shows the third-party H5 page for a phone number passed in the Intent. onCreate checks the
 * number, builds an AgentWeb view, then requests a signed secret code through CzbConfig. When the
 * response succeeds, the result is loaded as the authCode page; any failure shows a toast and
 * closes the screen. A custom WebViewClient keeps most navigation inside the view and hands
 * payment and map-route schemes to outside apps. Back presses walk the web history before they
 * close the activity.
 */
package com.dradatra.hqj.thirdparty.czb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.util.Utils;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.LogUtils;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.just.agentweb.AgentWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class WebPageActivity extends Activity {

    private String mobile;

    private AgentWeb mAgentWeb;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.czb_activity_webpage);

        // The number comes from the "mobile" extra that show() sets.
        mobile = getIntent().getStringExtra("mobile");
        if (TextUtils.isEmpty(mobile)){
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_LONG).show();
            finish();
            // Returning before initWebView leaves mAgentWeb null; the lifecycle overrides check
            // for this.
            return;
        }

        initWebView();
        load(mobile);
    }

    private void initWebView(){
        LinearLayout mContainer = (LinearLayout) findViewById(R.id.ll_contain);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // AgentWeb creates the WebView inside the ll_contain container, filling it in both
        // directions.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mContainer, params)
                //设置进度条颜色与高度
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .get();

        mWebView = mAgentWeb.getWebCreator().getWebView();
        WebSettings settings = mWebView.getSettings();
        settings.setGeolocationEnabled(true);
        // Every page request carries this fixed user-agent string.
        settings.setUserAgentString("YOUR_CZB_APP_IDAndroid");  //设置userAgent

        // Must run after mWebView is assigned, since the listener setup installs its client on
        // that view.
        setWebViewListener();
    }


    /**
     * 根据用户手机号向服务端请求密钥
     */
    private void load(String mobile){

        // The dialog is shown before the request starts and closed only in onAfter.
        final LoadingDialog dislog = new LoadingDialog(this, "加载中，请稍候...");
        dislog.show();

        // The signed parameters are in the URL itself; the POST sends no body.
        OkHttpUtils.post()
                .url(CzbConfig.getSecretCodeUrl(mobile))
                .build()
                .execute(new StringCallback(){

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showLong("网络连接错误，请稍候再试...");
                        WebPageActivity.this.finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            LogUtils.e("CZB", response);

                            // An empty body makes Gson return null, and the isSuccess call then
                            // throws. That exception and malformed JSON both end in the catch
                            // below.
                            CzbRespose czbRespose = new Gson().fromJson(response, CzbRespose.class);
                            if(czbRespose.isSuccess()){
                                // The returned result becomes the authCode of the page URL.
                                mWebView.loadUrl(CzbConfig.getH5Url(czbRespose.getResult()));
                            }else{
                                ToastUtil.showLong(czbRespose.getMessage());
                                WebPageActivity.this.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showLong("网络连接错误，请稍候再试...");
                            WebPageActivity.this.finish();
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        // onAfter runs when the request finishes, so the dialog closes on both the
                        // error and response paths.
                        super.onAfter(id);
                        dislog.dismiss();
                    }
                });
    }

    private String aMapUri = "";

    private void setWebViewListener() {

        final WebPageNavigationJsObject webPageNavigationJsObject = new WebPageNavigationJsObject(this);

        // Pages can reach this object from JavaScript under the name "czb".
        mAgentWeb.getJsInterfaceHolder().addJavaObject("czb", webPageNavigationJsObject);
        // Every branch returns true, so the WebView never loads a URL by itself; each load below
        // is an explicit call.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("url", url);
                if (url.startsWith("weixin://") || url.contains("alipays://platformapi")) {
                    // Steps back off the page that issued the payment scheme before the outside
                    // app is launched.
                    view.goBack();
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                    } catch (Exception e) {
                        // Reached when no app can handle the scheme, for example when the Intent
                        // cannot be resolved.
                        Toast.makeText(WebPageActivity.this, "未安装相应的客户端", Toast.LENGTH_LONG).show();
                    }
                    return true;
                } else if (url.startsWith("http://m.amap.com")) {
                    // Pages on this map host are loaded inside the view.
                    view.loadUrl(url);
                    return true;
                } else if (url.startsWith("androidamap://route") || url.startsWith("amapuri://route")) {
                    // Route links open only if that map package is installed; otherwise the link
                    // is dropped without notice.
                    if (Utils.isInstalled(WebPageActivity.this, "com.autonavi.minimap")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(WebPageActivity.this, "未安装相应地图app", Toast.LENGTH_LONG).show();
                        }
                    }
                    return true;
                } else if (url.startsWith("http://ditu.amap.com") || url.startsWith("https://ditu.amap.com") || url.startsWith("https://wap.amap.com")) {
                    // Links to these map hosts are swallowed and not loaded.
                    return true;

                } else {
                    // If the JS object holds a header key, it is sent with this one load and then
                    // cleared. Later navigations go without it until the key is set again.
                    if (webPageNavigationJsObject != null && webPageNavigationJsObject.getKey() != null) {
                        Map<String, String> header = new HashMap<String, String>();
                        header.put(webPageNavigationJsObject.getKey(), webPageNavigationJsObject.getValue());
                        view.loadUrl(url, header);
                        webPageNavigationJsObject.setKey(null);
                        webPageNavigationJsObject.setValue(null);
                    } else {
                        view.loadUrl(url);
                    }
                }
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; goBack decides between web history and closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void goBack() {
        if (mWebView.canGoBack()) {
            WebBackForwardList history = mWebView.copyBackForwardList();
            // canGoBack above means the current index is at least 1, so index - 1 is valid.
            String prevUrl = history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl();
            if (prevUrl != null && (prevUrl.startsWith("http://m.amap.com") ||
                    prevUrl.startsWith("http://ditu.amap.com/") ||
                    prevUrl.startsWith("https://m.amap.com") ||
                    prevUrl.startsWith("https://ditu.amap.com/")) && mWebView.canGoBackOrForward(-2)) {
                // Skips the map page together with the entry before it. For history [list, map,
                // route] at index 2, the previous entry is the map, so the view returns to the
                // list.
                mWebView.goBackOrForward(-2);
            } else {
                mWebView.goBack();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            // Forwards the lifecycle to AgentWeb before the framework call; this is skipped if
            // onCreate finished early.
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
    }

    @Override
    public void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Starts the screen with the "mobile" extra that onCreate requires.
     */
    public static void show(Context context, String mobile){
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }
}
