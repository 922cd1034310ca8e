/*
 * Shows one message. The id comes from the launching Intent, which show() packs, and the detail is
 * fetched with Api.msgDetail while a loading dialog is up. The title then goes into tvTitle and
 * the HTML body into a WebView. onNewIntent reruns the same setup with the new Intent. The back
 * button finishes the screen, and first starts MainActivity when MainActivity.instance is null.
 */
package com.dradatra.hqj.msg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.MainActivity;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;

/**
 * 消息详情
 */
public class MsgDetailActivity extends KBaseActivity {

    /**
     * Extra key shared by show(), which writes the id, and initView(), which reads it.
     */
    private static final String KEY_ID = "id";

    TextView tvTitle;

    WebView webView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void initView() {
        // Clears the previous title and hides the WebView, so a reload through onNewIntent shows
        // no stale content before the new detail arrives.
        tvTitle.setText("");
        webView.setVisibility(View.GONE);
        String id = getIntent().getStringExtra(KEY_ID);
        if (TextUtils.isEmpty(id)) {
            ToastUtil.showLong("消息ID不能为空");
            finish();
            return;
        }
        load(id);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initView reads getIntent(), so without setIntent the old id would be loaded again.
        setIntent(intent);
        initView();
    }

    private void load(String id) {
        showLoadingDialog();
        Api.msgDetail(id, new JfObserver<MsgDetail>() {
            @Override
            public void onSuccess(MsgDetail detail) {
                initDetail(detail);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    private void initDetail(MsgDetail detail) {
        // The response can arrive after the screen has started finishing; views are left untouched
        // then.
        if (isFinishing()) return;
        tvTitle.setText(detail.title);
        // The WebView stays hidden when the body is null or empty.
        if (!TextUtils.isEmpty(detail.pushContent)) {
            webView.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL(null, detail.pushContent, "text/html", "UTF-8", null);
        }
    }

    public void onClick() {
        if (MainActivity.instance == null) {
            // Starting MainActivity here means that finishing this screen still leaves the main
            // screen behind it.
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    public static void show(Context context, String msgID) {
        Intent intent = new Intent(context, MsgDetailActivity.class);
        intent.putExtra(KEY_ID, msgID);
        context.startActivity(intent);
    }
}
