/*
 * Connects InviteListActivity's layout to its fields and click handler. bind looks up each view by
 * id and stores it in the matching field of the target. It routes clicks from four views (back,
 * share and the two summary blocks) to the single onViewClicked method, which tells them apart by
 * id. unbind clears the stored fields again.
 */
package com.dradatra.hqj.view.acti.invite;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class InviteListActivity$$ViewBinder<T extends InviteListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is absent, so
        // every id here must exist in the bound layout. statusBar is declared as a plain View, so
        // it needs no cast.
        view = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.statusBar = view;
        view = finder.findRequiredView(source, R.id.tv_cash_list, "field 'tvCashList'");
        // castView converts the found view to the field's declared type, here TextView. The same
        // lookup-then-cast pair repeats for each remaining field.
        target.tvCashList = finder.castView(view, R.id.tv_cash_list, "field 'tvCashList'");
        view = finder.findRequiredView(source, R.id.tv_cash, "field 'tvCash'");
        target.tvCash = finder.castView(view, R.id.tv_cash, "field 'tvCash'");
        view = finder.findRequiredView(source, R.id.tv_recommend_score, "field 'tvRecommendScore'");
        target.tvRecommendScore = finder.castView(view, R.id.tv_recommend_score, "field 'tvRecommendScore'");
        view = finder.findRequiredView(source, R.id.tv_recommend_count, "field 'tvRecommendCount'");
        target.tvRecommendCount = finder.castView(view, R.id.tv_recommend_count, "field 'tvRecommendCount'");
        view = finder.findRequiredView(source, R.id.ll_cash, "field 'llCash'");
        target.llCash = finder.castView(view, R.id.ll_cash, "field 'llCash'");
        view = finder.findRequiredView(source, R.id.pagelayout_invite, "field 'pagelayoutInvite'");
        target.pagelayoutInvite = finder.castView(view, R.id.pagelayout_invite, "field 'pagelayoutInvite'");
        view = finder.findRequiredView(source, R.id.ll_invite, "field 'llInvite'");
        target.llInvite = finder.castView(view, R.id.ll_invite, "field 'llInvite'");
        view = finder.findRequiredView(source, R.id.pagelayout_reward, "field 'pagelayoutReward'");
        target.pagelayoutReward = finder.castView(view, R.id.pagelayout_reward, "field 'pagelayoutReward'");
        view = finder.findRequiredView(source, R.id.ll_reward, "field 'llReward'");
        target.llReward = finder.castView(view, R.id.ll_reward, "field 'llReward'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // DebouncingOnClickListener drops further clicks that arrive before the previous one has
        // been handled, so a rapid double tap on back or share acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Both summary blocks share the same handler, and onViewClicked switches the visible list
        // by these ids.
        view = finder.findRequiredView(source, R.id.ll_recommend_score, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_recommend_count, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on their views.
        target.statusBar = null;
        target.tvCashList = null;
        target.tvCash = null;
        target.tvRecommendScore = null;
        target.tvRecommendCount = null;
        target.llCash = null;
        target.pagelayoutInvite = null;
        target.llInvite = null;
        target.pagelayoutReward = null;
        target.llReward = null;
    }
}
