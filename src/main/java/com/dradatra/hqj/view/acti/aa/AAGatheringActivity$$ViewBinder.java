/*
 * Binds the gathering screen's layout views to the activity's fields and sends their clicks to the
 * activity. Each view is looked up by id with a description string, so a missing id fails at bind
 * time with that text. Six views get a debouncing click listener, which drops repeat clicks that
 * arrive before it re-enables. Five of these forward to onClick(View); the scanner icon forwards
 * to the no-argument onClick(). unbind clears all twelve fields.
 */
package com.dradatra.hqj.view.acti.aa;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class AAGatheringActivity$$ViewBinder<T extends AAGatheringActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener, so the description names both. The same
    // View object is cast into the field and then given the click forwarder.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTextView10 = finder.castView(finder.findRequiredView(source, R.id.textView10, "field 'mTextView10'"), R.id.textView10, "field 'mTextView10'");
    view = finder.findRequiredView(source, R.id.interact_layout, "field 'mInteractLayout' and method 'onClick'");
    target.mInteractLayout = finder.castView(view, R.id.interact_layout, "field 'mInteractLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextView11 = finder.castView(finder.findRequiredView(source, R.id.textView11, "field 'mTextView11'"), R.id.textView11, "field 'mTextView11'");
    view = finder.findRequiredView(source, R.id.detail_layout, "field 'mDetailLayout' and method 'onClick'");
    target.mDetailLayout = finder.castView(view, R.id.detail_layout, "field 'mDetailLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextView12 = finder.castView(finder.findRequiredView(source, R.id.textView12, "field 'mTextView12'"), R.id.textView12, "field 'mTextView12'");
    view = finder.findRequiredView(source, R.id.radar_layout, "field 'mRadarLayout' and method 'onClick'");
    target.mRadarLayout = finder.castView(view, R.id.radar_layout, "field 'mRadarLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHint = finder.castView(finder.findRequiredView(source, R.id.hint, "field 'mHint'"), R.id.hint, "field 'mHint'");
    view = finder.findRequiredView(source, R.id.pay_tv, "field 'mPayTv' and method 'onClick'");
    target.mPayTv = finder.castView(view, R.id.pay_tv, "field 'mPayTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scanner forwards to the no-argument onClick(), not the id switch, so iv_scanner has no
    // case in onClick(View) and instead starts the camera check and scan flow.
    view = finder.findRequiredView(source, R.id.iv_scanner, "field 'mIvScanner' and method 'onClick'");
    target.mIvScanner = finder.castView(view, R.id.iv_scanner, "field 'mIvScanner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // Only a field is bound here, with no listener; getToPay later shows or hides it from the
    // unpaid count.
    target.nopayLayout = finder.castView(finder.findRequiredView(source, R.id.nopay_layout, "field 'nopayLayout'"), R.id.nopay_layout, "field 'nopayLayout'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTextView10 = null;
    target.mInteractLayout = null;
    target.mTextView11 = null;
    target.mDetailLayout = null;
    target.mTextView12 = null;
    target.mRadarLayout = null;
    target.mHint = null;
    target.mPayTv = null;
    target.mIvScanner = null;
    target.nopayLayout = null;
  }
}
