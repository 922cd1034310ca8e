/*
 * Binds AcceptFundraisingActivity's ten views by id into its fields. Clicks on the back image and
 * on the confirm button go to the activity's onclick, which receives the clicked view and switches
 * on its id. unbind nulls all ten fields.
 */
package com.dradatra.hqj.view.acti.aa;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class AcceptFundraisingActivity$$ViewBinder<T extends AcceptFundraisingActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onclick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The clicked view is passed on because onclick tells the back image and the confirm button
    // apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // mIvScanner and mTvMsg get no listener here, yet the lookup still requires them, so removing
    // either view from the layout makes bind fail.
    view = finder.findRequiredView(source, R.id.iv_scanner, "field 'mIvScanner'");
    target.mIvScanner = finder.castView(view, R.id.iv_scanner, "field 'mIvScanner'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.tv_od_count, "field 'mTvOdCount'");
    target.mTvOdCount = finder.castView(view, R.id.tv_od_count, "field 'mTvOdCount'");
    view = finder.findRequiredView(source, R.id.tv_od_name, "field 'mTvOdName'");
    target.mTvOdName = finder.castView(view, R.id.tv_od_name, "field 'mTvOdName'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'mTvMsg'");
    target.mTvMsg = finder.castView(view, R.id.tv_msg, "field 'mTvMsg'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.btn_suer, "field 'mBtnSuer' and method 'onclick'");
    target.mBtnSuer = finder.castView(view, R.id.btn_suer, "field 'mBtnSuer'");
    // Each view has its own listener instance, but the debounce state in ButterKnife's
    // DebouncingOnClickListener is shared, so a quick tap on one view can swallow a tap on the
    // other.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onclick(view);
      }
    });
    // titleLy is bound before initView restyles it, because onCreate calls ButterKnife.bind first.
    view = finder.findRequiredView(source, R.id.title_ly, "field 'titleLy'");
    target.titleLy = finder.castView(view, R.id.title_ly, "field 'titleLy'");
  }

  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvScanner = null;
    target.mTvUsername = null;
    target.mTvOdCount = null;
    target.mTvOdName = null;
    target.mTvMsg = null;
    target.mTvTime = null;
    target.mBtnSuer = null;
    target.titleLy = null;
  }
}
