/*
 * Connects PersonalCodeActivity to its layout. It finds the QR image, title and code-number views,
 * casts them and stores them in the activity's fields. It then gives five clickable views a
 * debounced listener, and each listener forwards to the single onViewClicked handler, which tells
 * them apart by view id. Each lookup uses findRequiredView with a description string, so a missing
 * id reports which field or method binding needed it. unbind clears only the three fields; the
 * listeners stay on their views.
 */
package com.dradatra.hqj.view.acti.pay.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class PersonalCodeActivity$$ViewBinder<T extends PersonalCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields are bound before the listeners, so the activity's views are all set by the time any
    // click can reach onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'");
    target.ivQrcode = (ImageView) finder.castView(view, R.id.iv_qrcode, "field 'ivQrcode'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.code_number, "field 'mCodeNumber'");
    target.mCodeNumber = (TextView) finder.castView(view, R.id.code_number, "field 'mCodeNumber'");
    // The debouncing listener drops rapid repeat taps before calling onViewClicked, so one tap
    // does not open the rules dialog twice.
    view = finder.findRequiredView(source, R.id.invitation_rules, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_return, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_show_invite, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_copy_invite_code, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shape_code, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing the three view fields drops the activity's references to them.
   */
  @Override public void unbind(T target) {
    target.ivQrcode = null;
    target.tvTitle = null;
    target.mCodeNumber = null;
  }
}
