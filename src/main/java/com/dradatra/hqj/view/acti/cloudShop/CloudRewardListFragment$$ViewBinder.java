/*
 * Fills the fragment's pageLayout field with the required view of that id found in the source,
 * cast to RecycleViewPageLayout, and clears the field on unbind so no view reference outlives the
 * layout.
 */
package com.dradatra.hqj.view.acti.cloudShop;

import android.view.View;

import butterknife.ButterKnife;

import com.dradatra.R;
import com.dradatra.hqj.util.recycleview.RecycleViewPageLayout;

public class CloudRewardListFragment$$ViewBinder<T extends CloudRewardListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.pageLayout = (RecycleViewPageLayout) finder.castView((View) finder.findRequiredView(source, R.id.pageLayout, "field 'pageLayout'"), R.id.pageLayout, "field 'pageLayout'");
    }

    @Override
    public void unbind(T target) {
        target.pageLayout = null;
    }
}
