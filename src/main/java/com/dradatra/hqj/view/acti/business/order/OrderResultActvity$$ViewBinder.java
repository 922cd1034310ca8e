/*
 * Connects OrderResultActvity's view fields to their layout views and routes clicks back to it.
 * bind() looks up each ID in source and casts the view to the field's type. The description string
 * is used in the error if a required view is missing. The finish button, QR image and change
 * button also get listeners that all call onViewClicked, which tells them apart by view ID.
 * unbind() clears every field set here, so the activity no longer holds its views.
 */
package com.dradatra.hqj.view.acti.business.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class OrderResultActvity$$ViewBinder<T extends OrderResultActvity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        View finishView;
        // Views that are both a field and a click target are found once and kept in a local, so
        // the same instance is cast and given the listener.
        finishView = (View) finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = finder.castView(finishView, R.id.tv_finish, "field 'tvFinish'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has
        // handled the first one, so a fast double tap runs onViewClicked only once.
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvUsecode = finder.castView((View) finder.findRequiredView(source, R.id.tv_usecode, "field 'tvUsecode'"), R.id.tv_usecode, "field 'tvUsecode'");
        View qrCodeView;
        qrCodeView = (View) finder.findRequiredView(source, R.id.qr_code, "field 'qrCode' and method 'onViewClicked'");
        target.qrCode = finder.castView(qrCodeView, R.id.qr_code, "field 'qrCode'");
        qrCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View recommendChangeView;
        recommendChangeView = (View) finder.findRequiredView(source, R.id.recommend_change, "field 'recommendChange' and method 'onViewClicked'");
        target.recommendChange = finder.castView(recommendChangeView, R.id.recommend_change, "field 'recommendChange'");
        recommendChangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recommendGridview = finder.castView((View) finder.findRequiredView(source, R.id.recommend_gridview, "field 'recommendGridview'"), R.id.recommend_gridview, "field 'recommendGridview'");
        target.layout_salecode = finder.castView((View) finder.findRequiredView(source, R.id.layout_salecode, "field 'layout_salecode'"), R.id.layout_salecode, "field 'layout_salecode'");
        target.layout_recommend = finder.castView((View) finder.findRequiredView(source, R.id.layout_recommend, "field 'layout_recommend'"), R.id.layout_recommend, "field 'layout_recommend'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are released here; the listeners set in bind stay attached to the views
        // themselves.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvFinish = null;
        target.tvUsecode = null;
        target.qrCode = null;
        target.recommendChange = null;
        target.recommendGridview = null;
        target.layout_salecode = null;
        target.layout_recommend = null;
    }
}
