/*
 * Binds the views of UnionCouponDialog by id. recyclerView and tvCouponMore are looked up as
 * required views and cast into the dialog's fields, and both the more link and the close icon get
 * debounced click listeners that forward to onViewClicked. unbind clears the two fields so the
 * dialog no longer holds those views.
 */
package com.dradatra.hqj.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class UnionCouponDialog$$ViewBinder<T extends com.dradatra.hqj.coupon.UnionCouponDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_coupon_more, "field 'tvCouponMore' and method 'onViewClicked'");
    target.tvCouponMore = finder.castView(view, R.id.tv_coupon_more, "field 'tvCouponMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The close icon is looked up only to attach its listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tvCouponMore = null;
  }
}
