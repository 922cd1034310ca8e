/*
 * Connects the order-detail layout to the fields of AAPartDeliverShowActivity. Only the back image
 * gets a click listener, and it calls onClick with the clicked view. Every other id is looked up
 * with findRequiredView, so a layout without one of them fails at bind time. unbind nulls the nine
 * fields that bind assigned.
 */
package com.dradatra.hqj.view.acti.aa;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class AAPartDeliverShowActivity$$ViewBinder<T extends AAPartDeliverShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener ignores a second tap that comes before the first has been handled,
    // so finish is not called twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mIvScanner = finder.castView(finder.findRequiredView(source, R.id.iv_scanner, "field 'mIvScanner'"), R.id.iv_scanner, "field 'mIvScanner'");
    target.mTvUsername = finder.castView(finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'"), R.id.tv_username, "field 'mTvUsername'");
    target.mTvOdCount = finder.castView(finder.findRequiredView(source, R.id.tv_od_count, "field 'mTvOdCount'"), R.id.tv_od_count, "field 'mTvOdCount'");
    target.mTvOdName = finder.castView(finder.findRequiredView(source, R.id.tv_od_name, "field 'mTvOdName'"), R.id.tv_od_name, "field 'mTvOdName'");
    target.mTvMsg = finder.castView(finder.findRequiredView(source, R.id.tv_msg, "field 'mTvMsg'"), R.id.tv_msg, "field 'mTvMsg'");
    // The list view is cast to the activity's MyListView field type; the activity gives it an
    // adapter later.
    target.mMylistview = finder.castView(finder.findRequiredView(source, R.id.mylistview, "field 'mMylistview'"), R.id.mylistview, "field 'mMylistview'");
    target.titleLy = finder.castView(finder.findRequiredView(source, R.id.title_ly, "field 'titleLy'"), R.id.title_ly, "field 'titleLy'");
  }

  /**
   * Clears each view field so the activity holds no views after it is unbound.
   */
  @Override  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvScanner = null;
    target.mTvUsername = null;
    target.mTvOdCount = null;
    target.mTvOdName = null;
    target.mTvMsg = null;
    target.mMylistview = null;
    target.titleLy = null;
  }
}
