/*
 * Binds four views of a CommentFragment's layout to its fields by resource id, and clears them
 * again; bind must run before the fragment touches those fields.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dradatra.R;

public class CommentFragment$$ViewBinder<T extends CommentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.rvRecommendList = null;
        target.srlContent = null;
        target.rlNodata = null;
        target.btnRefresh = null;
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_recommend_list, "field 'rvRecommendList'");
        target.rvRecommendList = finder.castView(view, R.id.rv_recommend_list, "field 'rvRecommendList'");
        view = finder.findRequiredView(source, R.id.srl_content, "field 'srlContent'");
        target.srlContent = finder.castView(view, R.id.srl_content, "field 'srlContent'");
        view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata'");
        target.rlNodata = finder.castView(view, R.id.rl_nodata, "field 'rlNodata'");
        view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
        target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    }
}
