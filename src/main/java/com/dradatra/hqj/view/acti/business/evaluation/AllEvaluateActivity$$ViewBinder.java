/*
 * Connects the evaluation screen's views to the activity's fields. Each view is looked up by id in
 * the source, cast to the field's type and stored on the target. Four clickable views get
 * debounced click listeners: the three tab layouts and the back icon. All four forward to the
 * target's single onViewClicked handler, which tells them apart by view id. bind must run before
 * the activity touches any of these fields. unbind clears the stored fields afterwards.
 */
package com.dradatra.hqj.view.acti.business.evaluation;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class AllEvaluateActivity$$ViewBinder<T extends AllEvaluateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for the clickable views, so the one looked-up view can be stored in its field and
        // given a listener without a second lookup.
        View view;
        // The description passed with each lookup names the field or method that needs the view,
        // so a missing or wrong-typed view fails with a message saying what was expected.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");

        target.tvFinish = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_finish,
                "field 'tvFinish'"), R.id.tv_finish, "field 'tvFinish'");

        target.rlRoot = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_root,
                "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'");

        target.allCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.all_count,
                "field 'allCount'"), R.id.all_count, "field 'allCount'");

        view = (View) finder.findRequiredView(source, R.id.allLayout,
                "field 'allTab' and method 'onViewClicked'");
        target.allTab = (LinearLayout) finder.castView(view, R.id.allLayout, "field 'allTab'");
        // The debouncing listener filters rapid repeated clicks before doClick runs, so a burst of
        // taps does not fire the handler over and over.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.photoCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.photo_count, "field 'photoCount'"), R.id.photo_count, "field 'photoCount'");
        view = (View) finder.findRequiredView(source, R.id.photoLayout, "field 'photoTab' and method 'onViewClicked'");
        target.photoTab = (LinearLayout) finder.castView(view, R.id.photoLayout, "field 'photoTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.badCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bad_count,
                "field 'badCount'"), R.id.bad_count, "field 'badCount'");
        view = (View) finder.findRequiredView(source, R.id.badLayout, "field 'badTab' and method 'onViewClicked'");
        target.badTab = (LinearLayout) finder.castView(view, R.id.badLayout, "field 'badTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The three indicator lines are plain Views, so they are stored without a cast.
        target.allLine = (View) finder.findRequiredView(source, R.id.all_line,
                "field 'allLine'");
        target.photoLine = (View) finder.findRequiredView(source, R.id.photo_line,
                "field 'photoLine'");
        target.badLine = (View) finder.findRequiredView(source, R.id.bad_line, "field 'badLine'");

        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");

        target.layout_network_err = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_network_err,
                "field 'layout_network_err'"), R.id.layout_network_err, "field 'layout_network_err'");

        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            // The back icon is only given a listener and has no field, which is why unbind has
            // nothing of it to clear.
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here; click listeners stay attached to the views
        // themselves.
        target.tvTitle = null;
        target.tvFinish = null;
        target.rlRoot = null;
        target.allCount = null;
        target.allTab = null;
        target.photoCount = null;
        target.photoTab = null;
        target.badCount = null;
        target.badTab = null;
        target.allLine = null;
        target.photoLine = null;
        target.badLine = null;
        target.viewPager = null;
        target.layout_network_err = null;
    }
}
