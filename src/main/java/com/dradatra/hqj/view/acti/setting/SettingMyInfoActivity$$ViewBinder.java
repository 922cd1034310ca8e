/*
 * Connects SettingMyInfoActivity's layout views to its fields and sends clicks on some of them to
 * its onClick method. bind looks up each view by resource id in source through the finder, casts
 * it to the field's widget type and stores it on target. Six of the views also get a listener that
 * forwards the click. unbind clears the same twelve fields so the activity stops holding its
 * views. bind must run after the layout is set, since every lookup is required.
 */
package com.dradatra.hqj.view.acti.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed on T, so the same binder serves SettingMyInfoActivity and any subclass of it. The fields
 * are assigned directly, so they must stay non-private in the activity.
 */
public class SettingMyInfoActivity$$ViewBinder<T extends com.dradatra.hqj.view.acti.setting.SettingMyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each listener is attached right after its own lookup,
    // before view is reassigned, so every find-then-listen pair has to stay together.
    View view;
    // iv_back(com.dradatra.hqj.view.acti.setting.SettingMyInfoActivity)
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // The description string only labels the field in the finder's error when the view is missing
    // or of the wrong type.
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on back calls onClick once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            // p0 is the clicked view; onClick tells the views apart by its getId.
            target.onClick(p0);
          }
        });
    // tv_title(com.dradatra.hqj.view.acti.setting.SettingMyInfoActivity)
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tv_mobile(com.dradatra.hqj.view.acti.setting.SettingMyInfoActivity)
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = (TextView) finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    // tv_name(com.dradatra.hqj.view.acti.setting.SettingMyInfoActivity)
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    // rl_nodify_name(com.dradatra.hqj.view.acti.setting.SettingMyInfoActivity)
    view = finder.findRequiredView(source, R.id.rl_nodify_name, "field 'rlNodifyName' and method 'onClick'");
    target.rlNodifyName = (RelativeLayout) finder.castView(view, R.id.rl_nodify_name, "field 'rlNodifyName'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    // tv_idnum(com.dradatra.hqj.view.acti.setting.SettingMyInfoActivity)
    view = finder.findRequiredView(source, R.id.tv_idnum, "field 'tvIdnum'");
    target.tvIdnum = (TextView) finder.castView(view, R.id.tv_idnum, "field 'tvIdnum'");
    // rl_nodify_idnum(com.dradatra.hqj.view.acti.setting.SettingMyInfoActivity)
    view = finder.findRequiredView(source, R.id.rl_nodify_idnum, "field 'rlNodifyIdnum' and method 'onClick'");
    target.rlNodifyIdnum = (RelativeLayout) finder.castView(view, R.id.rl_nodify_idnum, "field 'rlNodifyIdnum'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    // rl_nodify_face(com.dradatra.hqj.view.acti.setting.SettingMyInfoActivity)
    view = finder.findRequiredView(source, R.id.rl_nodify_face, "field 'rlNodifyFace' and method 'onClick'");
    target.rlNodifyFace = (RelativeLayout) finder.castView(view, R.id.rl_nodify_face, "field 'rlNodifyFace'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    // tv_face(com.dradatra.hqj.view.acti.setting.SettingMyInfoActivity)
    view = finder.findRequiredView(source, R.id.tv_face, "field 'tvFace'");
    target.tvFace = (TextView) finder.castView(view, R.id.tv_face, "field 'tvFace'");
    // btn_modify(com.dradatra.hqj.view.acti.setting.SettingMyInfoActivity)
    view = finder.findRequiredView(source, R.id.btn_modify, "field 'btnModify' and method 'onClick'");
    target.btnModify = (Button) finder.castView(view, R.id.btn_modify, "field 'btnModify'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    // iv_head(com.dradatra.hqj.view.acti.setting.SettingMyInfoActivity)
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    // The field is cast to CircleImageView, so the layout's iv_head must be that widget and not a
    // plain ImageView.
    target.mIvHead = (CircleImageView) finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    // bank_card(com.dradatra.hqj.view.acti.setting.SettingMyInfoActivity)
    view = finder.findRequiredView(source, R.id.bank_card, "field 'mBankCard'");
    // mBankCard is display-only and gets no listener.
    target.mBankCard = (TextView) finder.castView(view, R.id.bank_card, "field 'mBankCard'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any code that touches these fields sees null, so callbacks arriving later must
    // not use them.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvMobile = null;
    target.tvName = null;
    target.rlNodifyName = null;
    target.tvIdnum = null;
    target.rlNodifyIdnum = null;
    target.rlNodifyFace = null;
    target.tvFace = null;
    target.btnModify = null;
    target.mIvHead = null;
    target.mBankCard = null;
  }
}
