/*
 * Connects TaskActivity to its layout. bind looks up nine views by id and stores eight of them in
 * the activity's fields. Clicks on btn_to_task and finish go to the activity's onClick, which
 * tells them apart by id. unbind clears the same eight fields. The activity's init writes to these
 * fields, so bind must run before it.
 */
package com.dradatra.hqj.view.acti.pay.integral;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class TaskActivity$$ViewBinder<T extends TaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_to_task, "field 'mBtnToTask' and method 'onClick'");
    target.mBtnToTask = finder.castView(view, R.id.btn_to_task, "field 'mBtnToTask'");
    // Debounced listener: rapid repeat taps are dropped, so the city check and navigation run once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'mBtnFinish'");
    target.mBtnFinish = finder.castView(view, R.id.btn_finish, "field 'mBtnFinish'");
    view = finder.findRequiredView(source, R.id.btn_over, "field 'mBtnOver'");
    target.mBtnOver = finder.castView(view, R.id.btn_over, "field 'mBtnOver'");
    view = finder.findRequiredView(source, R.id.task_get_number, "field 'mTaskGetNumber'");
    target.mTaskGetNumber = finder.castView(view, R.id.task_get_number, "field 'mTaskGetNumber'");
    view = finder.findRequiredView(source, R.id.interact_btn, "field 'mInteractBtn'");
    // castView converts the view to the field's declared type, so this view must be a ProgressBar
    // in the layout.
    target.mInteractBtn = finder.castView(view, R.id.interact_btn, "field 'mInteractBtn'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'mStartTime'");
    target.mStartTime = finder.castView(view, R.id.start_time, "field 'mStartTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'mEndTime'");
    target.mEndTime = finder.castView(view, R.id.end_time, "field 'mEndTime'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    // The close view has only a click handler and no field.
    view = finder.findRequiredView(source, R.id.finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay on their views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.mBtnToTask = null;
    target.mBtnFinish = null;
    target.mBtnOver = null;
    target.mTaskGetNumber = null;
    target.mInteractBtn = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mTvCity = null;
  }
}
