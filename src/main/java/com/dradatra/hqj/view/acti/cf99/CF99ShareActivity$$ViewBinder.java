/*
 * Connects CF99ShareActivity to its layout. bind looks up views inside source through the finder,
 * stores two of them in the activity's fields, and routes clicks on three more to the activity's
 * single onClick. unbind clears the two fields again. Every lookup is a required one, so bind must
 * run only once the layout holding all five ids is in place.
 */
package com.dradatra.hqj.view.acti.cf99;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class CF99ShareActivity$$ViewBinder<T extends com.dradatra.hqj.view.acti.cf99.CF99ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.llCF99QrcodeContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_cf99_qrcode_content, "field 'llCF99QrcodeContent'"), R.id.ll_cf99_qrcode_content, "field 'llCF99QrcodeContent'");
    target.ivQrcode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'"), R.id.iv_qrcode, "field 'ivQrcode'");
    // The view local is reused for each of the three click targets, and each
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on back, share or
    // invite acts once.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two fields are reset here, and the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.llCF99QrcodeContent = null;
    target.ivQrcode = null;
  }
}
