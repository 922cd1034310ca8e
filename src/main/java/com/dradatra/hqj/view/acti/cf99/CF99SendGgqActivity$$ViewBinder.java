/*
 * Binds CF99SendGgqActivity's five view fields, including the balance view tvGgq, from the layout
 * by id. It routes taps on the back and submit views to the activity's single onClick through
 * debounced listeners. unbind nulls the fields again.
 */
package com.dradatra.hqj.view.acti.cf99;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class CF99SendGgqActivity$$ViewBinder<T extends com.dradatra.hqj.view.acti.cf99.CF99SendGgqActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, which names the
    // field that could not be bound.
    view = finder.findRequiredView(source, R.id.tv_ggq, "field 'tvGgq'");
    target.tvGgq = finder.castView(view, R.id.tv_ggq, "field 'tvGgq'");
    view = finder.findRequiredView(source, R.id.tv_phone_tips, "field 'tvPhoneTips'");
    target.tvPhoneTips = finder.castView(view, R.id.tv_phone_tips, "field 'tvPhoneTips'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.tv_num_tips, "field 'tvNumTips'");
    target.tvNumTips = finder.castView(view, R.id.tv_num_tips, "field 'tvNumTips'");
    view = finder.findRequiredView(source, R.id.edit_Num, "field 'editNum'");
    target.editNum = finder.castView(view, R.id.edit_Num, "field 'editNum'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap on back or submit
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Both views share one onClick handler, which dispatches on view id.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listeners stay on the views.
    target.tvGgq = null;
    target.tvPhoneTips = null;
    target.editPhone = null;
    target.tvNumTips = null;
    target.editNum = null;
  }
}
