/*
 * Connects MsgSortActivity to its layout. bind fills pageLayout and ivMenu from recycleView and
 * iv_menu, and sends clicks on iv_menu and iv_back to onClick(View), which tells them apart by
 * view ID. The listeners are debouncing, so rapid repeat taps are dropped. unbind clears both
 * fields.
 */
package com.dradatra.hqj.msg;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;
import com.dradatra.hqj.util.recycleview.RecycleViewPageLayout;

public class MsgSortActivity$$ViewBinder<T extends MsgSortActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.pageLayout = (RecycleViewPageLayout) finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'pageLayout'"), R.id.recycleView, "field 'pageLayout'");
        View view;
        // The same view object is used for the field and its listener; the local is then reused
        // for iv_back.
        view = (View) finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onClick'");
        target.ivMenu = (ImageView) finder.castView(view, R.id.iv_menu, "field 'ivMenu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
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
    }
}
