/*
 * Binds the replace-phone screen's views from a source into the activity's fields and sends clicks
 * on the get-code text, the next button and the back icon to the activity's single onClick(View),
 * which tells them apart by view id. The activity's fields are null until bind has run. unbind
 * clears the four fields that bind set.
 */
package com.dradatra.hqj.view.acti.safeCenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class ReplacePhoneActivity$$ViewBinder<T extends ReplacePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_sms_code, "field 'edSmsCode'");
    target.edSmsCode = finder.castView(view, R.id.ed_sms_code, "field 'edSmsCode'");
    view = finder.findRequiredView(source, R.id.ed_new_phone, "field 'edNewPhone'");
    target.edNewPhone = finder.castView(view, R.id.ed_new_phone, "field 'edNewPhone'");
    view = finder.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onClick'");
    target.tvGetSms = finder.castView(view, R.id.tv_get_sms, "field 'tvGetSms'");
    // Each click listener is a DebouncingOnClickListener, which drops a repeat click that comes
    // too soon after the last one, so a quick double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon is only wired to onClick and is not stored in any field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.edSmsCode = null;
    target.edNewPhone = null;
    target.tvGetSms = null;
    target.btnNext = null;
  }
}
