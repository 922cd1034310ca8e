/*
 * Connects EvaluationActivity's layout to its fields and its click handler. bind looks up each
 * view by id in the source, casts it into the matching field, and installs a debouncing listener
 * on the submit, add-photo and back views. Each listener forwards the clicked view to
 * onViewClicked, which tells the views apart by id. unbind afterwards clears the same eight
 * fields.
 */
package com.dradatra.hqj.view.acti.business.evaluation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class EvaluationActivity$$ViewBinder<T extends EvaluationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One reusable local holds each looked-up view. Every lookup is required, so a layout
        // missing any of these ids fails binding, with the description string naming the field or
        // method that needed it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view, R.id.tv_finish, "field 'tvSubmit'");
        // All three listeners call the same handler. Passing p0 lets onViewClicked switch on the
        // clicked view's id, and the debouncing base class suppresses rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.valuationLayouts, "field 'valuationLayouts'");
        target.valuationLayouts = finder.castView(view, R.id.valuationLayouts, "field 'valuationLayouts'");
        view = finder.findRequiredView(source, R.id.perManET, "field 'perManET'");
        target.perManET = finder.castView(view, R.id.perManET, "field 'perManET'");
        view = finder.findRequiredView(source, R.id.evaluationET, "field 'evaluationET'");
        target.evaluationET = finder.castView(view, R.id.evaluationET, "field 'evaluationET'");
        view = finder.findRequiredView(source, R.id.remainTextCount, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.remainTextCount, "field 'tvTip'");
        view = finder.findRequiredView(source, R.id.photosLayout, "field 'photosLayout'");
        target.photosLayout = finder.castView(view, R.id.photosLayout, "field 'photosLayout'");
        view = finder.findRequiredView(source, R.id.addPhoto, "field 'addPhoto' and method 'onViewClicked'");
        target.addPhoto = finder.castView(view, R.id.addPhoto, "field 'addPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button is looked up only to attach a listener, so no field keeps it and unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped here; the click listeners stay attached to the
        // views.
        target.tvTitle = null;
        target.tvSubmit = null;
        target.valuationLayouts = null;
        target.perManET = null;
        target.evaluationET = null;
        target.tvTip = null;
        target.photosLayout = null;
        target.addPhoto = null;
    }
}
