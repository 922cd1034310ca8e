/*
 * Binds RechargeFragment's tab bar, pager and title into its fields, and sends back-button clicks
 * through a debouncing listener to target.onClick. unbind clears those three fields again.
 */
package com.dradatra.hqj.view.acti.deduction;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class RechargeListActivity$RechargeFragment$$ViewBinder<T extends RechargeListActivity.RechargeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tlOrderTabs = finder.castView(finder.findRequiredView(source, R.id.tl_order_tabs, "field 'tlOrderTabs'"), R.id.tl_order_tabs, "field 'tlOrderTabs'");
    target.vpOrderList = finder.castView(finder.findRequiredView(source, R.id.vp_order_list, "field 'vpOrderList'"), R.id.vp_order_list, "field 'vpOrderList'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    ((View) finder.findRequiredView(source, R.id.btn_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // ButterKnife.unbind in the fragment's onDestroyView reaches this method. After that
    // vpOrderList is null, which setCurrentItem checks for.
    target.tlOrderTabs = null;
    target.vpOrderList = null;
    target.tvTitle = null;
  }
}
