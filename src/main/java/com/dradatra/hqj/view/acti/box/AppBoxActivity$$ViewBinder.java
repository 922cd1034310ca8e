/*
 * Connects the activity's layout views to its fields and click handler for ButterKnife. bind looks
 * up each required view by id in source, casts it into the matching field of target, and sends
 * clicks on four views to target.onViewClicked through debouncing listeners. unbind later clears
 * the nine view fields. bind must run before the activity uses any of those fields.
 */
package com.dradatra.hqj.view.acti.box;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class AppBoxActivity$$ViewBinder<T extends com.dradatra.hqj.view.acti.box.AppBoxActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field from the description string when the
    // id is absent, so a layout missing any of these ids stops binding.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rl_edit_title, "field 'rlEditTitle'");
    target.rlEditTitle = finder.castView(view, R.id.rl_edit_title, "field 'rlEditTitle'");
    view = finder.findRequiredView(source, R.id.tv_box_title, "field 'tvFavTitle'");
    target.tvFavTitle = finder.castView(view, R.id.tv_box_title, "field 'tvFavTitle'");
    view = finder.findRequiredView(source, R.id.tv_box_size, "field 'tvBoxSize'");
    target.tvBoxSize = finder.castView(view, R.id.tv_box_size, "field 'tvBoxSize'");
    // This view is both stored in a field and given a click listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_box_edit, "field 'tvBoxEdit' and method 'onViewClicked'");
    target.tvBoxEdit = finder.castView(view, R.id.tv_box_edit, "field 'tvBoxEdit'");
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_box_list, "field 'rvFavGridView'");
    target.rvFavGridView = finder.castView(view, R.id.rv_box_list, "field 'rvFavGridView'");
    view = finder.findRequiredView(source, R.id.tv_more_box_title, "field 'tvMoreBoxTitle'");
    target.tvMoreBoxTitle = finder.castView(view, R.id.tv_more_box_title, "field 'tvMoreBoxTitle'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvBoxList'");
    target.rvBoxList = finder.castView(view, R.id.rv_list, "field 'rvBoxList'");
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'mNestedScrollView'");
    target.mNestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'mNestedScrollView'");
    // The back, cancel and finish views are looked up only to attach listeners and are not kept in
    // fields.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_finish, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are cleared; the click listeners stay on their views.
    target.rlTitle = null;
    target.rlEditTitle = null;
    target.tvFavTitle = null;
    target.tvBoxSize = null;
    target.tvBoxEdit = null;
    target.rvFavGridView = null;
    target.tvMoreBoxTitle = null;
    target.rvBoxList = null;
    target.mNestedScrollView = null;
  }
}
