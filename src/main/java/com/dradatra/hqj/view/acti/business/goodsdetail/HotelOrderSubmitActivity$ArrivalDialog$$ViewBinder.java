/*
 * Stores the arrival-time dialog's list view and its surrounding space view in ArrivalDialog's
 * fields. The lookups are required, so a dialog layout missing either id fails at bind time.
 * unbind nulls both fields.
 */
package com.dradatra.hqj.view.acti.business.goodsdetail;

import android.view.View;

import butterknife.ButterKnife;

import com.dradatra.R;

public class HotelOrderSubmitActivity$ArrivalDialog$$ViewBinder<T extends HotelOrderSubmitActivity.ArrivalDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.space, "field 'space'");
    target.space = finder.castView(view, R.id.space, "field 'space'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.space = null;
  }
}
