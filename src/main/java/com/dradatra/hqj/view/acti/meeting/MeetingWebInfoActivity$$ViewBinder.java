/*
 * Connects the meeting page's layout to its activity. bind looks up each view by id through the
 * ButterKnife finder and casts four of them into the activity's fields. It routes clicks on the
 * meeting button, the share icon and the back button to the single onViewClicked handler, which
 * tells them apart by view id. unbind clears the four fields again.
 */
package com.dradatra.hqj.view.acti.meeting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class MeetingWebInfoActivity$$ViewBinder<T extends MeetingWebInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout, so every id used here
        // must exist in the activity's layout; the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.webLayout, "field 'webLayout'");
        target.webLayout = finder.castView(view, R.id.webLayout, "field 'webLayout'");
        view = finder.findRequiredView(source, R.id.meeting_btn, "field 'meetingBtn' and method 'onViewClicked'");
        target.meetingBtn = finder.castView(view, R.id.meeting_btn, "field 'meetingBtn'");
        // The debouncing listener drops clicks that arrive before the main thread runs its
        // re-enable step, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // The back button gets only a listener and no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields are nulled; the click listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.webLayout = null;
        target.meetingBtn = null;
        target.mIvShare = null;
    }
}
