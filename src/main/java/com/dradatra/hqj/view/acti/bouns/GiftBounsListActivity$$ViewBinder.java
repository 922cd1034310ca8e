/*
 * Binds the gift list activity's views and its back button. bind looks up four required views in
 * source, casts each into the matching field on target, and attaches a debounced click listener to
 * the back view that calls onViewClicked. unbind nulls those four fields again.
 */
package com.dradatra.hqj.view.acti.bouns;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class GiftBounsListActivity$$ViewBinder<T extends GiftBounsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'");
    target.swipeRefreshRecycleLayout = finder.castView(view, R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rg_query, "field 'rgQuery'");
    target.rgQuery = finder.castView(view, R.id.rg_query, "field 'rgQuery'");
    view = finder.findRequiredView(source, R.id.rb_def, "field 'rbDef'");
    target.rbDef = finder.castView(view, R.id.rb_def, "field 'rbDef'");
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // The debouncing listener drops clicks that come before the previous one has been handled, so
    // quick double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four view fields are cleared; the listener stays on the back view.
    target.swipeRefreshRecycleLayout = null;
    target.title = null;
    target.rgQuery = null;
    target.rbDef = null;
  }
}
