/*
 * Connects RechargeActivity's view fields and click handling to its layout: bind looks up each
 * required view by id, stores six of them in the activity's fields, and puts a debounced click
 * listener on five controls that all forward to onViewClicked. unbind nulls the same six fields,
 * so the activity may only use them between bind and unbind.
 */
package com.dradatra.hqj.view.acti.deduction;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source holds no view with this id; the quoted text names the
    // field or method in that error. statusBar is a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.statusBar = view;
    view = finder.findRequiredView(source, R.id.tv_tip_title, "field 'tvTipTitle'");
    // castView converts the found view to the field's declared type, such as TextView or
    // LinearLayout, naming the field if the cast fails.
    target.tvTipTitle = finder.castView(view, R.id.tv_tip_title, "field 'tvTipTitle'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.ll_num, "field 'llNum'");
    target.llNum = finder.castView(view, R.id.ll_num, "field 'llNum'");
    view = finder.findRequiredView(source, R.id.tv_num_1, "field 'tvNum1'");
    target.tvNum1 = finder.castView(view, R.id.tv_num_1, "field 'tvNum1'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler, which picks the action from the clicked view's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_num_reduce, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_num_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are released here; the click listeners stay attached to their
    // views.
    target.statusBar = null;
    target.tvTipTitle = null;
    target.tvNum = null;
    target.llNum = null;
    target.tvNum1 = null;
    target.tvPrice = null;
  }
}
