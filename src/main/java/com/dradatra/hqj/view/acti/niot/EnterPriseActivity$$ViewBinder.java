/*
 * Binds EnterPriseActivity's package-private view fields to views found by id, and routes clicks
 * from nine views to the activity's single onClick, which switches on the view id. Each lookup
 * goes through ButterKnife's findRequiredView, which throws when the id is absent and puts the
 * quoted description in its message. The fields must be assigned here before the activity's
 * initView touches them. unbind clears only the eleven field references.
 */
package com.dradatra.hqj.view.acti.niot;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class EnterPriseActivity$$ViewBinder<T extends EnterPriseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This local is reused for every id that needs both a field and a listener, or a listener
    // alone.
    View view;
    view = finder.findRequiredView(source, R.id.iv_shop_sheet, "field 'ivSheet' and method 'onClick'");
    target.ivSheet = finder.castView(view, R.id.iv_shop_sheet, "field 'ivSheet'");
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted to the view
    // has run. Its flag is shared by all such listeners, so near-simultaneous taps on two of these
    // views deliver only one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding are found and cast in one expression; castView throws if the
    // view is not of the field's type.
    target.tvTimes = finder.castView(finder.findRequiredView(source, R.id.tv_enterprise_times, "field 'tvTimes'"), R.id.tv_enterprise_times, "field 'tvTimes'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_enterprise_name, "field 'tvName'"), R.id.tv_enterprise_name, "field 'tvName'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_enterprise_address, "field 'tvAddress'"), R.id.tv_enterprise_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.iv_enterprise_banner, "field 'ivBanner' and method 'onClick'");
    target.ivBanner = finder.castView(view, R.id.iv_enterprise_banner, "field 'ivBanner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_enterprise_license, "field 'ivLicense' and method 'onClick'");
    target.ivLicense = finder.castView(view, R.id.iv_enterprise_license, "field 'ivLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_enterprise_permit, "field 'ivPermit' and method 'onClick'");
    target.ivPermit = finder.castView(view, R.id.iv_enterprise_permit, "field 'ivPermit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_enterprise_board, "field 'ivBoard' and method 'onClick'");
    target.ivBoard = finder.castView(view, R.id.iv_enterprise_board, "field 'ivBoard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInfo = finder.castView(finder.findRequiredView(source, R.id.tv_enterprise_info, "field 'tvInfo'"), R.id.tv_enterprise_info, "field 'tvInfo'");
    target.tvLeader = finder.castView(finder.findRequiredView(source, R.id.tv_enterprise_leader, "field 'tvLeader'"), R.id.tv_enterprise_leader, "field 'tvLeader'");
    target.tvMobile = finder.castView(finder.findRequiredView(source, R.id.tv_enterprise_mobile, "field 'tvMobile'"), R.id.tv_enterprise_mobile, "field 'tvMobile'");
    // The next four ids get only a listener; the activity keeps no field for them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterprise_mobile, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_enterprise_shop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mobile, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the field references so the activity stops holding the views; the listeners set in bind
   * stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivSheet = null;
    target.tvTimes = null;
    target.tvName = null;
    target.tvAddress = null;
    target.ivBanner = null;
    target.ivLicense = null;
    target.ivPermit = null;
    target.ivBoard = null;
    target.tvInfo = null;
    target.tvLeader = null;
    target.tvMobile = null;
  }
}
