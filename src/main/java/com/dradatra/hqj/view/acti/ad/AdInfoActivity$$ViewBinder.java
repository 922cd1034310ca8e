/*
 * Connects the ad detail screen's layout to its fields and click handling. bind finds each
 * required view by id in source, casts it to the matching field on target, and gives four views
 * (like icon, back arrow, more-comments text, shop button) a debouncing listener that forwards to
 * target.onClick. unbind clears the view fields again.
 */
package com.dradatra.hqj.view.acti.ad;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class AdInfoActivity$$ViewBinder<T extends AdInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view holds the view just found whenever a click listener is needed, so the listener is
        // attached to that same instance.
        View view;
        // findRequiredView throws if the id is missing from source, and the quoted description
        // goes into that error message; castView fails if the view's type does not match the
        // field.
        target.wvAdInfo = finder.castView((View) finder.findRequiredView(source, R.id.wv_ad_info, "field 'wvAdInfo'"), R.id.wv_ad_info, "field 'wvAdInfo'");
        target.tvAdTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_ad_title, "field 'tvAdTitle'"), R.id.tv_ad_title, "field 'tvAdTitle'");
        target.tvAdAuthorTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_ad_author_time, "field 'tvAdAuthorTime'"), R.id.tv_ad_author_time, "field 'tvAdAuthorTime'");
        view = finder.findRequiredView(source, R.id.iv_ad_zan_image, "field 'ivAdZanImage' and method 'onClick'");
        target.ivAdZanImage = finder.castView(view, R.id.iv_ad_zan_image, "field 'ivAdZanImage'");
        // target.onClick tells the clicked views apart by id; the debouncing base drops a click
        // that arrives before the previous one has been released.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onClick(clicked);
            }
        });
        target.tvAdZanText = finder.castView((View) finder.findRequiredView(source, R.id.tv_ad_zan_text, "field 'tvAdZanText'"), R.id.tv_ad_zan_text, "field 'tvAdZanText'");
        target.tvAdCommentText = finder.castView((View) finder.findRequiredView(source, R.id.tv_ad_comment_text, "field 'tvAdCommentText'"), R.id.tv_ad_comment_text, "field 'tvAdCommentText'");
        target.rvAdCommentList = finder.castView((View) finder.findRequiredView(source, R.id.rv_ad_comment_list, "field 'rvAdCommentList'"), R.id.rv_ad_comment_list, "field 'rvAdCommentList'");
        target.etComment = finder.castView((View) finder.findRequiredView(source, R.id.et_comment, "field 'etComment'"),R.id.et_comment,"field 'etComment'");
        // The back arrow is kept as a field and also forwards its clicks, like the like icon
        // above.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onClick(clicked);
            }
        });
        // ivRight is bound as a field only and gets no listener.
        target.ivRight = finder.castView((View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
        // tv_more_comments and btn_go_shop get only a listener and no field, so unbind has nothing
        // to clear for them.
        view =finder.findRequiredView(source,R.id.tv_more_comments,"method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onClick(clicked);
            }
        });
       view =finder.findRequiredView(source,R.id.btn_go_shop,"method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners stay on the views and still call target
        // if a view is clicked afterwards.
        target.wvAdInfo = null;
        target.tvAdTitle = null;
        target.tvAdAuthorTime = null;
        target.ivAdZanImage = null;
        target.tvAdZanText = null;
        target.tvAdCommentText = null;
        target.rvAdCommentList = null;
        target.etComment=null;
        target.ivBack = null;
        target.ivRight = null;
    }
}
