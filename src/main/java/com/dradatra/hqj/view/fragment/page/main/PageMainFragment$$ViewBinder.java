/*
 * Connects the home fragment's layout to its code when ButterKnife.bind runs in the fragment's
 * onCreateView. bind looks up each required view by resource id in the inflated root, casts it to
 * the type of the matching fragment field and stores it. For selected ids it also attaches
 * debounced click listeners that forward to the fragment's onClick or onViewClicked. unbind,
 * reached through ButterKnife.unbind in onDestroyView, clears the same fields. The fragment keeps
 * these fields package-private so this class, in the same package, can assign them directly.
 */
package com.dradatra.hqj.view.fragment.page.main;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dradatra.R;
import com.dradatra.hqj.view.custom.AutoImageView;
import com.dradatra.hqj.view.custom.MyListView;
import com.dradatra.hqj.view.custom.RefreshLayout;
import com.dradatra.hqj.view.fragment.page.main.ui.topic.HomeTopicViewPager;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * T is bounded by PageMainFragment, so every field and callback used here is checked against that
 * class when compiling. A field that is renamed or made private in the fragment stops this class
 * from compiling instead of failing while the app runs.
 */
public class PageMainFragment$$ViewBinder<T extends PageMainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind, and every lookup below is scoped to it.
   * The steps do not depend on each other, but each id must exist in the inflated layout.
   * Otherwise binding stops at that step with an exception, and the fields after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This local is reused for every lookup. The anonymous listeners capture target rather than
    // this variable, so reassigning it later does not change where earlier clicks are delivered.
    View view;
    // findRequiredView throws when the id is absent and puts the quoted description in its
    // message. castView then checks the view against the field's declared type, so changing a
    // widget class in the layout without changing the field makes creation fail here.
    view = finder.findRequiredView(source, R.id.id_cb, "field 'mCb'");
    target.mCb = finder.castView(view, R.id.id_cb, "field 'mCb'");
    // One lookup serves both the field and the click binding, which is why the description names
    // both. The listener below is attached to the same view object that is stored in imgCore.
    view = finder.findRequiredView(source, R.id.img_core, "field 'imgCore' and method 'onClick'");
    target.imgCore = finder.castView(view, R.id.img_core, "field 'imgCore'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled in the same main-thread frame, across all such listeners.
    // Otherwise it calls doClick, which forwards the clicked view so the fragment can branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rfl_main, "field 'mRflMain'");
    target.mRflMain = finder.castView(view, R.id.rfl_main, "field 'mRflMain'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = finder.castView(view, R.id.ll_search, "field 'mTvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No castView is needed here because the field is declared as plain View; the fragment only
    // sets its height to the status bar height.
    view = finder.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.view_status = view;
    view = finder.findRequiredView(source, R.id.tv_cityname, "field 'mTvCityname' and method 'onClick'");
    target.mTvCityname = finder.castView(view, R.id.tv_cityname, "field 'mTvCityname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_btn_pay, "field 'mIdBtnPay' and method 'onClick'");
    target.mIdBtnPay = finder.castView(view, R.id.id_btn_pay, "field 'mIdBtnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tlTabs gets no listener here; the fragment attaches per-tab click listeners itself in
    // initTabs. mCb, rvDrag and classifyLayout receive touch listeners in the fragment's
    // slidingConflictProcess.
    view = finder.findRequiredView(source, R.id.tl_tabs, "field 'tlTabs'");
    target.tlTabs = finder.castView(view, R.id.tl_tabs, "field 'tlTabs'");
    view = finder.findRequiredView(source, R.id.vp_topic, "field 'homeTopicViewPager'");
    target.homeTopicViewPager = finder.castView(view, R.id.vp_topic, "field 'homeTopicViewPager'");
    view = finder.findRequiredView(source, R.id.layout_classify, "field 'classifyLayout'");
    target.classifyLayout = finder.castView(view, R.id.layout_classify, "field 'classifyLayout'");
    view = finder.findRequiredView(source, R.id.rv_drag, "field 'rvDrag'");
    target.rvDrag = finder.castView(view, R.id.rv_drag, "field 'rvDrag'");
    view = finder.findRequiredView(source, R.id.layout_goodshop, "field 'goodshopLayout'");
    target.goodshopLayout = finder.castView(view, R.id.layout_goodshop, "field 'goodshopLayout'");
    view = finder.findRequiredView(source, R.id.layout_shop_top1, "field 'shopTop1'");
    target.shopTop1 = finder.castView(view, R.id.layout_shop_top1, "field 'shopTop1'");
    view = finder.findRequiredView(source, R.id.layout_shop_top2, "field 'shopTop2'");
    target.shopTop2 = finder.castView(view, R.id.layout_shop_top2, "field 'shopTop2'");
    view = finder.findRequiredView(source, R.id.layout_shop_top3, "field 'shopTop3'");
    target.shopTop3 = finder.castView(view, R.id.layout_shop_top3, "field 'shopTop3'");
    view = finder.findRequiredView(source, R.id.layout_goods_recommend, "field 'goodsRecommendLayout'");
    target.goodsRecommendLayout = finder.castView(view, R.id.layout_goods_recommend, "field 'goodsRecommendLayout'");
    view = finder.findRequiredView(source, R.id.my_hot_shops_ll, "field 'myHotShopsLl'");
    target.myHotShopsLl = finder.castView(view, R.id.my_hot_shops_ll, "field 'myHotShopsLl'");
    view = finder.findRequiredView(source, R.id.goodsRecommendList, "field 'goodsListView'");
    target.goodsListView = finder.castView(view, R.id.goodsRecommendList, "field 'goodsListView'");
    view = finder.findRequiredView(source, R.id.my_hot_shops, "field 'myHotShopsListView'");
    target.myHotShopsListView = finder.castView(view, R.id.my_hot_shops, "field 'myHotShopsListView'");
    view = finder.findRequiredView(source, R.id.layout_network_err, "field 'networdErrLayout'");
    target.networdErrLayout = finder.castView(view, R.id.layout_network_err, "field 'networdErrLayout'");
    view = finder.findRequiredView(source, R.id.all_show_ll, "field 'mAllShowLl'");
    target.mAllShowLl = finder.castView(view, R.id.all_show_ll, "field 'mAllShowLl'");
    view = finder.findRequiredView(source, R.id.all_bg_iv, "field 'mAllBgIv'");
    target.mAllBgIv = finder.castView(view, R.id.all_bg_iv, "field 'mAllBgIv'");
    view = finder.findRequiredView(source, R.id.photo_high1, "field 'mPhotoHigh1'");
    target.mPhotoHigh1 = finder.castView(view, R.id.photo_high1, "field 'mPhotoHigh1'");
    view = finder.findRequiredView(source, R.id.name_high1, "field 'mNameHigh1'");
    target.mNameHigh1 = finder.castView(view, R.id.name_high1, "field 'mNameHigh1'");
    view = finder.findRequiredView(source, R.id.price_high1, "field 'mPriceHigh1'");
    target.mPriceHigh1 = finder.castView(view, R.id.price_high1, "field 'mPriceHigh1'");
    view = finder.findRequiredView(source, R.id.photo_high2, "field 'mPhotoHigh2'");
    target.mPhotoHigh2 = finder.castView(view, R.id.photo_high2, "field 'mPhotoHigh2'");
    view = finder.findRequiredView(source, R.id.name_high2, "field 'mNameHigh2'");
    target.mNameHigh2 = finder.castView(view, R.id.name_high2, "field 'mNameHigh2'");
    view = finder.findRequiredView(source, R.id.price_high2, "field 'mPriceHigh2'");
    target.mPriceHigh2 = finder.castView(view, R.id.price_high2, "field 'mPriceHigh2'");
    view = finder.findRequiredView(source, R.id.ll_high1, "field 'llHigh1'");
    target.llHigh1 = finder.castView(view, R.id.ll_high1, "field 'llHigh1'");
    view = finder.findRequiredView(source, R.id.ll_high2, "field 'llHigh2'");
    target.llHigh2 = finder.castView(view, R.id.ll_high2, "field 'llHigh2'");
    view = finder.findRequiredView(source, R.id.shop_ll, "field 'mShopLl'");
    target.mShopLl = finder.castView(view, R.id.shop_ll, "field 'mShopLl'");
    view = finder.findRequiredView(source, R.id.old_price_high1, "field 'mOldPriceHigh1'");
    target.mOldPriceHigh1 = finder.castView(view, R.id.old_price_high1, "field 'mOldPriceHigh1'");
    view = finder.findRequiredView(source, R.id.old_price_high2, "field 'mOldPriceHigh2'");
    target.mOldPriceHigh2 = finder.castView(view, R.id.old_price_high2, "field 'mOldPriceHigh2'");
    view = finder.findRequiredView(source, R.id.tv_msg_badge, "field 'tvMsgBadge'");
    target.tvMsgBadge = finder.castView(view, R.id.tv_msg_badge, "field 'tvMsgBadge'");
    // Ids bound only for a method get a listener but no field, so they never appear in unbind.
    view = finder.findRequiredView(source, R.id.btn_reload, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_main_mic, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_msg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, each id forwards to onViewClicked instead of onClick. The fragment chooses the
    // action by switching on the id, so a new id added to either group also needs a case in the
    // matching method, or its clicks do nothing.
    view = finder.findRequiredView(source, R.id.icon_car_owner, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_ctrip, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_jd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_recommend, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_source, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_yx_shopping, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_pdd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_payment, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_entertainment, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_hot, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_sort, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets to null every field that bind assigned, so the fragment no longer refers to the destroyed
   * view hierarchy. The click listeners stay attached to the views themselves and are released
   * along with those views.
   */
  @Override
  public void unbind(T target) {
    target.mCb = null;
    target.imgCore = null;
    target.mRflMain = null;
    target.scrollView = null;
    target.mTvSearch = null;
    target.view_status = null;
    target.mTvCityname = null;
    target.mIdBtnPay = null;
    target.tlTabs = null;
    target.homeTopicViewPager = null;
    target.classifyLayout = null;
    target.rvDrag = null;
    target.goodshopLayout = null;
    target.shopTop1 = null;
    target.shopTop2 = null;
    target.shopTop3 = null;
    target.goodsRecommendLayout = null;
    target.myHotShopsLl = null;
    target.goodsListView = null;
    target.myHotShopsListView = null;
    target.networdErrLayout = null;
    target.mAllShowLl = null;
    target.mAllBgIv = null;
    target.mPhotoHigh1 = null;
    target.mNameHigh1 = null;
    target.mPriceHigh1 = null;
    target.mPhotoHigh2 = null;
    target.mNameHigh2 = null;
    target.mPriceHigh2 = null;
    target.llHigh1 = null;
    target.llHigh2 = null;
    target.mShopLl = null;
    target.mOldPriceHigh1 = null;
    target.mOldPriceHigh2 = null;
    target.tvMsgBadge = null;
  }
}
