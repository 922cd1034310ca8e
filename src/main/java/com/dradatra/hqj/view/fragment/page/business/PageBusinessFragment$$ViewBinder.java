/*
 * Copies the four views of the business page's layout into the matching fields of a
 * PageBusinessFragment, and clears them again on unbind.
 */
package com.dradatra.hqj.view.fragment.page.business;

import android.view.View;

import butterknife.ButterKnife;

import com.dradatra.R;

public class PageBusinessFragment$$ViewBinder<T extends PageBusinessFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source and cast to its field's type; findRequiredView fails,
   * with the quoted field name in its message, if an id is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rbtn_map, "field 'mRbtnMap'");
    target.mRbtnMap = finder.castView(view, R.id.rbtn_map, "field 'mRbtnMap'");
    view = finder.findRequiredView(source, R.id.rbtn_list, "field 'mRbtnList'");
    target.mRbtnList = finder.castView(view, R.id.rbtn_list, "field 'mRbtnList'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'mRadiogroup'");
    target.mRadiogroup = finder.castView(view, R.id.radiogroup, "field 'mRadiogroup'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
  }

  @Override public void unbind(T target) {
    target.mRbtnMap = null;
    target.mRbtnList = null;
    target.mRadiogroup = null;
    target.mViewpager = null;
  }
}
