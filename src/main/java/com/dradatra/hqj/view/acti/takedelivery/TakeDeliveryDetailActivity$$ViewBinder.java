/*
 * ButterKnife binder for TakeDeliveryDetailActivity: bind() looks up each required view in the
 * source, casts it into the activity's package-private fields and wires the back button to
 * onClick(); unbind() clears those fields again.
 */
package com.dradatra.hqj.view.acti.takedelivery;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TakeDeliveryDetailActivity$$ViewBinder<T extends TakeDeliveryDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted field description when the id is absent, so
        // every id used here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
        target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
        view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
        target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
        view = finder.findRequiredView(source, R.id.tv_quota, "field 'tvQuota'");
        target.tvQuota = finder.castView(view, R.id.tv_quota, "field 'tvQuota'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // The debouncing listener ignores repeat taps that arrive in quick succession, so one
        // burst of taps calls onClick() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared; the click listener stays attached to the back button
        // view.
        target.ivLogo = null;
        target.tvShopName = null;
        target.tvOrderNo = null;
        target.tvQuota = null;
        target.tvDate = null;
    }
}
