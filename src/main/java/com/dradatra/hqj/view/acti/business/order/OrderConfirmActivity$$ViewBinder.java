/*
 * Binds the order-confirm screen's views to the activity's fields, wires its click handlers, and
 * clears the fields again on unbind. bind looks up each required view by id in the source through
 * the Finder, casts it to the field's type and stores it on the target. Three views also get
 * debounced click listeners that forward to the activity's onRemarkViewClicked or onViewClicked.
 * unbind nulls the same view fields but leaves the listeners on the views.
 */
package com.dradatra.hqj.view.acti.business.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class OrderConfirmActivity$$ViewBinder<T extends com.dradatra.hqj.view.acti.business.order.OrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view = finder.findRequiredView(source, R.id.layout_invalid_header, "field 'layout_invalid_header'");
    target.layout_invalid_header = finder.castView(view, R.id.layout_invalid_header, "field 'layout_invalid_header'");
    view = finder.findRequiredView(source, R.id.shop_offTheShelf, "field 'shop_offTheShelf'");
    // shop_offTheShelf is declared as a plain View, so it is stored without a cast.
    target.shop_offTheShelf = view;
    view = finder.findRequiredView(source, R.id.shop_select, "field 'shopSelect'");
    target.shopSelect = finder.castView(view, R.id.shop_select, "field 'shopSelect'");
    view = finder.findRequiredView(source, R.id.shop_type_img, "field 'shopTypeImg'");
    target.shopTypeImg = finder.castView(view, R.id.shop_type_img, "field 'shopTypeImg'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.shop_role_img, "field 'shopRoleImg'");
    target.shopRoleImg = finder.castView(view, R.id.shop_role_img, "field 'shopRoleImg'");
    view = finder.findRequiredView(source, R.id.layout_shop, "field 'layoutShop'");
    target.layoutShop = finder.castView(view, R.id.layout_shop, "field 'layoutShop'");
    view = finder.findRequiredView(source, R.id.goodsList, "field 'goodsList'");
    target.goodsList = finder.castView(view, R.id.goodsList, "field 'goodsList'");
    view = finder.findRequiredView(source, R.id.et_msg, "field 'etMsg'");
    target.etMsg = finder.castView(view, R.id.et_msg, "field 'etMsg'");
    view = finder.findRequiredView(source, R.id.view_deduction, "field 'deductionView'");
    target.deductionView = finder.castView(view, R.id.view_deduction, "field 'deductionView'");
    view = finder.findRequiredView(source, R.id.tv_all_money, "field 'tvAllMoney'");
    target.tvAllMoney = finder.castView(view, R.id.tv_all_money, "field 'tvAllMoney'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.remainTextCount, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.remainTextCount, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.photosLayout, "field 'photosLayout'");
    target.photosLayout = finder.castView(view, R.id.photosLayout, "field 'photosLayout'");
    // addPhoto is both a field and a click target, so the same looked-up view is stored and then
    // gets a listener; the description names both uses.
    view = finder.findRequiredView(source, R.id.addPhoto, "field 'addPhoto' and method 'onRemarkViewClicked'");
    target.addPhoto = finder.castView(view, R.id.addPhoto, "field 'addPhoto'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // quick double tap forwards only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemarkViewClicked(p0);
      }
    });
    // iv_back and tv_submit have no field and only route clicks to onViewClicked, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the listeners set in bind stay attached to the views.
    target.tvTitle = null;
    target.tvFinish = null;
    target.layout_invalid_header = null;
    target.shop_offTheShelf = null;
    target.shopSelect = null;
    target.shopTypeImg = null;
    target.shopName = null;
    target.shopRoleImg = null;
    target.layoutShop = null;
    target.goodsList = null;
    target.etMsg = null;
    target.deductionView = null;
    target.tvAllMoney = null;
    target.etRemark = null;
    target.tvTip = null;
    target.photosLayout = null;
    target.addPhoto = null;
  }
}
