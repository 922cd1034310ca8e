/*
 * Connects SettingActivity's views and clicks for ButterKnife. bind looks up two TextViews in the
 * source and stores them in the activity's package-visible fields. It then attaches a debouncing
 * click listener to fourteen views, and every listener forwards to the activity's one onClick
 * method, which tells them apart by view id. unbind clears only the two TextView fields; the
 * listeners stay on their views. bind has to run after the activity's content view is set, because
 * every lookup is a required lookup.
 */
package com.dradatra.hqj.view.acti.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

/**
 * Generic over T, so the same binder also serves any subclass of SettingActivity that keeps these
 * fields and onClick.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from the source, naming the field in its
        // message; castView then checks that the view really is a TextView and reports the same
        // description if it is not.
        target.tvSettingVersion = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_setting_version, "field 'tvSettingVersion'"), R.id.tv_setting_version, "field 'tvSettingVersion'");
        // Together with tvSettingVersion, this is one of only two views stored on the activity;
        // all the other ids below are looked up just to receive a listener.
        target.tvTitle = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        ((View) finder.findRequiredView(source, R.id.btn_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // DebouncingOnClickListener ignores further clicks until the current one has been
                // handled, so a quick double tap on back reaches onClick once.
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_zhxx, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Each listener passes its own view to the same target.onClick, so adding a
                // clickable id here also needs a matching case in the activity's switch, or the
                // click does nothing.
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_login_password, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_trade_password, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_service, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_help, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_pricacy, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_about, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_quite, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // rl_quite leads to the activity's logout confirmation dialog, not directly to
                // logout.
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_info_version, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.my_information, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // my_information and rl_my are bound separately but fall through to the same
                // branch in onClick.
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_my, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_safe_center, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The safe-center click starts a screen for a result, which can finish the
                // settings screen when it returns.
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_recommend, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Nulls only the two stored view references, so the activity no longer holds them; the click
     * listeners set in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.tvSettingVersion = null;
        target.tvTitle = null;
    }
}
