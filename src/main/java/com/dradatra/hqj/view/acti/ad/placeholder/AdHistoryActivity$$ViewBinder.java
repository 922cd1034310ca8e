/*
 * Butter Knife binder for the ad history screen: bind looks up four required views in the inflated
 * layout, casts them into the activity's package-private fields and sends back-button clicks to
 * the activity's onClick. unbind sets the same four fields back to null. findRequiredView reports
 * the given description if an id is missing from the layout, so the ids, field names and view
 * types here must stay in step with the layout and the activity.
 */
package com.dradatra.hqj.view.acti.ad.placeholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class AdHistoryActivity$$ViewBinder<T extends AdHistoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // A debouncing listener drops a click that arrives too soon after the previous one, so a
        // double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = (View) finder.findRequiredView(source, R.id.rv_ad_list, "field 'rvAdList'");
        target.rvAdList = (RecyclerView) finder.castView(view, R.id.rv_ad_list, "field 'rvAdList'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.ivRight = null;
        target.rvAdList = null;
        target.tvTitle = null;
    }
}
