/*
 * Binds ShopRemarkActivity's title, remark text, remark image and content container to their
 * layout IDs. Each view is cast to its field's type, and the quoted description is used in the
 * error if a view is missing. No click listeners are set here.
 */
package com.dradatra.hqj.view.acti.business.order;

import android.view.View;

import butterknife.ButterKnife;

import com.dradatra.R;

public class ShopRemarkActivity$$ViewBinder<T extends ShopRemarkActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvRemark = finder.castView((View) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
        target.ivRemark = finder.castView((View) finder.findRequiredView(source, R.id.iv_remark, "field 'ivRemark'"), R.id.iv_remark, "field 'ivRemark'");
        target.llContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    }

    @Override
    public void unbind(T target) {
        // Clears all four bound fields so the activity no longer references its views after
        // unbind.
        target.tvTitle = null;
        target.tvRemark = null;
        target.ivRemark = null;
        target.llContent = null;
    }
}
