/*
 * Fills the nine view fields of an AdapterBussiness row holder from a list_item_shop row, and
 * nulls them all on unbind. The holder's constructor reaches this through ButterKnife.bind, so one
 * lookup per inflated row serves every later reuse of that row.
 */
package com.dradatra.hqj.view.fragment.page.business.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dradatra.R;

public class AdapterBussiness$ViewHolder$$ViewBinder<T extends AdapterBussiness.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is by id in the row view, and the result is cast to the field's declared type;
   * findRequiredView fails, naming the field, if the id is absent from the row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo_item_commoditylist, "field 'mIvLogoItemCommoditylist'");
    target.mIvLogoItemCommoditylist = finder.castView(view, R.id.iv_logo_item_commoditylist, "field 'mIvLogoItemCommoditylist'");
    view = finder.findRequiredView(source, R.id.tv_name_item_commoditylist, "field 'mTvNameItemCommoditylist'");
    target.mTvNameItemCommoditylist = finder.castView(view, R.id.tv_name_item_commoditylist, "field 'mTvNameItemCommoditylist'");
    // In AdapterBussiness.getView, mImageView11 becomes the role badge and mLinearLayout the block
    // hidden for roles 2, 5 and 6.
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
    view = finder.findRequiredView(source, R.id.rb_score, "field 'mRbScore'");
    target.mRbScore = finder.castView(view, R.id.rb_score, "field 'mRbScore'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mIvLogoItemCommoditylist = null;
    target.mTvNameItemCommoditylist = null;
    target.mImageView11 = null;
    target.mTvNameItemPoint = null;
    target.mLinearLayout = null;
    target.mImageView10 = null;
    target.mTvNameItemAdr = null;
    target.mTvDistance = null;
    target.mRbScore = null;
  }
}
