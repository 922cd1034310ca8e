/*
 * Connects the hotel order screen's layout to HotelOrderSubmitActivity. It stores thirteen views
 * in the activity's fields and sends clicks from three views to the activity's single
 * onViewClicked handler. bind must run after the layout is inflated, because each findRequiredView
 * call fails when the id is missing from the source. unbind clears only the fields.
 */
package com.dradatra.hqj.view.acti.business.goodsdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class HotelOrderSubmitActivity$$ViewBinder<T extends HotelOrderSubmitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // statusBar stays a plain View, so no castView step is needed; the activity only changes its
    // layout height.
    view = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.statusBar = view;
    view = finder.findRequiredView(source, R.id.hotel_name, "field 'hotelName'");
    target.hotelName = finder.castView(view, R.id.hotel_name, "field 'hotelName'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.iv_date, "field 'ivDate'");
    target.ivDate = finder.castView(view, R.id.iv_date, "field 'ivDate'");
    view = finder.findRequiredView(source, R.id.iv_info, "field 'ivInfo'");
    target.ivInfo = finder.castView(view, R.id.iv_info, "field 'ivInfo'");
    view = finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'");
    target.ivTip = finder.castView(view, R.id.iv_tip, "field 'ivTip'");
    view = finder.findRequiredView(source, R.id.roomCount, "field 'roomCount'");
    target.roomCount = finder.castView(view, R.id.roomCount, "field 'roomCount'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    // arrivalTime is both a field and a click target, so the same lookup sets the field and the
    // listener. The description string names both uses so that a failed lookup reports both.
    view = finder.findRequiredView(source, R.id.arrivalTime, "field 'arrivalTime' and method 'onViewClicked'");
    target.arrivalTime = finder.castView(view, R.id.arrivalTime, "field 'arrivalTime'");
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double tap
    // does not open the arrival dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.ll_deduction, "field 'layoutDeduction'");
    target.layoutDeduction = finder.castView(view, R.id.ll_deduction, "field 'layoutDeduction'");
    view = finder.findRequiredView(source, R.id.view_deduction, "field 'deductionView'");
    target.deductionView = finder.castView(view, R.id.view_deduction, "field 'deductionView'");
    // iv_back and tv_submit have no fields; they are looked up only to attach listeners. The
    // activity tells them apart in onViewClicked by view id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same thirteen fields that bind set. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.statusBar = null;
    target.hotelName = null;
    target.goodsName = null;
    target.ivDate = null;
    target.ivInfo = null;
    target.ivTip = null;
    target.roomCount = null;
    target.name = null;
    target.phone = null;
    target.arrivalTime = null;
    target.price = null;
    target.layoutDeduction = null;
    target.deductionView = null;
  }
}
