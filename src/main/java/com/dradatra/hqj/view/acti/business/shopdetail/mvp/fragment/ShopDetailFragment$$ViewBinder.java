/*
 * Copies the 21 view references that ShopDetailFragment declares out of an inflated layout and
 * into that fragment's fields, then clears them again. bind walks the fields in a fixed order and
 * pairs each with one resource id, and unbind sets each of the same fields back to null. The
 * fragment's code reads these fields, so bind must run on a fragment before any of them are
 * touched, and unbind ends the period in which they may be used.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dradatra.R;

/**
 * The type parameter accepts ShopDetailFragment or any subclass, so the same binder can fill the
 * package-visible fields a subclass inherits.
 */
public class ShopDetailFragment$$ViewBinder<T extends ShopDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is handled in two steps: finder resolves the id inside source, which may be a view
   * or another holder the finder understands, and castView turns the result into the field's
   * declared type. The quoted text is only the description used in error messages. Because
   * findRequiredView fails when an id is absent, the first missing view stops binding, and every
   * field after it in this order keeps its previous value.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup; it only carries the found view from the
    // lookup to the cast that follows it.
    view = finder.findRequiredView(source, R.id.tv_shopintro, "field 'tvShopintro'");
    target.tvShopintro = finder.castView(view, R.id.tv_shopintro, "field 'tvShopintro'");
    view = finder.findRequiredView(source, R.id.tv_shopintro_content, "field 'tvShopintroContent'");
    target.tvShopintroContent = finder.castView(view, R.id.tv_shopintro_content, "field 'tvShopintroContent'");
    view = finder.findRequiredView(source, R.id.tv_busstupe, "field 'tvBusstupe'");
    target.tvBusstupe = finder.castView(view, R.id.tv_busstupe, "field 'tvBusstupe'");
    view = finder.findRequiredView(source, R.id.tv_busstype_content, "field 'tvBusstypeContent'");
    target.tvBusstypeContent = finder.castView(view, R.id.tv_busstype_content, "field 'tvBusstypeContent'");
    view = finder.findRequiredView(source, R.id.tv_shopchara, "field 'tvShopchara'");
    target.tvShopchara = finder.castView(view, R.id.tv_shopchara, "field 'tvShopchara'");
    view = finder.findRequiredView(source, R.id.tv_tv_shopchara_content, "field 'tvTvShopcharaContent'");
    target.tvTvShopcharaContent = finder.castView(view, R.id.tv_tv_shopchara_content, "field 'tvTvShopcharaContent'");
    view = finder.findRequiredView(source, R.id.tv_booknote, "field 'tvBooknote'");
    target.tvBooknote = finder.castView(view, R.id.tv_booknote, "field 'tvBooknote'");
    view = finder.findRequiredView(source, R.id.tv_booknote_content, "field 'tvBooknoteContent'");
    target.tvBooknoteContent = finder.castView(view, R.id.tv_booknote_content, "field 'tvBooknoteContent'");
    view = finder.findRequiredView(source, R.id.tv_zhrule, "field 'tvZhrule'");
    target.tvZhrule = finder.castView(view, R.id.tv_zhrule, "field 'tvZhrule'");
    view = finder.findRequiredView(source, R.id.tv_zhrule_content, "field 'tvZhruleContent'");
    target.tvZhruleContent = finder.castView(view, R.id.tv_zhrule_content, "field 'tvZhruleContent'");
    view = finder.findRequiredView(source, R.id.tv_activeservice, "field 'tvActiveservice'");
    target.tvActiveservice = finder.castView(view, R.id.tv_activeservice, "field 'tvActiveservice'");
    view = finder.findRequiredView(source, R.id.tv_activeservice_content, "field 'tvActiveserviceContent'");
    target.tvActiveserviceContent = finder.castView(view, R.id.tv_activeservice_content, "field 'tvActiveserviceContent'");
    view = finder.findRequiredView(source, R.id.tv_shop_tel, "field 'tvShopTel'");
    target.tvShopTel = finder.castView(view, R.id.tv_shop_tel, "field 'tvShopTel'");
    view = finder.findRequiredView(source, R.id.tv_shop_time, "field 'tvShopTime'");
    target.tvShopTime = finder.castView(view, R.id.tv_shop_time, "field 'tvShopTime'");
    view = finder.findRequiredView(source, R.id.tv_shop_iswifi, "field 'tvShopIswifi'");
    target.tvShopIswifi = finder.castView(view, R.id.tv_shop_iswifi, "field 'tvShopIswifi'");
    view = finder.findRequiredView(source, R.id.tv_shop_ispark, "field 'tvShopIspark'");
    target.tvShopIspark = finder.castView(view, R.id.tv_shop_ispark, "field 'tvShopIspark'");
    // The same two steps serve the RecyclerView and the LinearLayout fields, because castView
    // takes its target type from the field being assigned. A view whose class does not match that
    // field's type makes the cast fail instead of storing the wrong kind of widget.
    view = finder.findRequiredView(source, R.id.rv_recommend, "field 'rvRecommend'");
    target.rvRecommend = finder.castView(view, R.id.rv_recommend, "field 'rvRecommend'");
    view = finder.findRequiredView(source, R.id.ll_shopdetail, "field 'llShopdetail'");
    target.llShopdetail = finder.castView(view, R.id.ll_shopdetail, "field 'llShopdetail'");
    view = finder.findRequiredView(source, R.id.ll_shopchara, "field 'llShopchara'");
    target.llShopchara = finder.castView(view, R.id.ll_shopchara, "field 'llShopchara'");
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend'");
    target.llRecommend = finder.castView(view, R.id.ll_recommend, "field 'llRecommend'");
    view = finder.findRequiredView(source, R.id.ll_images, "field 'llImages'");
    target.llImages = finder.castView(view, R.id.ll_images, "field 'llImages'");
  }

  /**
   * This clears exactly the set of fields that bind fills, so the fragment stops holding views
   * from a layout that has been torn down. A field added to or removed from bind has to be added
   * to or removed from this list as well, or a stale view reference stays on the target.
   */
  @Override public void unbind(T target) {
    target.tvShopintro = null;
    target.tvShopintroContent = null;
    target.tvBusstupe = null;
    target.tvBusstypeContent = null;
    target.tvShopchara = null;
    target.tvTvShopcharaContent = null;
    target.tvBooknote = null;
    target.tvBooknoteContent = null;
    target.tvZhrule = null;
    target.tvZhruleContent = null;
    target.tvActiveservice = null;
    target.tvActiveserviceContent = null;
    target.tvShopTel = null;
    target.tvShopTime = null;
    target.tvShopIswifi = null;
    target.tvShopIspark = null;
    target.rvRecommend = null;
    target.llShopdetail = null;
    target.llShopchara = null;
    target.llRecommend = null;
    target.llImages = null;
  }
}
