/*
 * Wires the views of MainBusinessActivity's layout into the activity's fields and sends their
 * clicks to its one onViewClicked handler, then clears those fields on unbind. bind looks up each
 * id with findRequiredView and casts it to the field's declared type. Ten ids also get a
 * DebouncingOnClickListener that passes the clicked view on, so onViewClicked must branch on
 * view.getId(). unbind nulls the same forty fields that bind assigns, in the same order, so the
 * two lists have to be changed together.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradatra.R;

/**
 * Generic over T, so one binder serves MainBusinessActivity and any subclass of it. The field
 * assignments reach package-private fields, so this class has to stay in the activity's package.
 */
public class MainBusinessActivity$$ViewBinder<T extends com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup. The listeners never read it: each one acts on
        // the view it is handed, p0, so reassigning this variable does not affect earlier
        // listeners.
        View view;
        view = finder.findRequiredView(source, R.id.shuo_img, "field 'shuoImg'");
        // castView converts the found view to the field's declared type, here AutoView. A layout
        // whose view has another type fails during bind instead of at first use.
        target.shuoImg = finder.castView(view, R.id.shuo_img, "field 'shuoImg'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
        target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.cl_business_content_parent, "field 'clBusinessContentParent'");
        target.clBusinessContentParent = finder.castView(view, R.id.cl_business_content_parent, "field 'clBusinessContentParent'");
        // The description names both a field and a method because this id is stored in btnCollect
        // and also gets a click listener.
        view = finder.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
        target.btnCollect = finder.castView(view, R.id.btn_collect, "field 'btnCollect'");
        // ButterKnife's debouncing listener drops a click that follows another debounced click too
        // quickly, so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged. The activity's switch tells the buttons
                // apart by id, so every id wired here needs a case there.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ctl_content, "field 'ctlContent'");
        target.ctlContent = finder.castView(view, R.id.ctl_content, "field 'ctlContent'");
        view = finder.findRequiredView(source, R.id.im_bg, "field 'imBg'");
        target.imBg = finder.castView(view, R.id.im_bg, "field 'imBg'");
        view = finder.findRequiredView(source, R.id.im_bg_share, "field 'imBgShare'");
        target.imBgShare = finder.castView(view, R.id.im_bg_share, "field 'imBgShare'");
        view = finder.findRequiredView(source, R.id.im_bg_back, "field 'imBgBack'");
        target.imBgBack = finder.castView(view, R.id.im_bg_back, "field 'imBgBack'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.iv_shoplogo, "field 'ivShoplogo'");
        target.ivShoplogo = finder.castView(view, R.id.iv_shoplogo, "field 'ivShoplogo'");
        view = finder.findRequiredView(source, R.id.tv_shopname, "field 'tvShopname'");
        target.tvShopname = finder.castView(view, R.id.tv_shopname, "field 'tvShopname'");
        view = finder.findRequiredView(source, R.id.iv_shoptype, "field 'ivShoptype'");
        target.ivShoptype = finder.castView(view, R.id.iv_shoptype, "field 'ivShoptype'");
        view = finder.findRequiredView(source, R.id.rb_score, "field 'rbScore'");
        target.rbScore = finder.castView(view, R.id.rb_score, "field 'rbScore'");
        view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
        target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
        view = finder.findRequiredView(source, R.id.tv_perman, "field 'tvPerman'");
        target.tvPerman = finder.castView(view, R.id.tv_perman, "field 'tvPerman'");
        view = finder.findRequiredView(source, R.id.tv_permonth, "field 'tvPermonth'");
        target.tvPermonth = finder.castView(view, R.id.tv_permonth, "field 'tvPermonth'");
        // rl_navi is a RelativeLayout, yet it is wired to the same handler, so the whole row acts
        // as a button.
        view = finder.findRequiredView(source, R.id.rl_navi, "field 'rlNavi' and method 'onViewClicked'");
        target.rlNavi = finder.castView(view, R.id.rl_navi, "field 'rlNavi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_call is declared as an ImageView in the activity. castView uses that field type, so
        // the layout view must be compatible with it.
        view = finder.findRequiredView(source, R.id.rl_call, "field 'rlCall' and method 'onViewClicked'");
        target.rlCall = finder.castView(view, R.id.rl_call, "field 'rlCall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_pay is bound to a Button field. The activity enables and disables it through this
        // reference.
        view = finder.findRequiredView(source, R.id.rl_pay, "field 'rlPay' and method 'onViewClicked'");
        target.rlPay = finder.castView(view, R.id.rl_pay, "field 'rlPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
        target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
        view = finder.findRequiredView(source, R.id.rl_sunof_content2, "field 'rlSunofContent2'");
        target.rlSunofContent2 = finder.castView(view, R.id.rl_sunof_content2, "field 'rlSunofContent2'");
        view = finder.findRequiredView(source, R.id.tv_shoptitle, "field 'tvShoptitle'");
        target.tvShoptitle = finder.castView(view, R.id.tv_shoptitle, "field 'tvShoptitle'");
        view = finder.findRequiredView(source, R.id.tl_shop_detail_tabs, "field 'tlShopDetailTabs'");
        target.tlShopDetailTabs = finder.castView(view, R.id.tl_shop_detail_tabs, "field 'tlShopDetailTabs'");
        view = finder.findRequiredView(source, R.id.vp_shop_detail_list, "field 'vpShopDetailList'");
        target.vpShopDetailList = finder.castView(view, R.id.vp_shop_detail_list, "field 'vpShopDetailList'");
        // rl_back is another of the ten ids routed to onViewClicked, where its case closes the
        // activity.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.nsv_main_content, "field 'nsvMainContent'");
        target.nsvMainContent = finder.castView(view, R.id.nsv_main_content, "field 'nsvMainContent'");
        view = finder.findRequiredView(source, R.id.rl_permonth, "field 'rlPermonth'");
        target.rlPermonth = finder.castView(view, R.id.rl_permonth, "field 'rlPermonth'");
        view = finder.findRequiredView(source, R.id.rl_content2, "field 'rlContent2'");
        target.rlContent2 = finder.castView(view, R.id.rl_content2, "field 'rlContent2'");
        view = finder.findRequiredView(source, R.id.ll_content3, "field 'llContent3'");
        target.llContent3 = finder.castView(view, R.id.ll_content3, "field 'llContent3'");
        view = finder.findRequiredView(source, R.id.tv_count_price, "field 'tvCountPrice'");
        target.tvCountPrice = finder.castView(view, R.id.tv_count_price, "field 'tvCountPrice'");
        view = finder.findRequiredView(source, R.id.rl_cart, "field 'rlCart'");
        target.rlCart = finder.castView(view, R.id.rl_cart, "field 'rlCart'");
        // btn_cart is both stored in a field and wired to the handler. The activity keeps the
        // field to swap its image and visibility as the cart changes.
        view = finder.findRequiredView(source, R.id.btn_cart, "field 'btnCart' and method 'onViewClicked'");
        target.btnCart = finder.castView(view, R.id.btn_cart, "field 'btnCart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_imgbg, "field 'ivImgbg'");
        target.ivImgbg = finder.castView(view, R.id.iv_imgbg, "field 'ivImgbg'");
        view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
        target.rlShare = finder.castView(view, R.id.rl_share, "field 'rlShare'");
        view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
        target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
        view = finder.findRequiredView(source, R.id.tv_price_hint, "field 'tvPriceHint'");
        target.tvPriceHint = finder.castView(view, R.id.tv_price_hint, "field 'tvPriceHint'");
        view = finder.findRequiredView(source, R.id.btn_pay_soon, "field 'btnPaySoon' and method 'onViewClicked'");
        target.btnPaySoon = finder.castView(view, R.id.btn_pay_soon, "field 'btnPaySoon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name mShopNumber does not follow the id name shop_number, so the description
        // string records the field name explicitly.
        view = finder.findRequiredView(source, R.id.shop_number, "field 'mShopNumber'");
        target.mShopNumber = finder.castView(view, R.id.shop_number, "field 'mShopNumber'");
        // coupon_btn and btn_msg get no field. They are looked up only to attach a listener, so
        // the activity reaches them only through onViewClicked.
        view = finder.findRequiredView(source, R.id.coupon_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last lookup has the same shape as coupon_btn: required, no field, click routed to
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.btn_msg, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });    }

    /**
     * Nulls each field that bind assigned, so the activity no longer references those views. The
     * click listeners set on the views are left in place.
     */
    @Override
    public void unbind(T target) {
        target.shuoImg = null;
        target.toolbar = null;
        target.appBar = null;
        target.clBusinessContentParent = null;
        target.btnCollect = null;
        target.btnShare = null;
        target.ctlContent = null;
        target.imBg = null;
        target.imBgShare = null;
        target.imBgBack = null;
        target.btnBack = null;
        target.ivShoplogo = null;
        target.tvShopname = null;
        target.ivShoptype = null;
        target.rbScore = null;
        target.tvScore = null;
        target.tvPerman = null;
        target.tvPermonth = null;
        target.rlNavi = null;
        target.rlCall = null;
        target.rlPay = null;
        target.tvShopAddress = null;
        target.rlSunofContent2 = null;
        target.tvShoptitle = null;
        target.tlShopDetailTabs = null;
        target.vpShopDetailList = null;
        target.rlBack = null;
        target.nsvMainContent = null;
        target.rlPermonth = null;
        target.rlContent2 = null;
        target.llContent3 = null;
        target.tvCountPrice = null;
        target.rlCart = null;
        target.btnCart = null;
        target.ivImgbg = null;
        target.rlShare = null;
        target.llBtn = null;
        target.tvPriceHint = null;
        target.btnPaySoon = null;
        target.mShopNumber = null;
    }
}
