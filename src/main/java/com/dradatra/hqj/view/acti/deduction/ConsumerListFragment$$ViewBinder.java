/*
 * Binds the required swipeRefreshRecycleLayout view by id into ConsumerListFragment and nulls it
 * on unbind. The fragment's refresh and completion callbacks use this field, so it must be bound
 * before they run.
 */
package com.dradatra.hqj.view.acti.deduction;

import android.view.View;

import butterknife.ButterKnife;

import com.dradatra.R;
import com.dradatra.hqj.view.custom.SwipeRefreshRecycleLayout;

public class ConsumerListFragment$$ViewBinder<T extends ConsumerListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.swipeRefreshRecycleLayout = (SwipeRefreshRecycleLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'"), R.id.swipeRefreshRecycleLayout, "field 'swipeRefreshRecycleLayout'");
    }

    @Override
    public void unbind(T target) {
        target.swipeRefreshRecycleLayout = null;
    }
}
