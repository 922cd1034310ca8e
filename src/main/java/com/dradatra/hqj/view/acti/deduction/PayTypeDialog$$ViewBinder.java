/*
 * Connects PayTypeDialog's layout to its fields and click handler. bind finds four views by id in
 * source, casts each to the type of the target's field and stores it. It then gives five views a
 * debouncing click listener that passes the clicked view to target.onViewClicked, which tells them
 * apart by id. unbind only clears the four view fields. The dialog must be bound before it touches
 * any of those fields, which are null until then.
 */
package com.dradatra.hqj.view.acti.deduction;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class PayTypeDialog$$ViewBinder<T extends PayTypeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // instead of leaving the field null.
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.ivAlipayCheck = finder.castView(finder.findRequiredView(source, R.id.iv_alipay_check, "field 'ivAlipayCheck'"), R.id.iv_alipay_check, "field 'ivAlipayCheck'");
    target.ivWxCheck = finder.castView(finder.findRequiredView(source, R.id.iv_wx_check, "field 'ivWxCheck'"), R.id.iv_wx_check, "field 'ivWxCheck'");
    target.ivUnionCheck = finder.castView(finder.findRequiredView(source, R.id.iv_union_check, "field 'ivUnionCheck'"), R.id.iv_union_check, "field 'ivUnionCheck'");
    ((View) finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler. DebouncingOnClickListener ignores a second
        // click that arrives before the main thread has finished with the first, so a quick double
        // tap counts once.
        target.onViewClicked(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.rl_pay_alipay, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.rl_pay_weixin, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.rl_pay_union, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvPrice = null;
    target.ivAlipayCheck = null;
    target.ivWxCheck = null;
    target.ivUnionCheck = null;
  }
}
