/*
 * Connects a ShopCollectionFragment to its layout. bind fills the list, swipe-refresh,
 * refresh-button and no-data fields by id, and wires the refresh button to the fragment's onClick.
 * unbind nulls those four fields again. The click goes through ButterKnife's debouncing listener,
 * so a quick burst of taps triggers one reload rather than several.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class ShopCollectionFragment$$ViewBinder<T extends ShopCollectionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.rvShop = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_shop, "field 'rvShop'"), R.id.rv_shop, "field 'rvShop'");
        target.srlShop = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_shop, "field 'srlShop'"), R.id.srl_shop, "field 'srlShop'");
        View view;
        // The refresh button is looked up once and used both for the field and for the click
        // listener; the message names both uses, so a missing view reports each one.
        view = (View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
        target.btnRefresh = (TextView) finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.rlNodata = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata'"), R.id.rl_nodata, "field 'rlNodata'");
    }

    @Override
    public void unbind(T target) {
        target.rvShop = null;
        target.srlShop = null;
        target.btnRefresh = null;
        target.rlNodata = null;
    }
}
