/*
 * ButterKnife binder that fills the three view fields of a SwipeRefreshRecycleLayout from its
 * inflated children and later clears them. bind looks up each id under source, casts it to the
 * field's type, and fails if the view is missing. unbind sets the same three fields to null, so
 * any use of them before the next bind sees null.
 */
package com.dradatra.hqj.view.custom;

import butterknife.ButterKnife;

import com.dradatra.R;

public class SwipeRefreshRecycleLayout$$ViewBinder<T extends SwipeRefreshRecycleLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.nodataLayout = finder.castView(finder.findRequiredView(source, R.id.nodataLayout, "field 'nodataLayout'"), R.id.nodataLayout, "field 'nodataLayout'");
    target.swiperefreshlayout = finder.castView(finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'"), R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.nodataLayout = null;
    target.swiperefreshlayout = null;
  }
}
