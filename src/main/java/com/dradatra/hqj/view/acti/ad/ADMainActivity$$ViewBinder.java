/*
 * Connects ADMainActivity's layout to the activity. bind looks up five views by id and assigns
 * them to the activity's fields. It then gives six clickable views a listener that forwards to the
 * activity's single onClick(View), which chooses an action by view id. unbind clears the five
 * fields but leaves the click listeners in place. Every lookup is required, so a layout that lacks
 * one of these ids makes bind fail instead of leaving a field null.
 */
package com.dradatra.hqj.view.acti.ad;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class ADMainActivity$$ViewBinder<T extends ADMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView finds the id under source, and castView casts the view to the field's type.
    // The quoted text names the member in the failure message.
    view = finder.findRequiredView(source, R.id.tv_ad_score, "field 'tvAdScore'");
    target.tvAdScore = finder.castView(view, R.id.tv_ad_score, "field 'tvAdScore'");
    view = finder.findRequiredView(source, R.id.tv_ad_point, "field 'tvAdPoint'");
    target.tvAdPoint = finder.castView(view, R.id.tv_ad_point, "field 'tvAdPoint'");
    view = finder.findRequiredView(source, R.id.tl_ad_type, "field 'tlAdType'");
    target.tlAdType = finder.castView(view, R.id.tl_ad_type, "field 'tlAdType'");
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend'");
    target.llRecommend = finder.castView(view, R.id.ll_recommend, "field 'llRecommend'");
    view = finder.findRequiredView(source, R.id.vp_order_list, "field 'vpOrderList'");
    target.vpOrderList = finder.castView(view, R.id.vp_order_list, "field 'vpOrderList'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing listener keeps a quick double tap from reaching onClick twice before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ad_video, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ad_ad, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_point_explain, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_score, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_history, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared, which drops the activity's view references. ADMainActivity's
    // load callback checks tvAdScore for null before it writes to the views.
    target.tvAdScore = null;
    target.tvAdPoint = null;
    target.tlAdType = null;
    target.llRecommend = null;
    target.vpOrderList = null;
  }
}
