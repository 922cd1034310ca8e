/*
 * Binds the title, the recommendation list and the two count labels of the recommendation screen
 * into the activity's fields, and wires the back icon to onViewClicked through a debouncing
 * listener. Unbind nulls the four view fields.
 */
package com.dradatra.hqj.view.acti.meeting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class MeetingRecommendListActivity$$ViewBinder<T extends MeetingRecommendListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the layout lacks the id, so all five ids, the back icon's included,
    // must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'");
    target.swipeRefreshRecycleLayout = finder.castView(view, R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'");
    view = finder.findRequiredView(source, R.id.tv_total_count, "field 'tvTotalCount'");
    target.tvTotalCount = finder.castView(view, R.id.tv_total_count, "field 'tvTotalCount'");
    view = finder.findRequiredView(source, R.id.tv_first_count, "field 'tvFirstCount'");
    target.tvFirstCount = finder.castView(view, R.id.tv_first_count, "field 'tvFirstCount'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
    // The back icon's listener stays on its view; only the field references are cleared.
    target.tvTitle = null;
    target.swipeRefreshRecycleLayout = null;
    target.tvTotalCount = null;
    target.tvFirstCount = null;
  }
}
