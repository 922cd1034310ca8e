package com.dradatra.hqj.view.acti.ad;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

/**
 * Butter Knife binder for AdListFragment. Both ad images route to onClick, and findRequiredView
 * throws if any id is absent from the inflated layout.
 */
public class AdListFragment$$ViewBinder<T extends AdListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.rvAdList = finder.castView((View) finder.findRequiredView(source, R.id.rv_ad_list, "field 'rvAdList'"), R.id.rv_ad_list, "field 'rvAdList'");
    target.llRecommend = finder.castView((View) finder.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend'"), R.id.ll_recommend, "field 'llRecommend'");
    view = finder.findRequiredView(source, R.id.iv_ad_video, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ad_ad, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the two image click handlers stay attached.
    target.rvAdList = null;
    target.llRecommend = null;
  }
}
