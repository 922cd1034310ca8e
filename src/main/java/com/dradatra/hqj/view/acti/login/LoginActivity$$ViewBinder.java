/*
 * Connects LoginActivity's layout to its fields and its click handler. bind looks up each view by
 * id, casts it into the matching field and, for tappable views, installs a
 * DebouncingOnClickListener that forwards to the one target.onClick. unbind later nulls the
 * sixteen fields so the activity stops holding them. Three views (login_register, login_return,
 * tv_register) are bound only for clicks, so they have no field and nothing to clear in unbind.
 * Every id must exist in the layout, because each lookup goes through findRequiredView.
 */
package com.dradatra.hqj.view.acti.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup in turn; castView then assigns it to the type of the
    // field declared in LoginActivity.
    View view;
    // The quoted description is only used in the error ButterKnife raises when the required view
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.login_tv, "field 'tvLoginTitle'");
    target.tvLoginTitle = finder.castView(view, R.id.login_tv, "field 'tvLoginTitle'");
    view = finder.findRequiredView(source, R.id.ll_login_username, "field 'llLoginUserName'");
    target.llLoginUserName = finder.castView(view, R.id.ll_login_username, "field 'llLoginUserName'");
    view = finder.findRequiredView(source, R.id.ed_lg_user, "field 'edLgUser'");
    target.edLgUser = finder.castView(view, R.id.ed_lg_user, "field 'edLgUser'");
    view = finder.findRequiredView(source, R.id.ed_lg_pwd, "field 'edLgPwd'");
    target.edLgPwd = finder.castView(view, R.id.ed_lg_pwd, "field 'edLgPwd'");
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
    // All tappable views share target.onClick, which tells them apart by view id; the debouncing
    // wrapper drops rapid repeat taps before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_login_mobile, "field 'llLoginMobile'");
    target.llLoginMobile = finder.castView(view, R.id.ll_login_mobile, "field 'llLoginMobile'");
    view = finder.findRequiredView(source, R.id.ed_lg_mobile, "field 'edLgMobile'");
    target.edLgMobile = finder.castView(view, R.id.ed_lg_mobile, "field 'edLgMobile'");
    view = finder.findRequiredView(source, R.id.ed_sms_code, "field 'edSmsCode'");
    target.edSmsCode = finder.castView(view, R.id.ed_sms_code, "field 'edSmsCode'");
    view = finder.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onClick'");
    target.tvGetSms = finder.castView(view, R.id.tv_get_sms, "field 'tvGetSms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_mobile, "field 'btnLoginMobile' and method 'onClick'");
    target.btnLoginMobile = finder.castView(view, R.id.btn_login_mobile, "field 'btnLoginMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register_info, "field 'tvRegisterInfo'");
    target.tvRegisterInfo = finder.castView(view, R.id.tv_register_info, "field 'tvRegisterInfo'");
    view = finder.findRequiredView(source, R.id.cb_pwd_visible, "field 'cbPwdVisible'");
    target.cbPwdVisible = finder.castView(view, R.id.cb_pwd_visible, "field 'cbPwdVisible'");
    view = finder.findRequiredView(source, R.id.cb_register, "field 'cbRegister'");
    target.cbRegister = finder.castView(view, R.id.cb_register, "field 'cbRegister'");
    view = finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin'");
    target.cbLogin = finder.castView(view, R.id.cb_login, "field 'cbLogin'");
    view = finder.findRequiredView(source, R.id.tv_login_info, "field 'tvLoginInfo'");
    target.tvLoginInfo = finder.castView(view, R.id.tv_login_info, "field 'tvLoginInfo'");
    // Click-only binding: no field is assigned here, so unbind has nothing to clear for this view.
    view = finder.findRequiredView(source, R.id.login_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvLoginTitle = null;
    target.llLoginUserName = null;
    target.edLgUser = null;
    target.edLgPwd = null;
    target.tvForgetPwd = null;
    target.btnLogin = null;
    target.llLoginMobile = null;
    target.edLgMobile = null;
    target.edSmsCode = null;
    target.tvGetSms = null;
    target.btnLoginMobile = null;
    target.tvRegisterInfo = null;
    target.cbPwdVisible = null;
    target.cbRegister = null;
    target.cbLogin = null;
    target.tvLoginInfo = null;
  }
}
