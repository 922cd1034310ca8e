/*
 * Wires SvipMainTabActivity to its layout. bind stores the tab strip, view pager, title text and
 * info image in the activity's fields, and gives the back button a debounced listener that calls
 * onViewClicked with the clicked view. unbind nulls the four fields but leaves the listener in
 * place. Every lookup is required, so each id must exist in the layout.
 */
package com.dradatra.hqj.view.acti.svip;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.dradatra.R;

public class SvipMainTabActivity$$ViewBinder<T extends SvipMainTabActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tabLayout = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ivInfo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_info, "field 'ivInfo'"), R.id.iv_info, "field 'ivInfo'");
        ((View) finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Passing the view lets onViewClicked check its id against btn_back.
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tabLayout = null;
        target.viewPager = null;
        target.tvTitle = null;
        target.ivInfo = null;
    }
}
