/*
 * Connects the basic order-detail layout to the fields of AAorderDetailActivity. The back image's
 * click calls the activity's onClick with no arguments. Each lookup uses findRequiredView, so an
 * id missing from the layout fails at bind time. unbind nulls the seven fields that bind set.
 */
package com.dradatra.hqj.view.acti.aa;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class AAorderDetailActivity$$ViewBinder<T extends AAorderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a repeat tap that comes before the previous click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivScanner = finder.castView(finder.findRequiredView(source, R.id.iv_scanner, "field 'ivScanner'"), R.id.iv_scanner, "field 'ivScanner'");
    target.tvOdCount = finder.castView(finder.findRequiredView(source, R.id.tv_od_count, "field 'tvOdCount'"), R.id.tv_od_count, "field 'tvOdCount'");
    target.tvOdName = finder.castView(finder.findRequiredView(source, R.id.tv_od_name, "field 'tvOdName'"), R.id.tv_od_name, "field 'tvOdName'");
    target.tvOdMsg = finder.castView(finder.findRequiredView(source, R.id.tv_od_msg, "field 'tvOdMsg'"), R.id.tv_od_msg, "field 'tvOdMsg'");
    target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
  }

  /**
   * Clears each field assigned in bind.
   */
  @Override  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivScanner = null;
    target.tvOdCount = null;
    target.tvOdName = null;
    target.tvOdMsg = null;
    target.listview = null;
  }
}
