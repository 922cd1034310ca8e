/*
 * Binds the three text fields of CF99GgqActivity from source by id and attaches debouncing click
 * listeners to four views: back, detail, to-shop and to-member. Each listener forwards the tapped
 * view to the activity's onClick, which picks its action by id. Any missing view makes
 * findRequiredView fail with the quoted description. The unbind method clears only the three text
 * fields.
 */
package com.dradatra.hqj.view.acti.cf99;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class CF99GgqActivity$$ViewBinder<T extends CF99GgqActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_ggq, "field 'tvGgq'");
    target.tvGgq = finder.castView(view, R.id.tv_ggq, "field 'tvGgq'");
    // These four views get no field. Only their clicks matter, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_toShop, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_toMember, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * The listeners set in bind stay on their views; only references held by the activity are
   * dropped.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvPrice = null;
    target.tvGgq = null;
  }
}
