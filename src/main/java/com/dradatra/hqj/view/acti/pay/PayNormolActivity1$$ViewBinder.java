/*
 * ButterKnife binder for PayNormolActivity1: it looks up the title TextView and sends back-arrow
 * taps to the activity's no-argument onClick.
 */
package com.dradatra.hqj.view.acti.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class PayNormolActivity1$$ViewBinder<T extends PayNormolActivity1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * Only tvTitle is cleared here; the click listener stays on the back view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
