/*
 * Binds the login-password reset screen's views to the activity's fields by resource id. Clicks on
 * btn_back, btn_send_ms and btn_submit go to the activity's onViewClicked through ButterKnife's
 * debouncing listener. The two password-visibility checkboxes are bound as fields only, and the
 * activity attaches their listeners itself. findRequiredView fails at bind time if an id is
 * missing from the layout.
 */
package com.dradatra.hqj.view.acti.setting.pwd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class ResetLoginPwdActivity$$ViewBinder<T extends com.dradatra.hqj.view.acti.setting.pwd.ResetLoginPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button is both a field and a click source, so its description names the field and
    // the method.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.ed_validate_text, "field 'edValidateText'");
    target.edValidateText = finder.castView(view, R.id.ed_validate_text, "field 'edValidateText'");
    // btn_send_ms and btn_submit are wired the same way; onViewClicked tells all three click
    // sources apart by view id.
    view = finder.findRequiredView(source, R.id.btn_send_ms, "field 'btnSendMs' and method 'onViewClicked'");
    target.btnSendMs = finder.castView(view, R.id.btn_send_ms, "field 'btnSendMs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_pwd, "field 'edPwd'");
    target.edPwd = finder.castView(view, R.id.ed_pwd, "field 'edPwd'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // Field names do not follow the ids here: ed_reset_pwd goes to mEdResetPwd, and the cb_*
    // checkboxes go to edResetVisible and edPwdVisible.
    view = finder.findRequiredView(source, R.id.ed_reset_pwd, "field 'mEdResetPwd'");
    target.mEdResetPwd = finder.castView(view, R.id.ed_reset_pwd, "field 'mEdResetPwd'");
    view = finder.findRequiredView(source, R.id.cb_reset_visible, "field 'edResetVisible'");
    target.edResetVisible = finder.castView(view, R.id.cb_reset_visible, "field 'edResetVisible'");
    view = finder.findRequiredView(source, R.id.cb_pwd_visible, "field 'edPwdVisible'");
    target.edPwdVisible = finder.castView(view, R.id.cb_pwd_visible, "field 'edPwdVisible'");
  }

  @Override
  public void unbind(T target) {
    // Clears all nine fields set in bind; the click listeners stay on the views.
    target.btnBack = null;
    target.edPhone = null;
    target.edValidateText = null;
    target.btnSendMs = null;
    target.edPwd = null;
    target.btnSubmit = null;
    target.mEdResetPwd = null;
    target.edResetVisible = null;
    target.edPwdVisible = null;
  }
}
