/*
 * Wires the AA payment detail screen. Each view the activity uses is looked up by id, cast to the
 * field's type and stored on the activity, and the back icon gets a click listener that calls the
 * activity's onClick. unbind sets the same thirteen fields back to null, so the activity no longer
 * holds those views afterwards.
 */
package com.dradatra.hqj.view.acti.aa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;
import com.dradatra.hqj.view.custom.MyListView;

public class AADeliverShowActivity$$ViewBinder<T extends AADeliverShowActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup here is required: if the activity's layout lacks any of these ids, binding
        // throws and the activity cannot start, so an id removed from the layout must be removed
        // here too.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener ignores further clicks until the current one has been handled on
        // the main thread, so a quick double tap on the back icon does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.iv_scanner, "field 'mIvScanner'");
        target.mIvScanner = finder.castView(view, R.id.iv_scanner, "field 'mIvScanner'");
        view = finder.findRequiredView(source, R.id.tv_b_name, "field 'mTvBName'");
        target.mTvBName = finder.castView(view, R.id.tv_b_name, "field 'mTvBName'");
        view = finder.findRequiredView(source, R.id.tv_p_num, "field 'mTvPNum'");
        target.mTvPNum = finder.castView(view, R.id.tv_p_num, "field 'mTvPNum'");
        view = finder.findRequiredView(source, R.id.tv_m_num, "field 'mTvMNum'");
        target.mTvMNum = finder.castView(view, R.id.tv_m_num, "field 'mTvMNum'");
        view = finder.findRequiredView(source, R.id.tv_valide_time, "field 'mTvValideTime'");
        target.mTvValideTime = finder.castView(view, R.id.tv_valide_time, "field 'mTvValideTime'");
        view = finder.findRequiredView(source, R.id.layout_valide_time, "field 'mLayoutValideTime'");
        target.mLayoutValideTime = finder.castView(view, R.id.layout_valide_time, "field 'mLayoutValideTime'");
        view = finder.findRequiredView(source, R.id.img_aa_finish, "field 'mImgAaFinish'");
        target.mImgAaFinish = finder.castView(view, R.id.img_aa_finish, "field 'mImgAaFinish'");
        // The list field is typed as MyListView, so the view with this id must be that class or a
        // subclass; otherwise castView fails while binding.
        view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
        view = finder.findRequiredView(source, R.id.tv_average_money, "field 'mTvAverageMoney'");
        target.mTvAverageMoney = finder.castView(view, R.id.tv_average_money, "field 'mTvAverageMoney'");
        view = finder.findRequiredView(source, R.id.pay_info, "field 'mPayInfo'");
        target.mPayInfo = finder.castView(view, R.id.pay_info, "field 'mPayInfo'");
        // titleLy is bound here so that initView can repaint the title bar background.
        view = finder.findRequiredView(source, R.id.title_ly, "field 'titleLy'");
        target.titleLy = finder.castView(view, R.id.title_ly, "field 'titleLy'");
    }

    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvScanner = null;
        target.mTvBName = null;
        target.mTvPNum = null;
        target.mTvMNum = null;
        target.mTvValideTime = null;
        target.mLayoutValideTime = null;
        target.mImgAaFinish = null;
        target.mListview = null;
        target.mTvAverageMoney = null;
        target.mPayInfo = null;
        target.titleLy = null;
    }
}
