/*
 * Connects AArandarSearchJoinActivity to its inflated layout. bind looks up four required text
 * views by id and casts them into the activity's fields. It also puts a debounced click listener
 * on the btn_time view that calls the activity's onClick. unbind clears those four fields so the
 * activity no longer refers to the views.
 */
package com.dradatra.hqj.view.acti.aa;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class AArandarSearchJoinActivity$$ViewBinder<T extends AArandarSearchJoinActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_b_name, "field 'tvBName'");
    target.tvBName = finder.castView(view, R.id.tv_b_name, "field 'tvBName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The button itself is not stored in a field; only its listener holds target, and unbind
    // leaves that listener attached.
    view = finder.findRequiredView(source, R.id.btn_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvCount = null;
    target.tvBName = null;
    target.tvTime = null;
  }
}
