/*
 * Binds the views and click handlers of SvipQrcodeActivity. bind looks up four views by id in the
 * given source and stores them in the activity's fields, then routes clicks on four more views to
 * the activity's single onClick method. unbind clears the four field references; the click
 * listeners stay attached to their views.
 */
package com.dradatra.hqj.view.acti.svip;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class SvipQrcodeActivity$$ViewBinder<T extends com.dradatra.hqj.view.acti.svip.SvipQrcodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is looked up with findRequiredView, and the quoted text names the field or method
    // that needed it, so an error for a missing view says what it was for.
    view = finder.findRequiredView(source, R.id.iv_svip_qrcode, "field 'ivSvipQrcode'");
    target.ivSvipQrcode = finder.castView(view, R.id.iv_svip_qrcode, "field 'ivSvipQrcode'");
    view = finder.findRequiredView(source, R.id.tv_svip_qrcode_text, "field 'tvSvipQrcodeText'");
    target.tvSvipQrcodeText = finder.castView(view, R.id.tv_svip_qrcode_text, "field 'tvSvipQrcodeText'");
    view = finder.findRequiredView(source, R.id.ll_svip_qrcode_content, "field 'llSvipQrcodeContent'");
    target.llSvipQrcodeContent = finder.castView(view, R.id.ll_svip_qrcode_content, "field 'llSvipQrcodeContent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_show_invite, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_show_pay_record, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivSvipQrcode = null;
    target.tvSvipQrcodeText = null;
    target.llSvipQrcodeContent = null;
    target.tvTitle = null;
  }
}
