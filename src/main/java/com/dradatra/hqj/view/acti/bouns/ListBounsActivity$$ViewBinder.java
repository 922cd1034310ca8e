/*
 * Connects a ListBounsActivity to its layout. The title text, filter icon and default radio button
 * are looked up as required views, cast and stored in the activity's fields. Taps on the filter
 * icon and on the back area both go to the activity's single onClick through debouncing listeners.
 * unbind clears the three stored fields.
 */
package com.dradatra.hqj.view.acti.bouns;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class ListBounsActivity$$ViewBinder<T extends ListBounsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onClick'");
        target.ivFilter = finder.castView(view, R.id.iv_filter, "field 'ivFilter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_def, "field 'rbDef'");
        target.rbDef = finder.castView(view, R.id.rb_def, "field 'rbDef'");
        // The back area is looked up only to attach the listener, so no field holds it and unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.ivFilter = null;
        target.rbDef = null;
    }
}
