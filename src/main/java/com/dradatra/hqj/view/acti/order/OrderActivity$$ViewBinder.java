package com.dradatra.hqj.view.acti.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

/**
 * Binds four views from an OrderActivity layout into the activity's package-private fields and
 * wires one click handler; unbind then clears those fields. bind must run after the layout is set,
 * because every lookup is a required one. unbind sets the same four fields to null so the activity
 * no longer holds those views.
 */
public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the field in its message, if the id is absent. castView
        // then checks that the found view has the expected type.
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.img_calendar, "field 'imgCalendar' and method 'onClick'");
        target.imgCalendar = (ImageView) finder.castView(view, R.id.img_calendar, "field 'imgCalendar'");
        // The debouncing listener collapses rapid repeated taps into one call of target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_calendar, "field 'rlCalendar'");
        target.rlCalendar = (RelativeLayout) finder.castView(view, R.id.rl_calendar, "field 'rlCalendar'");
        view = (View) finder.findRequiredView(source, R.id.tv_form, "field 'tvForm'");
        target.tvForm = (Button) finder.castView(view, R.id.tv_form, "field 'tvForm'");
    }

    @Override
    public void unbind(T target) {
        target.tvTime = null;
        target.imgCalendar = null;
        target.rlCalendar = null;
        target.tvForm = null;
    }
}
