/*
 * Connects the order-payment screen's layout to the fields of AAOrderPaymentActivity, and sends
 * clicks on the back image and the confirm button to its onClick. bind looks up each id with
 * findRequiredView, which fails when the id is absent from the layout, then uses castView to turn
 * the view into the field's type. unbind clears every field that bind set, so the activity no
 * longer holds the views.
 */
package com.dradatra.hqj.view.acti.aa;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class AAOrderPaymentActivity$$ViewBinder<T extends AAOrderPaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view found here serves both as the field and as the click source, so the description
    // names both for the error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener from ButterKnife drops a click that arrives before the previous one
    // has been handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mIvScanner = finder.castView(finder.findRequiredView(source, R.id.iv_scanner, "field 'mIvScanner'"), R.id.iv_scanner, "field 'mIvScanner'");
    target.mTvBName = finder.castView(finder.findRequiredView(source, R.id.tv_b_name, "field 'mTvBName'"), R.id.tv_b_name, "field 'mTvBName'");
    target.mTvPName = finder.castView(finder.findRequiredView(source, R.id.tv_p_name, "field 'mTvPName'"), R.id.tv_p_name, "field 'mTvPName'");
    target.mTvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'"), R.id.tv_count, "field 'mTvCount'");
    target.mTvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'"), R.id.tv_type, "field 'mTvType'");
    target.mTvMyBouns = finder.castView(finder.findRequiredView(source, R.id.tv_my_bouns, "field 'mTvMyBouns'"), R.id.tv_my_bouns, "field 'mTvMyBouns'");
    target.mEdPwd = finder.castView(finder.findRequiredView(source, R.id.ed_pwd, "field 'mEdPwd'"), R.id.ed_pwd, "field 'mEdPwd'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onClick'");
    target.mBtnSure = finder.castView(view, R.id.btn_sure, "field 'mBtnSure'");
    // Clicks on the confirm button reach the same onClick as the back image; the activity tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleLy = finder.castView(finder.findRequiredView(source, R.id.title_ly, "field 'titleLy'"), R.id.title_ly, "field 'titleLy'");
  }

  /**
   * Clears exactly the eleven fields set in bind.
   */
  @Override  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvScanner = null;
    target.mTvBName = null;
    target.mTvPName = null;
    target.mTvCount = null;
    target.mTvType = null;
    target.mTvMyBouns = null;
    target.mEdPwd = null;
    target.mBtnSure = null;
    target.titleLy = null;
  }
}
