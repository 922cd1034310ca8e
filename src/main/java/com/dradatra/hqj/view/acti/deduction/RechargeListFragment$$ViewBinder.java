/*
 * Binds the RechargeListFragment layout to the fragment: bind looks up the list container and the
 * bottom bar by id, stores them in the fragment's fields, and attaches a click listener to the
 * recharge button that calls onViewClicked. unbind clears only the two stored fields.
 */
package com.dradatra.hqj.view.acti.deduction;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;
import com.dradatra.hqj.view.custom.SwipeRefreshRecycleLayout;

public class RechargeListFragment$$ViewBinder<T extends RechargeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'");
    target.swipeRefreshRecycleLayout = finder.castView(view, R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    // The button is looked up only to receive the listener; no field holds it.
    view = finder.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshRecycleLayout = null;
    target.llBottom = null;
  }
}
