/*
 * Connects SettingNodifyMIDActivity's back icon, title, finish text and two ClearEditText inputs
 * to its fields, and sends clicks on the back icon and the finish text to its onClick. bind finds
 * each required view by id in source, casts it to the field's type and stores it on target. unbind
 * sets the five fields back to null.
 */
package com.dradatra.hqj.view.acti.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;
import com.dradatra.hqj.view.custom.ClearEditText;

public class SettingNodifyMIDActivity$$ViewBinder<T extends com.dradatra.hqj.view.acti.setting.SettingNodifyMIDActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // iv_back(com.dradatra.hqj.view.acti.setting.SettingNodifyMIDActivity)
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    // tv_title(com.dradatra.hqj.view.acti.setting.SettingNodifyMIDActivity)
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tv_finish(com.dradatra.hqj.view.acti.setting.SettingNodifyMIDActivity)
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = (TextView) finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    // The listener drops a click that arrives before the previous one has been handled. This
    // matters here because every handled tap on finish can start a request.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    // ed_id_number(com.dradatra.hqj.view.acti.setting.SettingNodifyMIDActivity)
    view = finder.findRequiredView(source, R.id.ed_id_number, "field 'edIdNumber'");
    // Both inputs are always bound; the activity hides one of them depending on the edit mode.
    target.edIdNumber = (ClearEditText) finder.castView(view, R.id.ed_id_number, "field 'edIdNumber'");
    // ed_name(com.dradatra.hqj.view.acti.setting.SettingNodifyMIDActivity)
    view = finder.findRequiredView(source, R.id.ed_name, "field 'edName'");
    target.edName = (ClearEditText) finder.castView(view, R.id.ed_name, "field 'edName'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFinish = null;
    target.edIdNumber = null;
    target.edName = null;
  }
}
