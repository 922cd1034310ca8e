/*
 * Binds the fragment's paging list layout by id onto its pageLayout field on bind and clears that
 * reference on unbind; findRequiredView makes the bind fail if the id is absent from the layout.
 */
package com.dradatra.hqj.view.acti.takedelivery;

import android.view.View;

import butterknife.ButterKnife;

import com.dradatra.R;

public class TakeDeliveryOrderListFragment$$ViewBinder<T extends com.dradatra.hqj.view.acti.takedelivery.TakeDeliveryOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pageLayout, "field 'pageLayout'");
    target.pageLayout = finder.castView(view, R.id.pageLayout, "field 'pageLayout'");
  }

  @Override
  public void unbind(T target) {
    target.pageLayout = null;
  }
}
