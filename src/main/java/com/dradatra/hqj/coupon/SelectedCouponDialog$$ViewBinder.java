/*
 * Binds the dialog's list layout and confirm text view. Clicks on the confirm view and on the
 * close icon both go to onViewClicked with the clicked view, which tells them apart by id. Unbind
 * clears both fields but leaves the click listeners attached to the views.
 */
package com.dradatra.hqj.coupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class SelectedCouponDialog$$ViewBinder<T extends SelectedCouponDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'");
    target.swipeRefreshRecycleLayout = finder.castView(view, R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'");
    view = finder.findRequiredView(source, R.id.tv_confim, "field 'tvConfim' and method 'onViewClicked'");
    target.tvConfim = finder.castView(view, R.id.tv_confim, "field 'tvConfim'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap on confirm calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshRecycleLayout = null;
    target.tvConfim = null;
  }
}
