/*
 * Binds the views of an inflated OrderListFragment layout onto the fragment's package-private
 * fields, adds the back button's click handler, and clears those fields again on unbind.
 * ButterKnife runs bind once the fragment's layout exists and before the fragment reads any of
 * these fields; unbind is reached through ButterKnife.unbind in the fragment's onDestroyView. Each
 * lookup goes through findRequiredView, so a layout without one of these ids fails at bind time
 * rather than leaving a null field behind.
 */
package com.dradatra.hqj.view.acti.business.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted "field '...'" text only names the member in the error raised when the id is
        // missing from the layout or castView cannot cast the view to the field's type.
        view = finder.findRequiredView(source, R.id.tl_order_tabs, "field 'tlOrderTabs'");
        target.tlOrderTabs = finder.castView(view, R.id.tl_order_tabs, "field 'tlOrderTabs'");
        view = finder.findRequiredView(source, R.id.vp_order_list, "field 'vpOrderList'");
        target.vpOrderList = finder.castView(view, R.id.vp_order_list, "field 'vpOrderList'");
        view = finder.findRequiredView(source, R.id.rg_query, "field 'rgQuery'");
        target.rgQuery = finder.castView(view, R.id.rg_query, "field 'rgQuery'");
        view = finder.findRequiredView(source, R.id.rb_query1, "field 'rbQuery1'");
        target.rbQuery1 = finder.castView(view, R.id.rb_query1, "field 'rbQuery1'");
        view = finder.findRequiredView(source, R.id.rb_query2, "field 'rbQuery2'");
        target.rbQuery2 = finder.castView(view, R.id.rb_query2, "field 'rbQuery2'");
        view = finder.findRequiredView(source, R.id.rb_query3, "field 'rbQuery3'");
        target.rbQuery3 = finder.castView(view, R.id.rb_query3, "field 'rbQuery3'");
        view = finder.findRequiredView(source, R.id.rb_query4, "field 'rbQuery4'");
        target.rbQuery4 = finder.castView(view, R.id.rb_query4, "field 'rbQuery4'");
        view = finder.findRequiredView(source, R.id.rb_def, "field 'rbDef'");
        target.rbDef = finder.castView(view, R.id.rb_def, "field 'rbDef'");
        view = finder.findRequiredView(source, R.id.rb_query_condition, "field 'rbQueryCondition'");
        target.rbQueryCondition = finder.castView(view, R.id.rb_query_condition, "field 'rbQueryCondition'");
        view = finder.findRequiredView(source, R.id.iv_query_condition, "field 'iv_query_condition'");
        target.iv_query_condition = finder.castView(view, R.id.iv_query_condition, "field 'iv_query_condition'");
        view = finder.findRequiredView(source, R.id.rl_condition, "field 'rlCondition'");
        target.rlCondition = finder.castView(view, R.id.rl_condition, "field 'rlCondition'");
        // layoutQueryRadiogroup is declared as a plain View, so the found view is assigned
        // directly with no castView step.
        view = finder.findRequiredView(source, R.id.layout_query_radiogroup, "field 'layoutQueryRadiogroup'");
        target.layoutQueryRadiogroup = view;
        // The back button has no field of its own; only its listener is set.
        // DebouncingOnClickListener drops a second tap that arrives before the first is handled,
        // so a quick double tap reaches onClick once.
        view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields set in bind; a new field added to bind needs a matching line
        // here. The back button's listener stays on its view.
        target.tlOrderTabs = null;
        target.vpOrderList = null;
        target.rgQuery = null;
        target.rbQuery1 = null;
        target.rbQuery2 = null;
        target.rbQuery3 = null;
        target.rbQuery4 = null;
        target.rbDef = null;
        target.rbQueryCondition = null;
        target.iv_query_condition = null;
        target.rlCondition = null;
        target.layoutQueryRadiogroup = null;
    }
}
