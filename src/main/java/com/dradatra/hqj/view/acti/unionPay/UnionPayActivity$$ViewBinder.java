/*
 * Binds the three views that UnionPayActivity's layout must contain to the activity's
 * package-visible fields, and clears those fields again on unbind.
 */
package com.dradatra.hqj.view.acti.unionPay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dradatra.R;

public class UnionPayActivity$$ViewBinder<T extends UnionPayActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each view is looked up by id in source and then cast to its field's type. The quoted string
   * names the field in the error raised when the view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_logo, "field 'mIvLogo'");
    target.mIvLogo = (ImageView) finder.castView(view, R.id.civ_logo, "field 'mIvLogo'");
    view = finder.findRequiredView(source, R.id.ll_nomarl_pay, "field 'llNomarlPay'");
    target.llNomarlPay = (LinearLayout) finder.castView(view, R.id.ll_nomarl_pay, "field 'llNomarlPay'");
    view = finder.findRequiredView(source, R.id.rl_pay_book_bouns, "field 'rlPayBookBouns'");
    target.rlPayBookBouns = (RelativeLayout) finder.castView(view, R.id.rl_pay_book_bouns, "field 'rlPayBookBouns'");
  }

  /**
   * Nulls each reference so the activity stops holding its views once unbinding runs.
   */
  @Override public void unbind(T target) {
    target.mIvLogo = null;
    target.llNomarlPay = null;
    target.rlPayBookBouns = null;
  }
}
