/*
 * Fills the four view fields of a HotelGoodsListFragment from its inflated layout and clears them
 * again. bind looks up each view by id through the finder, which names the field when a required
 * view is absent or of another type. unbind nulls the same four fields so the fragment keeps no
 * views after they are discarded.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradatra.R;

public class HotelGoodsListFragment$$ViewBinder<T extends HotelGoodsListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.llContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
        target.btnRefresh = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'"), R.id.btn_refresh, "field 'btnRefresh'");
        target.rlNodata = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata'"), R.id.rl_nodata, "field 'rlNodata'");
        target.rvGoodlist = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_goodlist, "field 'rvGoodlist'"), R.id.rv_goodlist, "field 'rvGoodlist'");
    }

    @Override
    public void unbind(T target) {
        target.llContent = null;
        target.btnRefresh = null;
        target.rlNodata = null;
        target.rvGoodlist = null;
    }
}
