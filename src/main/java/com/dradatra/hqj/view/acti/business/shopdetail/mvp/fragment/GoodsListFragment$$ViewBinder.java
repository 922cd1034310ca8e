/*
 * Finds each required view of a GoodsListFragment by resource id in the given source and stores
 * it, cast to the field's type, on the fragment's package-private fields. The unbind method clears
 * the same nine fields. The fragment's onDestroyView calls ButterKnife.unbind, which routes to
 * unbind, so after that the fragment holds no view references.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradatra.R;

public class GoodsListFragment$$ViewBinder<T extends GoodsListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_list_content, "field 'llListContent'");
        target.llListContent = finder.castView(view, R.id.ll_list_content, "field 'llListContent'");
        view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
        target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
        view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata'");
        target.rlNodata = finder.castView(view, R.id.rl_nodata, "field 'rlNodata'");
        view = finder.findRequiredView(source, R.id.rl_nogoods, "field 'rlNogoods'");
        target.rlNogoods = finder.castView(view, R.id.rl_nogoods, "field 'rlNogoods'");
        view = finder.findRequiredView(source, R.id.tv_wall, "field 'tvWall'");
        target.tvWall = finder.castView(view, R.id.tv_wall, "field 'tvWall'");
        view = finder.findRequiredView(source, R.id.rv_goods_element, "field 'rvGoodsElement'");
        target.rvGoodsElement = finder.castView(view, R.id.rv_goods_element, "field 'rvGoodsElement'");
        view = finder.findRequiredView(source, R.id.rv_goods_list, "field 'rvGoodsList'");
        target.rvGoodsList = finder.castView(view, R.id.rv_goods_list, "field 'rvGoodsList'");
        view = finder.findRequiredView(source, R.id.list_name_tv, "field 'mListNameTv'");
        target.mListNameTv = finder.castView(view, R.id.list_name_tv, "field 'mListNameTv'");
        view = finder.findRequiredView(source, R.id.shops_all_ll, "field 'mShopsAllLl'");
        target.mShopsAllLl = finder.castView(view, R.id.shops_all_ll, "field 'mShopsAllLl'");
    }

    @Override
    public void unbind(T target) {
        // Must null exactly the fields bind fills; a field added to bind but left out here would
        // keep its view alive after the fragment's view is destroyed.
        target.llListContent = null;
        target.btnRefresh = null;
        target.rlNodata = null;
        target.rlNogoods = null;
        target.tvWall = null;
        target.rvGoodsElement = null;
        target.rvGoodsList = null;
        target.mListNameTv = null;
        target.mShopsAllLl = null;
    }
}
