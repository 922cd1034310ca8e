/*
 * Binds the trade-password recovery screen's views to the activity's package-visible fields by
 * resource id, and sends clicks on three views to the activity's single onClick. Each lookup uses
 * findRequiredView, so a missing id fails at bind time and the quoted description names the field
 * or method that needed it. Clicks pass through ButterKnife's DebouncingOnClickListener, which
 * ignores a click that arrives right after another. unbind clears only the fields; the click
 * listeners stay on the views.
 */
package com.dradatra.hqj.view.acti.setting.pwd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class PwdForgetTradeActivity$$ViewBinder<T extends com.dradatra.hqj.view.acti.setting.pwd.PwdForgetTradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_scanner, "field 'ivScanner'");
    target.ivScanner = finder.castView(view, R.id.iv_scanner, "field 'ivScanner'");
    view = finder.findRequiredView(source, R.id.title_ly, "field 'titleLy'");
    target.titleLy = finder.castView(view, R.id.title_ly, "field 'titleLy'");
    view = finder.findRequiredView(source, R.id.ed_idcode, "field 'edIdcode'");
    target.edIdcode = finder.castView(view, R.id.ed_idcode, "field 'edIdcode'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rly_rg_yjr, "field 'rlyRgYjr'");
    target.rlyRgYjr = finder.castView(view, R.id.rly_rg_yjr, "field 'rlyRgYjr'");
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.ed_sms_code, "field 'edSmsCode'");
    target.edSmsCode = finder.castView(view, R.id.ed_sms_code, "field 'edSmsCode'");
    // tv_get_sms is both stored in a field and wired to onClick, so one lookup serves both and its
    // description names both uses.
    view = finder.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onClick'");
    target.tvGetSms = finder.castView(view, R.id.tv_get_sms, "field 'tvGetSms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_pwd, "field 'edPwd'");
    target.edPwd = finder.castView(view, R.id.ed_pwd, "field 'edPwd'");
    // btn_sure follows the same pattern as tv_get_sms, and both clicks reach the same onClick,
    // which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // iv_back has no field, only a click handler, so it is looked up once and never cast.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the eleven fields set in bind; iv_back has no field, so nothing for it appears
    // here.
    target.tvTitle = null;
    target.ivScanner = null;
    target.titleLy = null;
    target.edIdcode = null;
    target.tvName = null;
    target.rlyRgYjr = null;
    target.edPhone = null;
    target.edSmsCode = null;
    target.tvGetSms = null;
    target.edPwd = null;
    target.btnSure = null;
  }
}
