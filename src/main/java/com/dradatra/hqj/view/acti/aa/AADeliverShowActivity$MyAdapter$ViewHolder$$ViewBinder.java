/*
 * Fills the four text fields of one payment row holder from that row's view. The holder's
 * constructor triggers it through ButterKnife.bind(this, view) once for each newly inflated row,
 * and unbind nulls the same four fields.
 */
package com.dradatra.hqj.view.acti.aa;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradatra.R;

public class AADeliverShowActivity$MyAdapter$ViewHolder$$ViewBinder<T extends AADeliverShowActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each id must be present in the row layout, or binding throws while the adapter is
        // creating the row.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
        target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_zh, "field 'mTvZh'");
        target.mTvZh = finder.castView(view, R.id.tv_zh, "field 'mTvZh'");
    }

    @Override
    public void unbind(T target) {
        target.mTvName = null;
        target.mTvMoney = null;
        target.mTvTime = null;
        target.mTvZh = null;
    }
}
