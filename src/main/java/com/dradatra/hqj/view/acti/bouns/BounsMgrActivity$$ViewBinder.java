/*
 * Connects BounsMgrActivity to its layout through ButterKnife. bind looks up each required view by
 * id and stores the five text views and the invite row in the activity's fields. It also routes
 * clicks on five rows and the back button to the single onViewClicked handler, which dispatches by
 * view id. unbind clears the stored fields again.
 */
package com.dradatra.hqj.view.acti.bouns;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class BounsMgrActivity$$ViewBinder<T extends BounsMgrActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // and castView checks the view against the field's type.
    target.tvBounsNormal = finder.castView(finder.findRequiredView(source, R.id.tv_bouns_normal, "field 'tvBounsNormal'"), R.id.tv_bouns_normal, "field 'tvBounsNormal'");
    target.tvBounsHudong = finder.castView(finder.findRequiredView(source, R.id.tv_bouns_hudong, "field 'tvBounsHudong'"), R.id.tv_bouns_hudong, "field 'tvBounsHudong'");
    target.tvRy = finder.castView(finder.findRequiredView(source, R.id.tv_ry, "field 'tvRy'"), R.id.tv_ry, "field 'tvRy'");
    target.tvBounsYuyue = finder.castView(finder.findRequiredView(source, R.id.tv_bouns_yuyue, "field 'tvBounsYuyue'"), R.id.tv_bouns_yuyue, "field 'tvBounsYuyue'");
    target.tvBounsInvite = finder.castView(finder.findRequiredView(source, R.id.tv_bouns_invite, "field 'tvBounsInvite'"), R.id.tv_bouns_invite, "field 'tvBounsInvite'");
    // The invite row is both stored in a field and given a listener, so one lookup serves both
    // uses; the description names both for error messages.
    view = finder.findRequiredView(source, R.id.rl_bouns_invite, "field 'rlBounsInvite' and method 'onViewClicked'");
    target.rlBounsInvite = finder.castView(view, R.id.rl_bouns_invite, "field 'rlBounsInvite'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Views without a field, such as the back button, are looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bouns_normal, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bouns_hudong, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ry, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bouns_yuyue, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvBounsNormal = null;
    target.tvBounsHudong = null;
    target.tvRy = null;
    target.tvBounsYuyue = null;
    target.tvBounsInvite = null;
    target.rlBounsInvite = null;
  }
}
