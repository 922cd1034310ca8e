/*
 * Binds the fragment's swipeRefreshRecycleLayout field to the view with that id, failing with the
 * quoted field description when the view is absent. Unbind sets the field back to null.
 */
package com.dradatra.hqj.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.dradatra.R;
import com.dradatra.hqj.view.custom.SwipeRefreshRecycleLayout;

public class CouponListFragment$$ViewBinder<T extends CouponListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'");
    target.swipeRefreshRecycleLayout = finder.castView(view, R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'");
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshRecycleLayout = null;
  }
}
