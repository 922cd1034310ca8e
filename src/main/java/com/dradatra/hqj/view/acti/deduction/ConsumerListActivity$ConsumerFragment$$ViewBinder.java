/*
 * Binds the required tab strip, pager and title views of ConsumerFragment by id, and routes clicks
 * on the back button to the fragment's onClick.
 */
package com.dradatra.hqj.view.acti.deduction;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class ConsumerListActivity$ConsumerFragment$$ViewBinder<T extends ConsumerListActivity.ConsumerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tlOrderTabs = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tl_order_tabs, "field 'tlOrderTabs'"), R.id.tl_order_tabs, "field 'tlOrderTabs'");
        target.vpOrderList = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_order_list, "field 'vpOrderList'"), R.id.vp_order_list, "field 'vpOrderList'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        // Debounced, so a click that comes right after another is dropped before it reaches
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tlOrderTabs = null;
        target.vpOrderList = null;
        target.tvTitle = null;
    }
}
