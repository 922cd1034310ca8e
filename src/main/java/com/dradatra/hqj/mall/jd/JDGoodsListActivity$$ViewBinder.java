/*
 * Butter Knife binder for JDGoodsListActivity. bind looks up three required views in the source
 * and assigns them to the activity's fields, then attaches a debounced click handler to the back
 * button that calls onViewClicked. unbind clears those three fields again.
 */
package com.dradatra.hqj.mall.jd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class JDGoodsListActivity$$ViewBinder<T extends com.dradatra.hqj.mall.jd.JDGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'");
    target.swipeRefreshRecycleLayout = finder.castView(view, R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    // The back button is not stored in a field; only its listener is attached, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshRecycleLayout = null;
    target.tvTitle = null;
    target.ivShare = null;
  }
}
