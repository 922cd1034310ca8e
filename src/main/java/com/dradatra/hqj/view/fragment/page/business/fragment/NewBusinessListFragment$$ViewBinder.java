/*
 * Connects the fragment's view fields to views found by id in the bound layout, and routes clicks
 * on the four filter bars (rl_class1 to rl_class4) to the fragment's onViewClicked. bind fills the
 * fields and attaches the listeners. unbind clears the fields again, so the fragment sees null
 * views outside that window.
 */
package com.dradatra.hqj.view.fragment.page.business.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class NewBusinessListFragment$$ViewBinder<T extends NewBusinessListFragment> implements
ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the layout has no view with the given id; the description string
   * is only used in that error message. castView casts to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_classify, "field 'tvClassify'");
    target.tvClassify = finder.castView(view, R.id.tv_classify, "field 'tvClassify'");
    view = finder.findRequiredView(source, R.id.rl_class1, "field 'rlClass1' and method 'onViewClicked'");
    target.rlClass1 = finder.castView(view, R.id.rl_class1, "field 'rlClass1'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the first has been handled,
    // so one tap runs onViewClicked once. Each of the four bars gets its own listener, and
    // onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bussiness, "field 'tvBussiness'");
    target.tvBussiness = finder.castView(view, R.id.tv_bussiness, "field 'tvBussiness'");
    view = finder.findRequiredView(source, R.id.rl_class2, "field 'rlClass2' and method 'onViewClicked'");
    target.rlClass2 = finder.castView(view, R.id.rl_class2, "field 'rlClass2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.rl_class3, "field 'rlClass3' and method 'onViewClicked'");
    target.rlClass3 = finder.castView(view, R.id.rl_class3, "field 'rlClass3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sorting, "field 'tvSorting'");
    target.tvSorting = finder.castView(view, R.id.tv_sorting, "field 'tvSorting'");
    view = finder.findRequiredView(source, R.id.rl_class4, "field 'rlClass4' and method 'onViewClicked'");
    target.rlClass4 = finder.castView(view, R.id.rl_class4, "field 'rlClass4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    view = finder.findRequiredView(source, R.id.rl_business_list, "field 'rlBusinessList'");
    target.rlBusinessList = finder.castView(view, R.id.rl_business_list, "field 'rlBusinessList'");
    view = finder.findRequiredView(source, R.id.iv_nodate, "field 'ivNodate'");
    target.ivNodate = finder.castView(view, R.id.iv_nodate, "field 'ivNodate'");
  }

  /**
   * Only the fields are set to null; the click listeners stay on the views themselves.
   * NewBusinessListFragment.setUserVisibleHint checks tvClassify for null, so after this runs a
   * visibility change no longer reloads or relabels.
   */
  @Override public void unbind(T target) {
    target.tvClassify = null;
    target.rlClass1 = null;
    target.tvBussiness = null;
    target.rlClass2 = null;
    target.tvLocation = null;
    target.rlClass3 = null;
    target.tvSorting = null;
    target.rlClass4 = null;
    target.llHead = null;
    target.rlBusinessList = null;
    target.ivNodate = null;
  }
}
