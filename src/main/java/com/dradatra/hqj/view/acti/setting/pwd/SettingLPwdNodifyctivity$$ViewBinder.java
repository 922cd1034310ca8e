/*
 * Looks up the login-password screen's title and three password fields by id, stores them on the
 * activity, and makes the back icon call its no-argument onClick. unbind clears the same four
 * fields.
 */
package com.dradatra.hqj.view.acti.setting.pwd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class SettingLPwdNodifyctivity$$ViewBinder<T extends com.dradatra.hqj.view.acti.setting.pwd.SettingLPwdNodifyctivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is missing, so
    // the layout must define every id listed here.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.id_edit_password1, "field 'ed_pw1'");
    target.ed_pw1 = finder.castView(view, R.id.id_edit_password1, "field 'ed_pw1'");
    view = finder.findRequiredView(source, R.id.id_edit_password2, "field 'ed_pw2'");
    target.ed_pw2 = finder.castView(view, R.id.id_edit_password2, "field 'ed_pw2'");
    view = finder.findRequiredView(source, R.id.id_edit_password3, "field 'ed_pw3'");
    target.ed_pw3 = finder.castView(view, R.id.id_edit_password3, "field 'ed_pw3'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing listener drops clicks that arrive in quick succession, so a burst of taps
    // finishes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only fields are cleared here. The back icon's listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ed_pw1 = null;
    target.ed_pw2 = null;
    target.ed_pw3 = null;
  }
}
