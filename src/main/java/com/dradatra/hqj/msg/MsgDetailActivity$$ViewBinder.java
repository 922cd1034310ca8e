/*
 * Connects MsgDetailActivity to its layout. bind looks up tv_title and webview and casts them into
 * the activity's fields. It also makes iv_back call onClick through a debouncing listener, which
 * ignores rapid repeat taps. unbind clears the two fields. findRequiredView fails with an error
 * when a view is missing, so the layout must contain all three IDs.
 */
package com.dradatra.hqj.msg;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class MsgDetailActivity$$ViewBinder<T extends MsgDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webView'"), R.id.webview, "field 'webView'");
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.onClick();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.webView = null;
    }

}
