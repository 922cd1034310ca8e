/*
 * Connects IntegralTaskActivity to its layout. bind looks up five views by id in the given source
 * and stores the list and back-button views in the activity's fields. It sends clicks on the back
 * button and three other views to the activity's single onClick, which tells them apart by view
 * id. bind must run before the activity touches mIntegralTaskRv, and unbind clears only the two
 * stored fields.
 */
package com.dradatra.hqj.view.acti.pay.integral;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class IntegralTaskActivity$$ViewBinder<T extends IntegralTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text names the field in the error raised when a required view is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.integral_task_rv, "field 'mIntegralTaskRv'");
    target.mIntegralTaskRv = finder.castView(view, R.id.integral_task_rv, "field 'mIntegralTaskRv'");
    view = finder.findRequiredView(source, R.id.task_return, "field 'mTaskReturn' and method 'onClick'");
    target.mTaskReturn = finder.castView(view, R.id.task_return, "field 'mTaskReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only take clicks get no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.integral_detailed, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.integral_toshop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.integral_show, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mIntegralTaskRv = null;
    target.mTaskReturn = null;
  }
}
