/*
 * Binds the activity's view fields by resource id and wires its back button. bind looks up each
 * required view from the source, casts it into the matching field of the target and attaches a
 * debounced click listener for back; unbind nulls the four fields again.
 */
package com.dradatra.hqj.view.acti.bouns;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class ShopBounsListActivity$$ViewBinder<T extends ShopBounsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'");
    target.swipeRefreshRecycleLayout = finder.castView(view, R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rb_def, "field 'rbDef'");
    target.rbDef = finder.castView(view, R.id.rb_def, "field 'rbDef'");
    view = finder.findRequiredView(source, R.id.rg_query, "field 'rgQuery'");
    target.rgQuery = finder.castView(view, R.id.rg_query, "field 'rgQuery'");
    // The back view is not kept in a field; only its click listener is attached, so unbind has
    // nothing to null for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.swipeRefreshRecycleLayout = null;
    target.title = null;
    target.rbDef = null;
    target.rgQuery = null;
  }
}
