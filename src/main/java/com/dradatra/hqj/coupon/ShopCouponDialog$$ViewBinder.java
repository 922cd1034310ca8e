/*
 * Binds the dialog's list layout. A tap on the close icon calls onViewClicked with no arguments
 * through a debouncing listener, which ignores a click that follows closely on another. Unbind
 * clears only the list field.
 */
package com.dradatra.hqj.coupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class ShopCouponDialog$$ViewBinder<T extends ShopCouponDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'");
    target.swipeRefreshRecycleLayout = finder.castView(view, R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'");
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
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
  }
}
