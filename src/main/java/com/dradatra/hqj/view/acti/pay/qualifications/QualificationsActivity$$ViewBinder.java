/*
 * Wires QualificationsActivity's button fields and click handling to the views of an inflated
 * layout, and clears them again. bind looks up each view by id and fails if one is absent. It
 * stores the four buttons in the target's fields. Clicks on the recommender button and on the
 * return icon both go to the target's single onClick(View), which tells them apart by id. unbind
 * nulls the four fields.
 */
package com.dradatra.hqj.view.acti.pay.qualifications;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class QualificationsActivity$$ViewBinder<T extends QualificationsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The recommender view is both a field and a click source, so it is looked up once and reused
    // for the listener below.
    view = finder.findRequiredView(source, R.id.recommender, "field 'mRecommender' and method 'onClick'");
    target.mRecommender = finder.castView(view, R.id.recommender, "field 'mRecommender'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.onsumptivecPersonBtn = finder.castView(finder.findRequiredView(source, R.id.onsumptivec_person_btn, "field 'onsumptivecPersonBtn'"), R.id.onsumptivec_person_btn, "field 'onsumptivecPersonBtn'");
    target.founderBtn = finder.castView(finder.findRequiredView(source, R.id.founder_btn, "field 'founderBtn'"), R.id.founder_btn, "field 'founderBtn'");
    target.servantBtn = finder.castView(finder.findRequiredView(source, R.id.servant_btn, "field 'servantBtn'"), R.id.servant_btn, "field 'servantBtn'");
    // The return icon has no field on the target; it is looked up only to attach the click
    // listener.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecommender = null;
    target.onsumptivecPersonBtn = null;
    target.founderBtn = null;
    target.servantBtn = null;
  }
}
