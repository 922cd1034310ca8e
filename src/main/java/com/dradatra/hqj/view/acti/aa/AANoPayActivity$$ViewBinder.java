/*
 * Binds the unpaid-orders screen's views to its fields and clears those six fields in unbind. Only
 * the back icon gets a debouncing click listener, which forwards to onClick(View).
 */
package com.dradatra.hqj.view.acti.aa;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class AANoPayActivity$$ViewBinder<T extends AANoPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    // The scanner icon is bound only as a field here, with no listener, so tapping it does nothing
    // on this screen.
    target.mIvScanner = finder.castView(finder.findRequiredView(source, R.id.iv_scanner, "field 'mIvScanner'"), R.id.iv_scanner, "field 'mIvScanner'");
    target.titleLy = finder.castView(finder.findRequiredView(source, R.id.title_ly, "field 'titleLy'"), R.id.title_ly, "field 'titleLy'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.swiperefreshlayout = finder.castView(finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'"), R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
  }

  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvScanner = null;
    target.titleLy = null;
    target.recyclerView = null;
    target.swiperefreshlayout = null;
  }
}
