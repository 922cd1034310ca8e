/*
 * Binds the withdrawal screen's views to fields on the target activity and sends clicks from four
 * views to its single onClick method. Each view is looked up in source by id, and a missing view
 * makes findRequiredView fail, with the quoted text naming the field or method in the error. The
 * bank-card label is both stored and clickable. The back, detail and withdraw buttons only get
 * listeners. The unbind method clears the four stored fields and leaves the listeners in place.
 */
package com.dradatra.hqj.view.acti.cf99;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;
import com.dradatra.hqj.view.custom.ClearEditText;

public class CF99CashWithdrawalActivity$$ViewBinder<T extends CF99CashWithdrawalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cash, "field 'tvCash'");
    target.tvCash = finder.castView(view, R.id.tv_cash, "field 'tvCash'");
    view = finder.findRequiredView(source, R.id.edit_Num, "field 'editNum'");
    target.editNum = finder.castView(view, R.id.edit_Num, "field 'editNum'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_bank_card, "field 'tvBankCard' and method 'onClick'");
    target.tvBankCard = finder.castView(view, R.id.tv_bank_card, "field 'tvBankCard'");
    // ButterKnife's debouncing listener stops a burst of rapid taps from all reaching
    // target.onClick, so one tap opens the bank dialog once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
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
    view = finder.findRequiredView(source, R.id.tv_withdrawal, "method 'onClick'");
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
   * Only the fields assigned in bind are cleared; views that only got a listener have no field to
   * reset.
   */
  @Override public void unbind(T target) {
    target.tvCash = null;
    target.editNum = null;
    target.ivIcon = null;
    target.tvBankCard = null;
  }
}
