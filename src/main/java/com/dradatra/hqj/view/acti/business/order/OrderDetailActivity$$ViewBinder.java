/*
 * Wires OrderDetailActivity's view fields and click handling to its inflated layout. bind looks up
 * each layout id in the source and casts the found view into the matching field of the target. For
 * the ids that take clicks, it also attaches a debouncing listener that forwards to the target's
 * single onClick. unbind later clears only the fields, so bind must run before any field is read.
 * The ids and field names mirror the @Bind and @OnClick annotations on the activity, so the two
 * must change together.
 */
package com.dradatra.hqj.view.acti.business.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

/**
 * The type bound lets bind and unbind write the activity's package-private fields directly, which
 * works because both classes share one package; a subclass of the activity is bound through these
 * same fields.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and each lookup overwrites it, so a listener attached
    // below always belongs to the view found just before it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source, and
    // the quoted description names the field in that failure's message. A layout lacking any of
    // these ids stops binding at that point rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    // castView casts the found view to the field's declared type; a layout whose view at this id
    // is another widget type fails here with the same description.
    target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.ll_goods, "field 'llGoods'");
    target.llGoods = finder.castView(view, R.id.ll_goods, "field 'llGoods'");
    view = finder.findRequiredView(source, R.id.ll_order_cart, "field 'llOrderCart'");
    target.llOrderCart = finder.castView(view, R.id.ll_order_cart, "field 'llOrderCart'");
    view = finder.findRequiredView(source, R.id.tv_goods_count, "field 'tvGoodsCount'");
    target.tvGoodsCount = finder.castView(view, R.id.tv_goods_count, "field 'tvGoodsCount'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_wuwudou_money, "field 'tvWuwudouMoney'");
    target.tvWuwudouMoney = finder.castView(view, R.id.tv_wuwudou_money, "field 'tvWuwudouMoney'");
    view = finder.findRequiredView(source, R.id.rl_wuwudou, "field 'rlWuwudou'");
    target.rlWuwudou = finder.castView(view, R.id.rl_wuwudou, "field 'rlWuwudou'");
    view = finder.findRequiredView(source, R.id.tv_coupon_money, "field 'tvCouponMoney'");
    target.tvCouponMoney = finder.castView(view, R.id.tv_coupon_money, "field 'tvCouponMoney'");
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon'");
    target.rlCoupon = finder.castView(view, R.id.rl_coupon, "field 'rlCoupon'");
    view = finder.findRequiredView(source, R.id.tv_actualpayment, "field 'tvActualpayment'");
    target.tvActualpayment = finder.castView(view, R.id.tv_actualpayment, "field 'tvActualpayment'");
    view = finder.findRequiredView(source, R.id.tv_RY, "field 'tvRY'");
    target.tvRY = finder.castView(view, R.id.tv_RY, "field 'tvRY'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_payment_method, "field 'tvOrderPaymentMethod'");
    target.tvOrderPaymentMethod = finder.castView(view, R.id.tv_order_payment_method, "field 'tvOrderPaymentMethod'");
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople'");
    target.tvPeople = finder.castView(view, R.id.tv_people, "field 'tvPeople'");
    view = finder.findRequiredView(source, R.id.ll_people, "field 'llPeople'");
    target.llPeople = finder.castView(view, R.id.ll_people, "field 'llPeople'");
    view = finder.findRequiredView(source, R.id.tv_tables, "field 'tvTables'");
    target.tvTables = finder.castView(view, R.id.tv_tables, "field 'tvTables'");
    view = finder.findRequiredView(source, R.id.ll_tables, "field 'llTables'");
    target.llTables = finder.castView(view, R.id.ll_tables, "field 'llTables'");
    // This id is both stored and clickable, so its description names the field and the method, and
    // the listener below is attached to this same view before the local is reused.
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onClick'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been released, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view to the one onClick method, which tells the
        // cases apart by view id, so adding a clickable id here also needs a matching case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_remark, "field 'llRemark'");
    target.llRemark = finder.castView(view, R.id.ll_remark, "field 'llRemark'");
    view = finder.findRequiredView(source, R.id.tv_wuwudou_1_money, "field 'tvWuwudou1Money'");
    target.tvWuwudou1Money = finder.castView(view, R.id.tv_wuwudou_1_money, "field 'tvWuwudou1Money'");
    view = finder.findRequiredView(source, R.id.rl_wuwudou_1, "field 'rlWuwudou1'");
    target.rlWuwudou1 = finder.castView(view, R.id.rl_wuwudou_1, "field 'rlWuwudou1'");
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, R.id.tv_coupon_name, "field 'tvCouponName'");
    view = finder.findRequiredView(source, R.id.rl_take_delivery, "field 'rlTakeDelivery'");
    target.rlTakeDelivery = finder.castView(view, R.id.rl_take_delivery, "field 'rlTakeDelivery'");
    view = finder.findRequiredView(source, R.id.tv_take_delivery_amount, "field 'tvTakeDeliveryAmount'");
    target.tvTakeDeliveryAmount = finder.castView(view, R.id.tv_take_delivery_amount, "field 'tvTakeDeliveryAmount'");
    // The pay button is both a field, whose visibility the activity switches by order state, and a
    // click target.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_cf99_value, "field 'rlCf99Value'");
    target.rlCf99Value = finder.castView(view, R.id.rl_cf99_value, "field 'rlCf99Value'");
    view = finder.findRequiredView(source, R.id.tv_cf99_value, "field 'tvCf99Value'");
    target.tvCf99Value = finder.castView(view, R.id.tv_cf99_value, "field 'tvCf99Value'");
    view = finder.findRequiredView(source, R.id.tv_cf_tips, "field 'tvCfTips' and method 'onClick'");
    target.tvCfTips = finder.castView(view, R.id.tv_cf_tips, "field 'tvCfTips'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_use, "field 'btnUse' and method 'onClick'");
    target.btnUse = finder.castView(view, R.id.btn_use, "field 'btnUse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reflush, "field 'tvReflush' and method 'onClick'");
    target.tvReflush = finder.castView(view, R.id.tv_reflush, "field 'tvReflush'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_remark, "field 'llShopRemark'");
    target.llShopRemark = finder.castView(view, R.id.ll_shop_remark, "field 'llShopRemark'");
    // From here on the ids only take clicks: they are looked up and given listeners but stored in
    // no field, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_contact, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_copy_order_id, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_remark, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity holds no view
   * references after unbinding. The click listeners stay attached to their views, since only
   * fields are cleared, and the four click-only views are not touched at all.
   */
  @Override
  public void unbind(T target) {
    target.tvOrderState = null;
    target.tvShopName = null;
    target.llGoods = null;
    target.llOrderCart = null;
    target.tvGoodsCount = null;
    target.tvTotalMoney = null;
    target.tvWuwudouMoney = null;
    target.rlWuwudou = null;
    target.tvCouponMoney = null;
    target.rlCoupon = null;
    target.tvActualpayment = null;
    target.tvRY = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvOrderPaymentMethod = null;
    target.tvOrderType = null;
    target.tvPeople = null;
    target.llPeople = null;
    target.tvTables = null;
    target.llTables = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.tvWuwudou1Money = null;
    target.rlWuwudou1 = null;
    target.tvCouponName = null;
    target.rlTakeDelivery = null;
    target.tvTakeDeliveryAmount = null;
    target.btnPay = null;
    target.rlCf99Value = null;
    target.tvCf99Value = null;
    target.tvCfTips = null;
    target.btnUse = null;
    target.tvReflush = null;
    target.llShopRemark = null;
  }
}
