/*
 * Finds the required pageLayout view in the given source and stores it on SvipRewardListFragment.
 * unbind sets that reference back to null so the fragment does not keep the view.
 */
package com.dradatra.hqj.view.acti.svip;

import android.view.View;

import butterknife.ButterKnife;

import com.dradatra.R;

public class SvipRewardListFragment$$ViewBinder<T extends com.dradatra.hqj.view.acti.svip.SvipRewardListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pageLayout, "field 'pageLayout'");
    target.pageLayout = finder.castView(view, R.id.pageLayout, "field 'pageLayout'");
  }

  @Override
  public void unbind(T target) {
    target.pageLayout = null;
  }
}
