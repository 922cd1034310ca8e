/*
 * Binds ShopCartLayout's views. The clear button and the list view go into fields, and both the
 * clear button and the rl_bg background get debounced click listeners that call onViewClicked.
 * findRequiredView fails with the quoted description if an id is absent from the layout.
 */
package com.dradatra.hqj.view.acti.business.shopcart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class ShopCartLayout$$ViewBinder<T extends com.dradatra.hqj.view.acti.business.shopcart.ShopCartLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_shopcart_clear, "field 'layoutShopcartClear' and method 'onViewClicked'");
    target.layoutShopcartClear = finder.castView(view, R.id.layout_shopcart_clear, "field 'layoutShopcartClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopcartListView = finder.castView(finder.findRequiredView(source, R.id.lv_shopcart, "field 'shopcartListView'"), R.id.lv_shopcart, "field 'shopcartListView'");
    view = finder.findRequiredView(source, R.id.rl_bg, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared; the click listeners stay on their views.
    target.layoutShopcartClear = null;
    target.shopcartListView = null;
  }
}
