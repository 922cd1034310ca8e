/*
 * Connects the search screen's views to its fields and routes their clicks to one handler. bind
 * looks up each view by id, casts it and stores five of them on target. Seven views get a
 * debouncing listener that calls target.onViewClicked, which branches on the clicked view's id.
 * unbind clears the five stored fields.
 */
package com.dradatra.hqj.view.acti.sesrch;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;
import com.yang.flowlayoutlibrary.FlowLayout;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_search_type_name is both a field and a click target, so one lookup serves both and the
    // listener goes on that same view.
    view = finder.findRequiredView(source, R.id.tv_search_type_name, "field 'tvSearchTypeName' and method 'onViewClicked'");
    target.tvSearchTypeName = finder.castView(view, R.id.tv_search_type_name, "field 'tvSearchTypeName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The layout id et_serach is bound to the field et_search; lookup and field each use the name
    // exactly as written.
    view = finder.findRequiredView(source, R.id.et_serach, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_serach, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.flowLayout_hotSearch, "field 'hotSearchLayout'");
    target.hotSearchLayout = finder.castView(view, R.id.flowLayout_hotSearch, "field 'hotSearchLayout'");
    view = finder.findRequiredView(source, R.id.flowLayout_recordSearch, "field 'recordSearchLayout'");
    target.recordSearchLayout = finder.castView(view, R.id.flowLayout_recordSearch, "field 'recordSearchLayout'");
    view = finder.findRequiredView(source, R.id.rl_record, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.rl_record, "field 'relativeLayout'");
    // From here on the views are only click targets and get no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.tv_search_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ibt_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The microphone icon and the voice-search text both lead onViewClicked to open the voice
    // search screen.
    view = finder.findRequiredView(source, R.id.iv_main_mic, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_voice_seach, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clean, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five fields are cleared; the listeners stay on their views.
    target.tvSearchTypeName = null;
    target.et_search = null;
    target.hotSearchLayout = null;
    target.recordSearchLayout = null;
    target.relativeLayout = null;
  }
}
