/*
 * Attaches the tab bar, the pager and the back icon of MyCollectionActivity from the given source
 * through ButterKnife, and sends back-icon taps to onViewClicked. unbind sets all three fields
 * back to null.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.NoScrollViewPager;

public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the description string when the id is
    // absent, so each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.tl_collection_tabs, "field 'tlCollectionTabs'");
    target.tlCollectionTabs = finder.castView(view, R.id.tl_collection_tabs, "field 'tlCollectionTabs'");
    view = finder.findRequiredView(source, R.id.vp_collection, "field 'vpCollection'");
    target.vpCollection = finder.castView(view, R.id.vp_collection, "field 'vpCollection'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores a tap that follows another too closely, so onViewClicked is
    // not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tlCollectionTabs = null;
    target.vpCollection = null;
    target.ivBack = null;
  }
}
