/*
 * Connects a KBaseRecycleViewPageActivity's views to its fields through ButterKnife: bind looks up
 * each required view by id, casts it into the target field and routes back-button clicks to the
 * activity's onClick, while unbind clears the same four fields.
 */
package com.dradatra.hqj.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;
import com.dradatra.hqj.util.recycleview.RecycleViewPageLayout;

public class KBaseRecycleViewPageActivity$$ViewBinder<T extends KBaseRecycleViewPageActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pageLayout, "field 'pageLayout'");
    target.pageLayout = finder.castView(view, R.id.pageLayout, "field 'pageLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // This description names both the field and the click method, so a layout without iv_back
    // fails with a message covering both uses.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores clicks that arrive in quick succession, so rapid taps on
    // back reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
  }

  @Override public void unbind(T target) {
    target.pageLayout = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.rlTitle = null;
  }
}
