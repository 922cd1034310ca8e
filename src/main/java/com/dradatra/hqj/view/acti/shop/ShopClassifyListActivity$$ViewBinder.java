/*
 * Connects ShopClassifyListActivity's layout to its code: bind looks up the tab strip and pager by
 * id and stores them in the activity's fields, then sends clicks on the back, search and voice
 * views to one shared handler. unbind clears only the two stored fields.
 */
package com.dradatra.hqj.view.acti.shop;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class ShopClassifyListActivity$$ViewBinder<T extends ShopClassifyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is missing, so every id bound
    // here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tl_order_tabs, "field 'tlOrderTabs'");
    target.tlOrderTabs = finder.castView(view, R.id.tl_order_tabs, "field 'tlOrderTabs'");
    view = finder.findRequiredView(source, R.id.vp_order_list, "field 'vpOrderList'");
    target.vpOrderList = finder.castView(view, R.id.vp_order_list, "field 'vpOrderList'");
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    // The debouncing listener ignores rapid repeat taps, so one tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_voice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tlOrderTabs = null;
    target.vpOrderList = null;
  }
}
