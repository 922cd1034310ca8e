/*
 * Connects MsgSettingActivity to its layout. bind fills pageLayout, ivMenu and tvTitle from
 * recycleView, iv_menu and tv_title. Clicks on iv_menu and iv_back go to onClick(View) through
 * debouncing listeners that ignore rapid repeat taps. unbind nulls the three fields but leaves the
 * listeners attached.
 */
package com.dradatra.hqj.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;
import com.dradatra.hqj.util.recycleview.RecycleViewPageLayout;

public class MsgSettingActivity$$ViewBinder<T extends MsgSettingActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.pageLayout = (RecycleViewPageLayout) finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'pageLayout'"), R.id.recycleView, "field 'pageLayout'");
        View view;
        // One lookup serves both the ivMenu field and its click listener. onClick acts only on
        // iv_back, so taps on the menu icon have no effect.
        view = (View) finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onClick'");
        target.ivMenu = (ImageView) finder.castView(view, R.id.iv_menu, "field 'ivMenu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.pageLayout = null;
        target.ivMenu = null;
        target.tvTitle = null;
    }
}
