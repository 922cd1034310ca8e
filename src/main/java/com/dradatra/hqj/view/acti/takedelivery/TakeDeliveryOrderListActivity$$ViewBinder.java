/*
 * Binds the order list activity's views by resource id onto its package-visible fields and wires
 * the back icon to the activity's onClick method. bind looks up each view with findRequiredView,
 * whose description names the target field, then casts the view to that field's type. unbind
 * clears the same eight field references so the activity stops holding those views.
 */
package com.dradatra.hqj.view.acti.takedelivery;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class TakeDeliveryOrderListActivity$$ViewBinder<T extends com.dradatra.hqj.view.acti.takedelivery.TakeDeliveryOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_totalprice, "field 'tvTotalprice'");
    target.tvTotalprice = finder.castView(view, R.id.tv_totalprice, "field 'tvTotalprice'");
    view = finder.findRequiredView(source, R.id.tv_thawedprice, "field 'tvThawedprice'");
    target.tvThawedprice = finder.castView(view, R.id.tv_thawedprice, "field 'tvThawedprice'");
    view = finder.findRequiredView(source, R.id.tv_availableprice, "field 'tvAvailableprice'");
    target.tvAvailableprice = finder.castView(view, R.id.tv_availableprice, "field 'tvAvailableprice'");
    view = finder.findRequiredView(source, R.id.tl_order_tabs, "field 'tlOrderTabs'");
    target.tlOrderTabs = finder.castView(view, R.id.tl_order_tabs, "field 'tlOrderTabs'");
    view = finder.findRequiredView(source, R.id.vp_order_list, "field 'vpOrderList'");
    target.vpOrderList = finder.castView(view, R.id.vp_order_list, "field 'vpOrderList'");
    // The back icon is found by id but stored in no field; only its click listener is set, and the
    // debouncing wrapper forwards a click to target.onClick(), which finishes the activity.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivLogo = null;
    target.tvShopName = null;
    target.tvTotalprice = null;
    target.tvThawedprice = null;
    target.tvAvailableprice = null;
    target.tlOrderTabs = null;
    target.vpOrderList = null;
  }
}
