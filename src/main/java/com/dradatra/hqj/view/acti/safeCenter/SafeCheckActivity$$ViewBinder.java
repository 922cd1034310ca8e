/*
 * Binds the security-check screen's views from a source into the activity's fields: the two mode
 * containers, the two hint texts, the SMS-code and ID inputs, the get-code text and the next
 * button. Clicks on the get-code text, the next button and the back icon all go to the activity's
 * onClick(View). unbind sets to null each of the eight fields that bind set.
 */
package com.dradatra.hqj.view.acti.safeCenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class SafeCheckActivity$$ViewBinder<T extends SafeCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.ll_id, "field 'llId'");
    target.llId = finder.castView(view, R.id.ll_id, "field 'llId'");
    // The view with id tv_phone_tips is stored in the field spelled tvPhoneTipe, and tv_id_tips is
    // stored in tvIdTipe. Renaming either field means changing both bind and unbind.
    view = finder.findRequiredView(source, R.id.tv_phone_tips, "field 'tvPhoneTipe'");
    target.tvPhoneTipe = finder.castView(view, R.id.tv_phone_tips, "field 'tvPhoneTipe'");
    view = finder.findRequiredView(source, R.id.tv_id_tips, "field 'tvIdTipe'");
    target.tvIdTipe = finder.castView(view, R.id.tv_id_tips, "field 'tvIdTipe'");
    view = finder.findRequiredView(source, R.id.ed_sms_code, "field 'edSmsCode'");
    target.edSmsCode = finder.castView(view, R.id.ed_sms_code, "field 'edSmsCode'");
    view = finder.findRequiredView(source, R.id.ed_id_code, "field 'edIdCode'");
    target.edIdCode = finder.castView(view, R.id.ed_id_code, "field 'edIdCode'");
    view = finder.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onClick'");
    target.tvGetSms = finder.castView(view, R.id.tv_get_sms, "field 'tvGetSms'");
    // The debouncing listener ignores a second tap that comes too soon after the first, so a
    // double tap does not send the SMS request twice.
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
    // Back is click-only. No field holds it, so it does not appear in unbind.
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
    target.llPhone = null;
    target.llId = null;
    target.tvPhoneTipe = null;
    target.tvIdTipe = null;
    target.edSmsCode = null;
    target.edIdCode = null;
    target.tvGetSms = null;
    target.btnNext = null;
  }
}
