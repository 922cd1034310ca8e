/*
 * Wires JDMainTabActivity's views: bind looks up the tab strip, pager, title and sort icon by id
 * and casts each into its field. It also routes clicks on the sort icon and the back button to
 * target.onclick. unbind clears the four fields but leaves the click listeners on the views.
 */
package com.dradatra.hqj.mall.jd;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class JDMainTabActivity$$ViewBinder<T extends JDMainTabActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTabs = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tl_tabs, "field 'mTabs'"),
                R.id.tl_tabs, "field 'mTabs'");
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_list, "field 'mViewPager'"),
                R.id.vp_list, "field 'mViewPager'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
                R.id.tv_title, "field 'tvTitle'");
        // The sort view is looked up once and serves both the ivSort field and its click listener,
        // so the error text names both uses.
        View view = (View) finder.findRequiredView(source, R.id.iv_sort, "field 'ivSort' and method 'onclick'");
        target.ivSort = (ImageView) finder.castView((View) view,
                R.id.iv_sort, "field 'ivSort'");
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to
        // onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_back, "method 'onclick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here; the back button never had a field.
        target.mTabs = null;
        target.mViewPager = null;
        target.tvTitle = null;
        target.ivSort = null;
    }

}
