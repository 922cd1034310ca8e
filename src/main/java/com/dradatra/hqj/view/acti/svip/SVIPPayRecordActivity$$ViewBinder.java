/*
 * Connects SVIPPayRecordActivity's six text views to its layout. bind finds each required view by
 * id, casts it to TextView and stores it in the matching activity field. unbind sets all six back
 * to null. findRequiredView fails with a message naming the field when an id is absent, so the
 * layout must contain every one of these ids.
 */
package com.dradatra.hqj.view.acti.svip;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradatra.R;

public class SVIPPayRecordActivity$$ViewBinder<T extends SVIPPayRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
        target.tvCompany = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'"), R.id.tv_company, "field 'tvCompany'");
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.tvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
        target.tvState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'"), R.id.tv_state, "field 'tvState'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views once it is unbound.
        target.tvAmount = null;
        target.tvCompany = null;
        target.tvContent = null;
        target.tvType = null;
        target.tvState = null;
        target.tvTime = null;
    }
}
