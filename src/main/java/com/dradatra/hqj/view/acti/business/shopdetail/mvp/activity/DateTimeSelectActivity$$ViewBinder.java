/*
 * Attaches the calendar list and the submit button of DateTimeSelectActivity from the given source
 * through ButterKnife, and sends submit taps to the activity's onClick method. unbind clears both
 * references.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class DateTimeSelectActivity$$ViewBinder<T extends DateTimeSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plan_time_calender, "field 'planTimeCalender'");
    target.planTimeCalender = finder.castView(view, R.id.plan_time_calender, "field 'planTimeCalender'");
    // The description names both the field and the click method, so the error for a missing view
    // points at both.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // DebouncingOnClickListener ignores a tap that follows another too closely, so onClick does
    // not run twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.planTimeCalender = null;
    target.btnSubmit = null;
  }
}
