/*
 * Connects ShopMapActivity to its layout: bind finds each required view by id and stores it in the
 * matching package-private field of the activity. It also routes clicks on the route layout and
 * the back button to the activity's onClick. unbind clears only the five view fields, and the
 * click listeners stay on their views.
 */
package com.dradatra.hqj.view.acti.business.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.dradatra.R;

public class ShopMapActivity$$ViewBinder<T extends ShopMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is not in the layout, so a
    // missing view fails at bind time instead of surfacing later as a null.
    view = finder.findRequiredView(source, R.id.mv_baidu_map, "field 'mMapview'");
    target.mMapview = finder.castView(view, R.id.mv_baidu_map, "field 'mMapview'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_bname, "field 'mBnameTv'");
    target.mBnameTv = finder.castView(view, R.id.tv_bname, "field 'mBnameTv'");
    view = finder.findRequiredView(source, R.id.tv_baddress, "field 'mBaddressTv'");
    target.mBaddressTv = finder.castView(view, R.id.tv_baddress, "field 'mBaddressTv'");
    view = finder.findRequiredView(source, R.id.iv_local, "field 'mLocal'");
    target.mLocal = finder.castView(view, R.id.iv_local, "field 'mLocal'");
    view = finder.findRequiredView(source, R.id.layout_look_for_route, "method 'onClick'");
    // The debouncing listener drops rapid repeat clicks, so one tap cannot start navigation twice.
    // Both click views share target.onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mMapview = null;
    target.mTitleTv = null;
    target.mBnameTv = null;
    target.mBaddressTv = null;
    target.mLocal = null;
  }
}
