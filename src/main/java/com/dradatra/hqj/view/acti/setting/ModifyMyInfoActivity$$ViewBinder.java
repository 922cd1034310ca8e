/*
 * Wires the ModifyMyInfoActivity views and click handlers through ButterKnife. bind looks up each
 * required view in the source, casts it and stores it in the target's package-visible field. It
 * attaches debounced listeners to the face image, submit button and back button, all routed to the
 * single onViewClicked. unbind clears the five stored fields.
 */
package com.dradatra.hqj.view.acti.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class ModifyMyInfoActivity$$ViewBinder<T extends ModifyMyInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from the inflated layout, and the message
        // names the field; castView throws if the view is not the field's type.
        target.etName = finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
        target.etIdNumber = finder.castView((View) finder.findRequiredView(source, R.id.et_id_number, "field 'etIdNumber'"), R.id.et_id_number, "field 'etIdNumber'");
        View view = (View) finder.findRequiredView(source, R.id.iv_face, "field 'ivFace' and method 'onViewClicked'");
        target.ivFace = finder.castView(view, R.id.iv_face, "field 'ivFace'");
        // A DebouncingOnClickListener drops clicks that arrive while an earlier click is still
        // being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        // The back button gets only a listener and no field, so unbind has nothing to clear for
        // it.
        view = (View) finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners stay attached to the views.
        target.etName = null;
        target.etIdNumber = null;
        target.ivFace = null;
        target.btnSubmit = null;
        target.tvPhone = null;
    }
}
