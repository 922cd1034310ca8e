/*
 * Connects MapFragment's view fields to the views in its layout, and later removes those links.
 * bind finds each required view in source by id, casts it to the field's type and assigns it to
 * target. Four of those views, rl_class1, rl_class2, rl_business_info and iv_close, also get a
 * listener that forwards clicks to target.onClick, which dispatches on the view id. unbind sets
 * the same nineteen fields back to null, so the fragment may use them only between bind and
 * unbind.
 */
package com.dradatra.hqj.view.fragment.page.business.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

public class MapFragment$$ViewBinder<T extends com.dradatra.hqj.view.fragment.page.business.fragment.MapFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched, so this code works with any root that finder accepts.
   * findRequiredView fails with the quoted description when an id is missing, so every id listed
   * here must exist in the layout the fragment inflates.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_classify, "field 'mTvClassify'");
    // castView checks the found view against the field's declared type and reports the same
    // description if they do not match.
    target.mTvClassify = finder.castView(view, R.id.tv_classify, "field 'mTvClassify'");
    view = finder.findRequiredView(source, R.id.rl_class1, "field 'mRlClass1' and method 'onClick'");
    target.mRlClass1 = finder.castView(view, R.id.rl_class1, "field 'mRlClass1'");
    // The debouncing listener passes one click and ignores further clicks until it re-enables
    // itself on a later main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bussiness, "field 'mTvBussiness'");
    target.mTvBussiness = finder.castView(view, R.id.tv_bussiness, "field 'mTvBussiness'");
    view = finder.findRequiredView(source, R.id.rl_class2, "field 'mRlClass2' and method 'onClick'");
    target.mRlClass2 = finder.castView(view, R.id.rl_class2, "field 'mRlClass2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLayout4, "field 'mLinearLayout4'");
    target.mLinearLayout4 = finder.castView(view, R.id.linearLayout4, "field 'mLinearLayout4'");
    view = finder.findRequiredView(source, R.id.map, "field 'mMap'");
    target.mMap = finder.castView(view, R.id.map, "field 'mMap'");
    view = finder.findRequiredView(source, R.id.iv_logo_item_commoditylist, "field 'mIvLogoItemCommoditylist'");
    target.mIvLogoItemCommoditylist = finder.castView(view, R.id.iv_logo_item_commoditylist, "field 'mIvLogoItemCommoditylist'");
    view = finder.findRequiredView(source, R.id.tv_name_item_commoditylist, "field 'mTvNameItemCommoditylist'");
    target.mTvNameItemCommoditylist = finder.castView(view, R.id.tv_name_item_commoditylist, "field 'mTvNameItemCommoditylist'");
    view = finder.findRequiredView(source, R.id.imageView11, "field 'mImageView11'");
    target.mImageView11 = finder.castView(view, R.id.imageView11, "field 'mImageView11'");
    view = finder.findRequiredView(source, R.id.tv_name_item_point, "field 'mTvNameItemPoint'");
    target.mTvNameItemPoint = finder.castView(view, R.id.tv_name_item_point, "field 'mTvNameItemPoint'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.linearLayout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.imageView10, "field 'mImageView10'");
    target.mImageView10 = finder.castView(view, R.id.imageView10, "field 'mImageView10'");
    view = finder.findRequiredView(source, R.id.tv_name_item_adr, "field 'mTvNameItemAdr'");
    target.mTvNameItemAdr = finder.castView(view, R.id.tv_name_item_adr, "field 'mTvNameItemAdr'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    view = finder.findRequiredView(source, R.id.rl_business_info, "field 'mRlBusinessInfo' and method 'onClick'");
    target.mRlBusinessInfo = finder.castView(view, R.id.rl_business_info, "field 'mRlBusinessInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.iv_classify, "field 'ivClassify'");
    target.ivClassify = finder.castView(view, R.id.iv_classify, "field 'ivClassify'");
    view = finder.findRequiredView(source, R.id.iv_business, "field 'ivBusiness'");
    target.ivBusiness = finder.castView(view, R.id.iv_business, "field 'ivBusiness'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.mTvClassify = null;
    target.mRlClass1 = null;
    target.mTvBussiness = null;
    target.mRlClass2 = null;
    target.mLinearLayout4 = null;
    target.mMap = null;
    target.mIvLogoItemCommoditylist = null;
    target.mTvNameItemCommoditylist = null;
    target.mImageView11 = null;
    target.mTvNameItemPoint = null;
    target.mLinearLayout = null;
    target.mImageView10 = null;
    target.mTvNameItemAdr = null;
    target.mTvDistance = null;
    target.mRlBusinessInfo = null;
    target.ratingbar = null;
    target.ivClassify = null;
    target.ivBusiness = null;
    target.ivClose = null;
  }
}
