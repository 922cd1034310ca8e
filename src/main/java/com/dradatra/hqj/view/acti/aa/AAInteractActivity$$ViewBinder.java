/*
 * Connects the views of the AA interaction layout to the fields of an AAInteractActivity, and
 * later disconnects them. bind looks up each view by id in the source, casts it to the field's
 * type and stores it on the target. The commit, next and back views also get a debouncing click
 * listener that forwards to the target's single onClick method. unbind clears every field that
 * bind set, so the activity stops holding the views.
 */
package com.dradatra.hqj.view.acti.aa;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

/**
 * Generic in T so the same binder also serves subclasses of the activity. It writes the fields
 * directly, which works only because they are not private and the binder sits in the activity's
 * package.
 */
public class AAInteractActivity$$ViewBinder<T extends com.dradatra.hqj.view.acti.aa.AAInteractActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the source, and the quoted text names the
   * field in that error. castView throws if the view is not of the field's type. Binding therefore
   * stops at the first absent or mismatched view and leaves every later field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.business_et, "field 'mBusinessEt'");
    target.mBusinessEt = finder.castView(view, R.id.business_et, "field 'mBusinessEt'");
    view = finder.findRequiredView(source, R.id.business_tv, "field 'mBusinessTv'");
    target.mBusinessTv = finder.castView(view, R.id.business_tv, "field 'mBusinessTv'");
    view = finder.findRequiredView(source, R.id.pay_money, "field 'mPayMoney'");
    target.mPayMoney = finder.castView(view, R.id.pay_money, "field 'mPayMoney'");
    view = finder.findRequiredView(source, R.id.total_tv, "field 'mTotalTv'");
    target.mTotalTv = finder.castView(view, R.id.total_tv, "field 'mTotalTv'");
    view = finder.findRequiredView(source, R.id.pwd_et, "field 'mPwdEt'");
    target.mPwdEt = finder.castView(view, R.id.pwd_et, "field 'mPwdEt'");
    // The view bound to mCommit also forwards clicks. DebouncingOnClickListener drops repeat
    // clicks that arrive in quick succession, so a fast double tap reaches onClick only once.
    view = finder.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onClick'");
    target.mCommit = finder.castView(view, R.id.commit, "field 'mCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here on, views without a listener are plain field bindings.
    view = finder.findRequiredView(source, R.id.aa_layout, "field 'mAaLayout'");
    target.mAaLayout = finder.castView(view, R.id.aa_layout, "field 'mAaLayout'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'mImageView2'");
    target.mImageView2 = finder.castView(view, R.id.imageView2, "field 'mImageView2'");
    view = finder.findRequiredView(source, R.id.pay_time, "field 'mPayTime'");
    target.mPayTime = finder.castView(view, R.id.pay_time, "field 'mPayTime'");
    view = finder.findRequiredView(source, R.id.pay_total, "field 'mPayTotal'");
    target.mPayTotal = finder.castView(view, R.id.pay_total, "field 'mPayTotal'");
    view = finder.findRequiredView(source, R.id.zh_tv, "field 'mZhTv'");
    target.mZhTv = finder.castView(view, R.id.zh_tv, "field 'mZhTv'");
    view = finder.findRequiredView(source, R.id.sum_people_et, "field 'mSumPeopleEt'");
    target.mSumPeopleEt = finder.castView(view, R.id.sum_people_et, "field 'mSumPeopleEt'");
    view = finder.findRequiredView(source, R.id.sum_people_tv, "field 'mSumPeopleTv'");
    target.mSumPeopleTv = finder.castView(view, R.id.sum_people_tv, "field 'mSumPeopleTv'");
    // Next and back get the same forwarding. All three share onClick, which tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = finder.castView(view, R.id.next, "field 'mNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_layout, "field 'mPayLayout'");
    target.mPayLayout = finder.castView(view, R.id.pay_layout, "field 'mPayLayout'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_deduction, "field 'layoutDeduction'");
    target.layoutDeduction = finder.castView(view, R.id.ll_deduction, "field 'layoutDeduction'");
    view = finder.findRequiredView(source, R.id.view_deduction, "field 'deductionView'");
    target.deductionView = finder.castView(view, R.id.view_deduction, "field 'deductionView'");
    view = finder.findRequiredView(source, R.id.iv_scanner, "field 'mIvScanner'");
    target.mIvScanner = finder.castView(view, R.id.iv_scanner, "field 'mIvScanner'");
    view = finder.findRequiredView(source, R.id.title_ly, "field 'mTitleLy'");
    target.mTitleLy = finder.castView(view, R.id.title_ly, "field 'mTitleLy'");
  }

  /**
   * Clears each field that bind assigned so the activity keeps no view references. The click
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mBusinessEt = null;
    target.mBusinessTv = null;
    target.mPayMoney = null;
    target.mTotalTv = null;
    target.mPwdEt = null;
    target.mCommit = null;
    target.mAaLayout = null;
    target.mImageView2 = null;
    target.mPayTime = null;
    target.mPayTotal = null;
    target.mZhTv = null;
    target.mSumPeopleEt = null;
    target.mSumPeopleTv = null;
    target.mNext = null;
    target.mPayLayout = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.layoutDeduction = null;
    target.deductionView = null;
    target.mIvScanner = null;
    target.mTitleLy = null;
  }
}
