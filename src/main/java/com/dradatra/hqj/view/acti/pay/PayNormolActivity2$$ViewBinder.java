/*
 * Wires the pay screen's views to its fields and click handlers. bind looks up each required view
 * under source by resource id and casts it into the matching field on target. It also attaches
 * debounced click listeners that forward to the target's onRemarkViewClicked or onClick. unbind
 * clears the same eight fields, so bind must have run before the activity reads any of them.
 */
package com.dradatra.hqj.view.acti.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class PayNormolActivity2$$ViewBinder<T extends PayNormolActivity2> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView puts the quoted description into its error when the id is not in the
        // inflated layout, so a missing view fails here at bind time instead of surfacing later as
        // a null field.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ll_deduction, "field 'layoutDeduction'");
        target.layoutDeduction = finder.castView(view, R.id.ll_deduction, "field 'layoutDeduction'");
        view = finder.findRequiredView(source, R.id.view_deduction, "field 'deductionView'");
        target.deductionView = finder.castView(view, R.id.view_deduction, "field 'deductionView'");
        view = finder.findRequiredView(source, R.id.pay_layout, "field 'payTypeLayout'");
        target.payTypeLayout = finder.castView(view, R.id.pay_layout, "field 'payTypeLayout'");
        view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
        target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
        view = finder.findRequiredView(source, R.id.remainTextCount, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.remainTextCount, "field 'tvTip'");
        view = finder.findRequiredView(source, R.id.photosLayout, "field 'photosLayout'");
        target.photosLayout = finder.castView(view, R.id.photosLayout, "field 'photosLayout'");
        // addPhoto is both a bound field and a click source, so its description names both uses
        // and a failed lookup reports each of them.
        view = finder.findRequiredView(source, R.id.addPhoto, "field 'addPhoto' and method 'onRemarkViewClicked'");
        target.addPhoto = finder.castView(view, R.id.addPhoto, "field 'addPhoto'");
        // The debouncing listener ignores a click that arrives right after one it has just
        // dispatched, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRemarkViewClicked(clicked);
            }
        });
        // iv_back and coupon_tv are looked up only to get click listeners. No field holds them, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.coupon_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind nulls the fields so the target no longer references the views. The listeners set
        // in bind stay attached to the views themselves.
        target.tvTitle = null;
        target.layoutDeduction = null;
        target.deductionView = null;
        target.payTypeLayout = null;
        target.etRemark = null;
        target.tvTip = null;
        target.photosLayout = null;
        target.addPhoto = null;
    }
}
