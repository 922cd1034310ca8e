/*
 * Binds JSWebActivity's title bar, title text and right-hand text views by id, and wires the back
 * icon to onViewClicked. Unbind clears the three view fields but leaves the click listener on the
 * back view.
 */
package com.dradatra.hqj.view.acti.bdface;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class JSWebActivity$$ViewBinder<T extends com.dradatra.hqj.view.acti.bdface.JSWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and uses the quoted description in the error
    // message.
    view = finder.findRequiredView(source, R.id.layout_titlebar, "field 'layoutTitleBar'");
    target.layoutTitleBar = finder.castView(view, R.id.layout_titlebar, "field 'layoutTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_finish, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat taps, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutTitleBar = null;
    target.tvTitle = null;
    target.tvRight = null;
  }
}
