/*
 * Connects a ShopBounsDetailsActivity to its layout. Seven text views are looked up as required
 * views, cast and stored in the activity's fields of the same names. A tap on imageView4 goes to
 * the activity's onClick through a debouncing listener, and unbind nulls the same seven fields.
 */
package com.dradatra.hqj.view.acti.bouns;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class ShopBounsDetailsActivity$$ViewBinder<T extends ShopBounsDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description strings only name the field or method in the error ButterKnife raises
        // when a required view is missing from the layout.
        view = finder.findRequiredView(source, R.id.id_acti_mr_amount, "field 'id_acti_mr_amount'");
        target.id_acti_mr_amount = finder.castView(view, R.id.id_acti_mr_amount, "field 'id_acti_mr_amount'");
        view = finder.findRequiredView(source, R.id.id_acti_mr_tradetime, "field 'id_acti_mr_tradetime'");
        target.id_acti_mr_tradetime = finder.castView(view, R.id.id_acti_mr_tradetime, "field 'id_acti_mr_tradetime'");
        view = finder.findRequiredView(source, R.id.id_acti_mr_tradetype, "field 'id_acti_mr_tradetype'");
        target.id_acti_mr_tradetype = finder.castView(view, R.id.id_acti_mr_tradetype, "field 'id_acti_mr_tradetype'");
        view = finder.findRequiredView(source, R.id.id_acti_mr_trealname, "field 'id_acti_mr_trealname'");
        target.id_acti_mr_trealname = finder.castView(view, R.id.id_acti_mr_trealname, "field 'id_acti_mr_trealname'");
        view = finder.findRequiredView(source, R.id.tv_orderid, "field 'tv_orderid'");
        target.tv_orderid = finder.castView(view, R.id.tv_orderid, "field 'tv_orderid'");
        view = finder.findRequiredView(source, R.id.tv_origin, "field 'tv_origin'");
        target.tv_origin = finder.castView(view, R.id.tv_origin, "field 'tv_origin'");
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
        target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
        // imageView4 is looked up only to receive clicks, so it has no field and unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.imageView4, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clearing the fields drops the activity's references to the views; the click listener set in
     * bind stays on imageView4.
     */
    @Override
    public void unbind(T target) {
        target.id_acti_mr_amount = null;
        target.id_acti_mr_tradetime = null;
        target.id_acti_mr_tradetype = null;
        target.id_acti_mr_trealname = null;
        target.tv_orderid = null;
        target.tv_origin = null;
        target.tv_balance = null;
    }
}
