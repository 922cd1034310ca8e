/*
 * Binds OrderPayActivity's title text, logo image and pay-type layout to their views by id, and
 * sends taps on the back button to target.onClick. Each lookup is required, so bind fails if any
 * of the four ids is missing. unbind clears the three view fields but leaves the click listener on
 * the back button.
 */
package com.dradatra.hqj.view.acti.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class OrderPayActivity$$ViewBinder<T extends com.dradatra.hqj.view.acti.order.OrderPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.civ_logo, "field 'mIvLogo'");
        target.mIvLogo = finder.castView(view, R.id.civ_logo, "field 'mIvLogo'");
        view = finder.findRequiredView(source, R.id.pay_layout, "field 'payTypeLayout'");
        target.payTypeLayout = finder.castView(view, R.id.pay_layout, "field 'payTypeLayout'");
        // The back button is looked up only to attach a listener, and no field keeps it.
        // DebouncingOnClickListener drops rapid repeat taps before they reach target.onClick.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override public void unbind(T target) {
        target.mTvTitle = null;
        target.mIvLogo = null;
        target.payTypeLayout = null;
    }
}
