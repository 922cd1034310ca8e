/*
 * Looks up the page layout view in the fragment's inflated layout, assigns it to the fragment's
 * pageLayout field, and clears that field on unbind.
 */
package com.dradatra.hqj.view.acti.cloudShop;

import android.view.View;

import butterknife.ButterKnife;

import com.dradatra.R;

public class CloudInviteListFragment$$ViewBinder<T extends CloudInviteListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookup: if the view is absent, ButterKnife fails using the given field description.
    view = finder.findRequiredView(source, R.id.pageLayout, "field 'pageLayout'");
    target.pageLayout = finder.castView(view, R.id.pageLayout, "field 'pageLayout'");
  }

  @Override public void unbind(T target) {
    target.pageLayout = null;
  }
}
