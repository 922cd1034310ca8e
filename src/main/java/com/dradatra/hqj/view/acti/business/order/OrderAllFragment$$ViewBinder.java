/*
 * ButterKnife view binder for OrderAllFragment: bind finds the list view and the empty-state view
 * in the layout and assigns them to the fragment's package-visible fields, failing with the field
 * name when a required view is absent; unbind clears both.
 */
package com.dradatra.hqj.view.acti.business.order;

import android.view.View;

import butterknife.ButterKnife;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.evaluation.RefreshListView;

public class OrderAllFragment$$ViewBinder<T extends OrderAllFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.refreshListView, "field 'refreshListView'");
        target.refreshListView = (RefreshListView) finder.castView(view, R.id.refreshListView, "field 'refreshListView'");
        view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = view;
    }

    /**
     * Nulling the fields lets the fragment's null checks detect that its views are gone.
     */
    @Override
    public void unbind(final T target) {
        target.refreshListView = null;
        target.emptyView = null;
    }

}
