/*
 * Binds the switch_recommend view of SettingRecommendActivity's layout to its field by id, casting
 * it to Switch, and clears the field again in unbind. The view is required, so bind fails if the
 * layout lacks it.
 */
package com.dradatra.hqj.view.acti.setting;

import android.view.View;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.dradatra.R;

public class SettingRecommendActivity$$ViewBinder<T extends com.dradatra.hqj.view.acti.setting.SettingRecommendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // switch_recommend(com.dradatra.hqj.view.acti.setting.SettingRecommendActivity)
    view = finder.findRequiredView(source, R.id.switch_recommend, "field 'switch_recommend'");
    target.switch_recommend = (Switch) finder.castView(view, R.id.switch_recommend, "field 'switch_recommend'");
  }

  @Override
  public void unbind(T target) {
    target.switch_recommend = null;
  }
}
