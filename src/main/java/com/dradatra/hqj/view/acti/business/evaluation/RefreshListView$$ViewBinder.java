/*
 * Looks up the list and swipe-refresh views by id in the inflated layout and stores them in
 * RefreshListView's package-private fields. unbind clears both fields again.
 */
package com.dradatra.hqj.view.acti.business.evaluation;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dradatra.R;

public class RefreshListView$$ViewBinder<T extends RefreshListView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field name if the id is missing from the layout.
        target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        target.swiperefreshlayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'"), R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.swiperefreshlayout = null;
    }
}
