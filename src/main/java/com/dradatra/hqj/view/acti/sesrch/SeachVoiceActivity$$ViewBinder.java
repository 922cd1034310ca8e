/*
 * Connects the voice search screen's views to its fields. bind looks up each required view in
 * source by id, casts it to the field's type and stores it on target, then sends clicks on the
 * close icon to target.onClick. unbind clears the same six fields so the activity no longer holds
 * those views.
 */
package com.dradatra.hqj.view.acti.sesrch;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;
import com.dradatra.hqj.view.custom.RoundVoice;

public class SeachVoiceActivity$$ViewBinder<T extends SeachVoiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if source has no view with that id,
        // so a layout without one of these views stops binding at that view.
        View view;
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
        target.mTvHint = finder.castView(view, R.id.tv_hint, "field 'mTvHint'");
        view = finder.findRequiredView(source, R.id.tv_voice, "field 'mTvVoice'");
        target.mTvVoice = finder.castView(view, R.id.tv_voice, "field 'mTvVoice'");
        view = finder.findRequiredView(source, R.id.ly_error, "field 'mLyError'");
        target.mLyError = finder.castView(view, R.id.ly_error, "field 'mLyError'");
        view = finder.findRequiredView(source, R.id.ly_seach, "field 'mLySeach'");
        target.mLySeach = finder.castView(view, R.id.ly_seach, "field 'mLySeach'");
        view = finder.findRequiredView(source, R.id.round_voice, "field 'roundVoice'");
        target.roundVoice = finder.castView(view, R.id.round_voice, "field 'roundVoice'");
        view = finder.findRequiredView(source, R.id.btn_voice, "field 'btnVoice'");
        target.btnVoice = finder.castView(view, R.id.btn_voice, "field 'btnVoice'");
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        // The debouncing listener drops rapid repeat taps and forwards one click to onClick, which
        // checks for the close id and finishes the screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the six fields are cleared here; the click listener stays set on the close view.
        target.mTvHint = null;
        target.mTvVoice = null;
        target.mLyError = null;
        target.mLySeach = null;
        target.roundVoice = null;
        target.btnVoice = null;
    }
}
