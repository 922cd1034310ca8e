/*
 * Binds the views of SyResultActivity's layout to its fields and routes clicks on the back, search
 * and next views to its onViewClicked method. unbind clears those field references again.
 */
package com.dradatra.hqj.view.fragment.page.noit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;
import com.dradatra.hqj.view.custom.ClearEditText;

public class SyResultActivity$$ViewBinder<T extends SyResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup here is required, so each id must exist in the bound layout; the description
    // string names the field or method in the failure message.
    View view;
    view = finder.findRequiredView(source, R.id.et_text, "field 'etText'");
    target.etText = finder.<ClearEditText>castView(view, R.id.et_text, "field 'etText'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.<TextView>castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.layout_nodata, "field 'layoutNodata'");
    target.layoutNodata = finder.<LinearLayout>castView(view, R.id.layout_nodata, "field 'layoutNodata'");
    view = finder.findRequiredView(source, R.id.sy_list, "field 'syRecyclerView'");
    target.syRecyclerView = finder.<RecyclerView>castView(view, R.id.sy_list, "field 'syRecyclerView'");
    view = finder.findRequiredView(source, R.id.layout_result, "field 'layoutResult'");
    target.layoutResult = finder.<LinearLayout>castView(view, R.id.layout_result, "field 'layoutResult'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // A debouncing listener suppresses rapid repeated clicks, so quick double taps do not trigger
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three click targets share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views, and their closures still
   * reference the target.
   */
  @Override
  public void unbind(T target) {
    target.etText = null;
    target.tvTip = null;
    target.layoutNodata = null;
    target.syRecyclerView = null;
    target.layoutResult = null;
  }
}
