/*
 * Binds the creation-value screen's layout to its activity. bind finds three display views by id,
 * casts them and stores them in the activity's fields. It then gives each of four clickable views
 * a debounced listener, and every listener forwards to the activity's one onClick, which tells the
 * views apart by id. unbind clears only the three fields and leaves the listeners on their views.
 */
package com.dradatra.hqj.view.acti.cf99;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class CF99CZActivity$$ViewBinder<T extends com.dradatra.hqj.view.acti.cf99.CF99CZActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field or method in the error that ButterKnife raises when
    // the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_cz, "field 'tvCz'");
    target.tvCz = (TextView) finder.castView(view, R.id.tv_cz, "field 'tvCz'");
    view = finder.findRequiredView(source, R.id.ll_freeze, "field 'llFreeze'");
    target.llFreeze = (LinearLayout) finder.castView(view, R.id.ll_freeze, "field 'llFreeze'");
    view = finder.findRequiredView(source, R.id.tv_freeze, "field 'tvFreeze'");
    target.tvFreeze = (TextView) finder.castView(view, R.id.tv_freeze, "field 'tvFreeze'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing listener ignores a second click on any debounced view until the main thread
    // re-enables clicks, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the activity from holding views after unbinding.
    target.tvCz = null;
    target.llFreeze = null;
    target.tvFreeze = null;
  }
}
