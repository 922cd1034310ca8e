/*
 * Binds NotiRecordActivity's title, list and empty-state views by id and wires the back button to
 * onViewClicked. bind must run before the activity uses those fields; unbind clears the three
 * fields but leaves the back button's listener in place.
 */
package com.dradatra.hqj.view.fragment.page.noit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class NotiRecordActivity$$ViewBinder<T extends NotiRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the description names the field that
    // failed to bind.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.layout_empty, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.rvList = null;
    target.emptyView = null;
  }
}
