/*
 * Binds CtripActivity's views for ButterKnife. It finds the grid RecyclerView and stores it in
 * mRvCtrip, and it routes clicks on the back button to the activity's onClick. unbind clears only
 * the RecyclerView reference, because the click listener is held by the view rather than by the
 * activity.
 */
package com.dradatra.hqj.mall.ctrip;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class CtripActivity$$ViewBinder<T extends CtripActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_ctrip, "field 'mRvCtrip'");
    target.mRvCtrip = (RecyclerView) finder.castView(view, R.id.rv_ctrip, "field 'mRvCtrip'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a fast double tap calls onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mRvCtrip = null;
  }
}
