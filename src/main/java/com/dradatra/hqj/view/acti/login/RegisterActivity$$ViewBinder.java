/*
 * Wires a RegisterActivity's views and click handlers. bind looks up each required view in the
 * source by resource ID and casts it into the matching activity field. The two check images, the
 * login view and the return view also get a debouncing click listener that forwards to the
 * activity's single onClick. unbind clears the eight view fields again but leaves the listeners on
 * the views. bind needs the layout to be inflated first, since each view is looked up as required.
 */
package com.dradatra.hqj.view.acti.login;

import android.view.View;

import com.dradatra.R;

public class RegisterActivity$$ViewBinder<T extends com.dradatra.hqj.view.acti.login.RegisterActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the view cannot be found,
    // naming the field and method that depend on it.
    view = finder.findRequiredView(source, R.id.register_check_no, "field 'mRegisterCheckNo' and method 'onClick'");
    target.mRegisterCheckNo = finder.castView(view, R.id.register_check_no, "field 'mRegisterCheckNo'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.register_check, "field 'mRegisterCheck' and method 'onClick'");
    target.mRegisterCheck = finder.castView(view, R.id.register_check, "field 'mRegisterCheck'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.register_phone, "field 'mRegisterPhone'");
    target.mRegisterPhone = finder.castView(view, R.id.register_phone, "field 'mRegisterPhone'");
    view = finder.findRequiredView(source, R.id.register_sms, "field 'mRegisterSms'");
    target.mRegisterSms = finder.castView(view, R.id.register_sms, "field 'mRegisterSms'");
    view = finder.findRequiredView(source, R.id.register_login_pwd, "field 'mRegisterLoginPwd'");
    target.mRegisterLoginPwd = finder.castView(view, R.id.register_login_pwd, "field 'mRegisterLoginPwd'");
    view = finder.findRequiredView(source, R.id.register_pwd, "field 'mRegisterPwd'");
    target.mRegisterPwd = finder.castView(view, R.id.register_pwd, "field 'mRegisterPwd'");
    view = finder.findRequiredView(source, R.id.register_code, "field 'mRegisterCode'");
    target.mRegisterCode = finder.castView(view, R.id.register_code, "field 'mRegisterCode'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister'");
    target.mBtnRegister = finder.castView(view, R.id.btn_register, "field 'mBtnRegister'");
    // register_login and register_return are bound only for their click handler, with no field,
    // which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.register_login, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.register_return, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the field references are nulled; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mRegisterCheckNo = null;
    target.mRegisterCheck = null;
    target.mRegisterPhone = null;
    target.mRegisterSms = null;
    target.mRegisterLoginPwd = null;
    target.mRegisterPwd = null;
    target.mRegisterCode = null;
    target.mBtnRegister = null;
  }
}
