/*
 * Binds the fragment's only view, the paged list layout, by id in bind and clears the reference in
 * unbind. A missing id makes binding fail with a message naming pageLayout.
 */
package com.dradatra.hqj.view.acti.svip;

import android.view.View;

import butterknife.ButterKnife;

import com.dradatra.R;
import com.dradatra.hqj.util.recycleview.RecycleViewPageLayout;

public class SvipInviteListFragment$$ViewBinder<T extends SvipInviteListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.pageLayout = (RecycleViewPageLayout) finder.castView((View) finder.findRequiredView(source, R.id.pageLayout, "field 'pageLayout'"), R.id.pageLayout, "field 'pageLayout'");
    }

    @Override
    public void unbind(T target) {
        target.pageLayout = null;
    }
}
