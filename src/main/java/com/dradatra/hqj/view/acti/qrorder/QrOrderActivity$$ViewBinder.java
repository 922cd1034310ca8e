/*
 * Wires the table-ordering screen's views into a QrOrderActivity. bind looks up each required view
 * by its resource id and stores the text and image views in the activity's package-visible fields.
 * It routes clicks on the minus, add, back and submit views to the one onViewClicked handler,
 * which tells them apart by view id. unbind clears the four stored fields and leaves the listeners
 * in place.
 */
package com.dradatra.hqj.view.acti.qrorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class QrOrderActivity$$ViewBinder<T extends QrOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; the description string passed to findRequiredView names the binding
    // for ButterKnife's error if the id is absent from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.tv_table, "field 'tvTable'");
    target.tvTable = finder.castView(view, R.id.tv_table, "field 'tvTable'");
    view = finder.findRequiredView(source, R.id.iv_goods_minus, "field 'ivGoodsMinus' and method 'onViewClicked'");
    target.ivGoodsMinus = finder.castView(view, R.id.iv_goods_minus, "field 'ivGoodsMinus'");
    // The debouncing listener forwards each accepted click to onViewClicked, so all four clickable
    // views share one dispatch path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods_buy_count, "field 'tvGoodsBuyCount'");
    target.tvGoodsBuyCount = finder.castView(view, R.id.tv_goods_buy_count, "field 'tvGoodsBuyCount'");
    view = finder.findRequiredView(source, R.id.iv_goods_add, "field 'ivGoodsAdd' and method 'onViewClicked'");
    target.ivGoodsAdd = finder.castView(view, R.id.iv_goods_add, "field 'ivGoodsAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and submit get only a listener and no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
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
    target.tvTable = null;
    target.ivGoodsMinus = null;
    target.tvGoodsBuyCount = null;
    target.ivGoodsAdd = null;
  }
}
