/*
 * Connects the fragment's swipeRefreshRecycleLayout field to the inflated view with that id. bind
 * looks the view up and casts it, and fails if it is absent; unbind sets the field back to null.
 */
package com.dradatra.hqj.mall.jd;

import android.view.View;

import butterknife.ButterKnife;

import com.dradatra.R;
import com.dradatra.hqj.view.custom.SwipeRefreshRecycleLayout;

public class JDGoodsListFragment$$ViewBinder<T extends JDGoodsListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.swipeRefreshRecycleLayout = (SwipeRefreshRecycleLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'"),
                R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'");
    }

    @Override
    public void unbind(T target) {
        target.swipeRefreshRecycleLayout = null;
    }
}
