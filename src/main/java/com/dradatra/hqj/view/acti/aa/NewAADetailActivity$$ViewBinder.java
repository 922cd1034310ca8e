/*
 * Binds the toolbar, tab layout and view pager of a NewAADetailActivity to its fields through
 * ButterKnife, and unbind nulls the same three fields. bind must run before the activity touches
 * toolbar, tlAA or vpAA.
 */
package com.dradatra.hqj.view.acti.aa;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.dradatra.R;

public class NewAADetailActivity$$ViewBinder<T extends NewAADetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in source, naming the field in its message,
    // so a layout without this view fails here rather than later as a null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tl_AA, "field 'tlAA'");
    target.tlAA = finder.castView(view, R.id.tl_AA, "field 'tlAA'");
    view = finder.findRequiredView(source, R.id.vp_AA, "field 'vpAA'");
    target.vpAA = finder.castView(view, R.id.vp_AA, "field 'vpAA'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tlAA = null;
    target.vpAA = null;
  }
}
