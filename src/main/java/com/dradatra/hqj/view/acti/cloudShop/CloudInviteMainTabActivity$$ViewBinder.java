/*
 * Binds the invite-tab activity's views and click handlers from its layout. bind looks up each
 * view by id, casts it to the field's type and stores it on the target, then attaches debounced
 * click listeners to the back button, QR code icon and info icon, all of which forward to
 * onViewClicked. unbind later clears the eight view fields, while the listeners stay on the views.
 * bind must run before the activity touches any of these fields.
 */
package com.dradatra.hqj.view.acti.cloudShop;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.dradatra.R;

public class CloudInviteMainTabActivity$$ViewBinder<T extends CloudInviteMainTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an exception naming the field when the layout has no view with
    // this id, so every id here must exist in the activity's layout.
    target.tabLayout = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    View view;
    // One lookup serves both the ivInfo field and its click handler, which is why the description
    // names both uses.
    view = (View) finder.findRequiredView(source, R.id.iv_info, "field 'ivInfo' and method 'onViewClicked'");
    target.ivInfo = (ImageView) finder.castView(view, R.id.iv_info, "field 'ivInfo'");
    // ButterKnife's debouncing listener drops a second click that arrives in quick succession, so
    // a double tap opens the info dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMobile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'"), R.id.tv_mobile, "field 'tvMobile'");
    target.tvShopName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'");
    target.tvSeniority = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_seniority, "field 'tvSeniority'"), R.id.tv_seniority, "field 'tvSeniority'");
    target.clUserInfo = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_user_info, "field 'clUserInfo'"), R.id.cl_user_info, "field 'clUserInfo'");
    // The back button has no field on the activity; it is looked up only to attach the shared
    // click handler.
    view = (View) finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_qrcode, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared, so the activity stops holding the views; the click
    // listeners set in bind are not removed.
    target.tabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.ivInfo = null;
    target.tvMobile = null;
    target.tvShopName = null;
    target.tvSeniority = null;
    target.clUserInfo = null;
  }
}
