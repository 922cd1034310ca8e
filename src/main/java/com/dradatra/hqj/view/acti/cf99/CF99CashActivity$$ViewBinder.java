/*
 * Wires the service-fee balance screen. bind stores the balance text view in the activity's field
 * and gives the back, detail and withdrawal views debounced listeners. Each listener forwards to
 * the activity's onClick. unbind clears only that field.
 */
package com.dradatra.hqj.view.acti.cf99;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class CF99CashActivity$$ViewBinder<T extends com.dradatra.hqj.view.acti.cf99.CF99CashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description is used in ButterKnife's error if the layout lacks tv_cash.
    view = finder.findRequiredView(source, R.id.tv_cash, "field 'tvCash'");
    target.tvCash = (TextView) finder.castView(view, R.id.tv_cash, "field 'tvCash'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // A debounced listener stops a quick double tap from opening two screens.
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
    view = finder.findRequiredView(source, R.id.tv_withdrawal, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvCash = null;
  }
}
