/*
 * Binds the tab strip and the view pager into the activity's fields and routes taps on the back
 * button to onViewClicked; unbind clears the two fields.
 */
package com.dradatra.hqj.view.acti.meeting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class MeetingListActivity$$ViewBinder<T extends MeetingListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // The click listener stays on the back button; only the two view fields are released.
    target.tabLayout = null;
    target.viewPager = null;
  }
}
