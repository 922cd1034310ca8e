/*
 * Binds the popular-shops screen: the refresh list view is stored in the target's field, and the
 * back and rule buttons get debounced click handlers that both forward to onViewClicked, which
 * tells them apart by id. unbind clears only the list field, because the two buttons are not kept
 * in fields.
 */
package com.dradatra.hqj.view.acti.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;
import com.dradatra.hqj.view.custom.SwipeRefreshRecycleLayout;

public class HotShopActivity$$ViewBinder<T extends com.dradatra.hqj.view.acti.shop.HotShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // srrl must be present in the layout, or findRequiredView fails with the quoted description.
    view = finder.findRequiredView(source, R.id.srrl, "field 'swipeRefreshRecycleLayout'");
    target.swipeRefreshRecycleLayout = (SwipeRefreshRecycleLayout) finder.castView(view, R.id.srrl, "field 'swipeRefreshRecycleLayout'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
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
  }
}
