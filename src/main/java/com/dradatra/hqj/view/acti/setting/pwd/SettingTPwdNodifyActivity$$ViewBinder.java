/*
 * Binds the trade-password screen's views by id onto the activity's fields and routes their
 * clicks. The show-password box, the SMS send text, the commit text, the confirmation field and
 * the forget-password text all call onClick(View), whose switch tells them apart by view id. The
 * back button calls the no-argument onClick instead. unbind nulls every stored field.
 */
package com.dradatra.hqj.view.acti.setting.pwd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class SettingTPwdNodifyActivity$$ViewBinder<T extends com.dradatra.hqj.view.acti.setting.pwd.SettingTPwdNodifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a missing id makes binding fail with the quoted description.
    // The layout must define all of these ids.
    view = finder.findRequiredView(source, R.id.ed_old_pwd, "field 'edOldPwd'");
    target.edOldPwd = finder.castView(view, R.id.ed_old_pwd, "field 'edOldPwd'");
    view = finder.findRequiredView(source, R.id.ed_new_pwd, "field 'edNewPwd'");
    target.edNewPwd = finder.castView(view, R.id.ed_new_pwd, "field 'edNewPwd'");
    // This view is both stored and given a listener. The listener stays on the view after unbind
    // clears the field.
    view = finder.findRequiredView(source, R.id.rbtn_show_pwd, "field 'rbtnShowPwd' and method 'onClick'");
    target.rbtnShowPwd = finder.castView(view, R.id.rbtn_show_pwd, "field 'rbtnShowPwd'");
    // Debouncing drops clicks that come in rapid succession, which keeps a double tap on the SMS
    // or commit text from firing two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_number_phone, "field 'edNumberPhone'");
    target.edNumberPhone = finder.castView(view, R.id.edit_number_phone, "field 'edNumberPhone'");
    view = finder.findRequiredView(source, R.id.tv_send_ms, "field 'tvSendMs' and method 'onClick'");
    target.tvSendMs = finder.castView(view, R.id.tv_send_ms, "field 'tvSendMs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_number_smcode, "field 'edNumberSmcode'");
    target.edNumberSmcode = finder.castView(view, R.id.edit_number_smcode, "field 'edNumberSmcode'");
    view = finder.findRequiredView(source, R.id.tv_conmmit, "field 'tvConmmit' and method 'onClick'");
    target.tvConmmit = finder.castView(view, R.id.tv_conmmit, "field 'tvConmmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ed_new_pwdsub, "field 'edNewPwdsub' and method 'onClick'");
    target.edNewPwdsub = finder.castView(view, R.id.ed_new_pwdsub, "field 'edNewPwdsub'");
    // The confirmation field forwards its taps as well, but onClick(View) has no case for its id,
    // so a tap there changes nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    // This view is bound for its click only and no field holds it, so unbind has nothing to clear
    // for it or for the back button.
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument overload only finishes the activity.
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.edOldPwd = null;
    target.edNewPwd = null;
    target.rbtnShowPwd = null;
    target.edNumberPhone = null;
    target.tvSendMs = null;
    target.edNumberSmcode = null;
    target.tvConmmit = null;
    target.tvTitle = null;
    target.edNewPwdsub = null;
    target.ivShare = null;
  }
}
