/*
 * Connects DateSelecterFragment to its layout. bind finds the calendar list and the submit button
 * by ID, casts each one and stores it in the fragment's fields. It also sends debounced submit
 * clicks to the fragment's onClick. unbind clears both fields.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class DateSelecterFragment$$ViewBinder<T extends DateSelecterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.planTimeCalender = finder.castView(finder.findRequiredView(source, R.id.plan_time_calender, "field 'planTimeCalender'"), R.id.plan_time_calender, "field 'planTimeCalender'");
    // findRequiredView throws when the ID is absent, and this description string names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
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
