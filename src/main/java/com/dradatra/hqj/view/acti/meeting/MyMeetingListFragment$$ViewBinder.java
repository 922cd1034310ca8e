/*
 * Looks up the swipe-refresh list of the user's own meeting fragment by id, stores it in that
 * fragment's field, and nulls the field on unbind.
 */
package com.dradatra.hqj.view.acti.meeting;

import android.view.View;

import butterknife.ButterKnife;

import com.dradatra.R;

public class MyMeetingListFragment$$ViewBinder<T extends MyMeetingListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks this id instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'");
    target.swipeRefreshRecycleLayout = finder.castView(view, R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'");
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshRecycleLayout = null;
  }
}
