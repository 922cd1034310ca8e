/*
 * Connects GoodsDetailActivity's view fields to the views in its content and wires their clicks.
 * bind looks up each view id in source through the ButterKnife Finder, casts it to the field's
 * declared type and stores it on target. Clickable views also get a DebouncingOnClickListener that
 * forwards to target.onViewClicked, so the activity's single switch on view id handles all of
 * these clicks. unbind sets the same fields back to null so the activity stops holding the view
 * tree. bind must run only after the content view exists, because every lookup is required.
 */
package com.dradatra.hqj.view.acti.business.goodsdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartLayout;
import com.dradatra.hqj.view.custom.AutoImageView;
import com.dradatra.hqj.view.custom.MyGridView;
import com.dradatra.hqj.view.custom.MyListView;
import com.dradatra.hqj.view.custom.RatingBar;

/**
 * Bound to GoodsDetailActivity or a subclass, so it can write the activity's package-private view
 * fields directly.
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs every lookup in a fixed order and stops at the first failure. findRequiredView throws if
   * the id is absent from source, and castView throws if the view is not of the field's type. The
   * quoted description string is what appears in that exception's message, so it should keep
   * naming the field and method it serves.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so a listener must be attached before the next
    // findRequiredView call overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = (LinearLayout) finder.castView(view, R.id.title_bar, "field 'titleBar'");
    // The description names both the field and the click method because this single lookup serves
    // both. The click listener is attached to this same view just below.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap on back or buy
    // does not reach onViewClicked twice. target is final so each anonymous listener can capture
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler in this method calls the same onViewClicked. The activity tells the
        // sources apart by view.getId(), so the ids here must match the cases in its switch.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = (ImageView) finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onViewClicked'");
    target.ivCart = (ImageView) finder.castView(view, R.id.iv_cart, "field 'ivCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // goodsImg is cast to AutoImageView, the project view whose height ratio the activity sets in
    // initView.
    view = finder.findRequiredView(source, R.id.goodsImg, "field 'goodsImg'");
    target.goodsImg = (AutoImageView) finder.castView(view, R.id.goodsImg, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.show_photos, "field 'show_photos' and method 'onViewClicked'");
    target.show_photos = (TextView) finder.castView(view, R.id.show_photos, "field 'show_photos'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_price_sign, "field 'tvTotalPriceSign'");
    target.tvTotalPriceSign = (TextView) finder.castView(view, R.id.tv_total_price_sign, "field 'tvTotalPriceSign'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = (TextView) finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.goods_title, "field 'goodsTitle'");
    target.goodsTitle = (TextView) finder.castView(view, R.id.goods_title, "field 'goodsTitle'");
    view = finder.findRequiredView(source, R.id.goods_sale_count, "field 'goodsSaleCount'");
    target.goodsSaleCount = (TextView) finder.castView(view, R.id.goods_sale_count, "field 'goodsSaleCount'");
    view = finder.findRequiredView(source, R.id.layout_score, "field 'layout_score'");
    target.layout_score = (LinearLayout) finder.castView(view, R.id.layout_score, "field 'layout_score'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = (RatingBar) finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = (TextView) finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.iv_buy, "field 'ivBuy' and method 'onViewClicked'");
    target.ivBuy = (ImageView) finder.castView(view, R.id.iv_buy, "field 'ivBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tvOldPrice'");
    target.tvOldPrice = (TextView) finder.castView(view, R.id.tv_old_price, "field 'tvOldPrice'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = (LinearLayout) finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.goods_normal_intro_layout, "field 'goodsIntroLayout'");
    target.goodsIntroLayout = (LinearLayout) finder.castView(view, R.id.goods_normal_intro_layout, "field 'goodsIntroLayout'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = (TextView) finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.monthlysales, "field 'monthlysales'");
    target.monthlysales = (TextView) finder.castView(view, R.id.monthlysales, "field 'monthlysales'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.location_layout, "field 'locationLayout' and method 'onViewClicked'");
    target.locationLayout = (LinearLayout) finder.castView(view, R.id.location_layout, "field 'locationLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = (ImageView) finder.castView(view, R.id.iv_call, "field 'ivCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No castView here, because statusBar is declared as a plain View and any view type is
    // accepted.
    view = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.statusBar = view;
    view = finder.findRequiredView(source, R.id.title_goods_name, "field 'titleGoodsName'");
    target.titleGoodsName = (TextView) finder.castView(view, R.id.title_goods_name, "field 'titleGoodsName'");
    view = finder.findRequiredView(source, R.id.layout_evaluate, "field 'layout_evaluate'");
    target.layout_evaluate = (LinearLayout) finder.castView(view, R.id.layout_evaluate, "field 'layout_evaluate'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_title, "field 'tv_evaluate_title'");
    target.tv_evaluate_title = (TextView) finder.castView(view, R.id.tv_evaluate_title, "field 'tv_evaluate_title'");
    view = finder.findRequiredView(source, R.id.layout_recommend, "field 'layout_recommend'");
    target.layout_recommend = (LinearLayout) finder.castView(view, R.id.layout_recommend, "field 'layout_recommend'");
    view = finder.findRequiredView(source, R.id.recommend_change, "field 'recommendChange' and method 'onViewClicked'");
    target.recommendChange = (TextView) finder.castView(view, R.id.recommend_change, "field 'recommendChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluatesList, "field 'evaluatesList'");
    target.evaluatesList = (MyListView) finder.castView(view, R.id.evaluatesList, "field 'evaluatesList'");
    view = finder.findRequiredView(source, R.id.recommend_gridview, "field 'recommendGrid'");
    target.recommendGrid = (MyGridView) finder.castView(view, R.id.recommend_gridview, "field 'recommendGrid'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'bottomLayout'");
    target.bottomLayout = (RelativeLayout) finder.castView(view, R.id.layout_bottom, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.layout_goods_normal, "field 'normalLayout'");
    target.normalLayout = (LinearLayout) finder.castView(view, R.id.layout_goods_normal, "field 'normalLayout'");
    view = finder.findRequiredView(source, R.id.layout_goods_hotel, "field 'hotelLayout'");
    target.hotelLayout = (LinearLayout) finder.castView(view, R.id.layout_goods_hotel, "field 'hotelLayout'");
    view = finder.findRequiredView(source, R.id.hotel_bed, "field 'hotel_bed'");
    target.hotel_bed = (TextView) finder.castView(view, R.id.hotel_bed, "field 'hotel_bed'");
    view = finder.findRequiredView(source, R.id.hotel_breakfast, "field 'hotel_breakfast'");
    target.hotel_breakfast = (TextView) finder.castView(view, R.id.hotel_breakfast, "field 'hotel_breakfast'");
    view = finder.findRequiredView(source, R.id.hotel_network, "field 'hotel_network'");
    target.hotel_network = (TextView) finder.castView(view, R.id.hotel_network, "field 'hotel_network'");
    view = finder.findRequiredView(source, R.id.hotel_windows, "field 'hotel_windows'");
    target.hotel_windows = (TextView) finder.castView(view, R.id.hotel_windows, "field 'hotel_windows'");
    view = finder.findRequiredView(source, R.id.hotel_bathroom, "field 'hotel_bathroom'");
    target.hotel_bathroom = (TextView) finder.castView(view, R.id.hotel_bathroom, "field 'hotel_bathroom'");
    view = finder.findRequiredView(source, R.id.hotel_area, "field 'hotel_area'");
    target.hotel_area = (TextView) finder.castView(view, R.id.hotel_area, "field 'hotel_area'");
    view = finder.findRequiredView(source, R.id.hotel_floor, "field 'hotel_floor'");
    target.hotel_floor = (TextView) finder.castView(view, R.id.hotel_floor, "field 'hotel_floor'");
    view = finder.findRequiredView(source, R.id.goods_hotel_intro_layout, "field 'goodsHotelIntroLayout'");
    target.goodsHotelIntroLayout = (LinearLayout) finder.castView(view, R.id.goods_hotel_intro_layout, "field 'goodsHotelIntroLayout'");
    view = finder.findRequiredView(source, R.id.tv_shop_number, "field 'mTvShopNumber'");
    target.mTvShopNumber = (TextView) finder.castView(view, R.id.tv_shop_number, "field 'mTvShopNumber'");
    // The layout must use ShopCartLayout for this id, otherwise castView throws and binding stops
    // here.
    view = finder.findRequiredView(source, R.id.shopcart, "field 'shopcart'");
    target.shopcart = (ShopCartLayout) finder.castView(view, R.id.shopcart, "field 'shopcart'");
    // addCart both shows the cart state and takes clicks. Its label is changed later by the cart
    // popup listener in the activity.
    view = finder.findRequiredView(source, R.id.tv_add_cart, "field 'addCart' and method 'onViewClicked'");
    target.addCart = (TextView) finder.castView(view, R.id.tv_add_cart, "field 'addCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_images, "field 'llImages'");
    target.llImages = (LinearLayout) finder.castView(view, R.id.ll_images, "field 'llImages'");
    // shop_layout and evaluate_layout are looked up only to attach click listeners and have no
    // field. unbind therefore has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.shop_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order. Listeners already set on the views
   * are not removed; only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.titleBar = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ivCollect = null;
    target.ivCart = null;
    target.goodsImg = null;
    target.show_photos = null;
    target.tvTotalPriceSign = null;
    target.tvTotalPrice = null;
    target.goodsTitle = null;
    target.goodsSaleCount = null;
    target.layout_score = null;
    target.ratingbar = null;
    target.tvScore = null;
    target.ivBuy = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.layoutContent = null;
    target.goodsIntroLayout = null;
    target.tvShopName = null;
    target.monthlysales = null;
    target.address = null;
    target.locationLayout = null;
    target.ivCall = null;
    target.statusBar = null;
    target.titleGoodsName = null;
    target.layout_evaluate = null;
    target.tv_evaluate_title = null;
    target.layout_recommend = null;
    target.recommendChange = null;
    target.evaluatesList = null;
    target.recommendGrid = null;
    target.bottomLayout = null;
    target.normalLayout = null;
    target.hotelLayout = null;
    target.hotel_bed = null;
    target.hotel_breakfast = null;
    target.hotel_network = null;
    target.hotel_windows = null;
    target.hotel_bathroom = null;
    target.hotel_area = null;
    target.hotel_floor = null;
    target.goodsHotelIntroLayout = null;
    target.mTvShopNumber = null;
    target.shopcart = null;
    target.addCart = null;
    target.llImages = null;
  }
}
