/*
 * Shows a shop's details and a grid of recommended shops on one screen. The shop arrives through
 * setShopInfo and is only stored; afterCreate then reads the cached city and fills the text views
 * from the stored shop through initData. initData also asks the presenter for recommendations,
 * using a location string or a fixed fallback coordinate pair. The presenter answers through
 * setRecommendList, which shows the list in a two-column grid whose taps open either a web page or
 * another shop page.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.util.LoadImages2LayoutUtil;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.adapter.RecommendListAdapter;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.Recommend;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.contract.ShopDetailContact;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.presenter.ShopDetailPresenter;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailFragment extends BaseFragment implements ShopDetailContact.ShopDetailView {

    TextView tvShopintro;
    TextView tvShopintroContent;
    TextView tvBusstupe;
    TextView tvBusstypeContent;
    TextView tvShopchara;
    TextView tvTvShopcharaContent;
    TextView tvBooknote;
    TextView tvBooknoteContent;
    TextView tvZhrule;
    TextView tvZhruleContent;
    TextView tvActiveservice;
    TextView tvActiveserviceContent;
    TextView tvShopTel;
    TextView tvShopTime;
    TextView tvShopIswifi;
    TextView tvShopIspark;
    RecyclerView rvRecommend;
    LinearLayout llShopdetail;
    LinearLayout llShopchara;
    LinearLayout llRecommend;
    LinearLayout llImages;
    /**
     * Read from the cache under the key "cityMsg" in afterCreate and passed to the presenter with
     * every recommendation request.
     */
    private String mCity;
    /**
     * Created when the field is initialised and given this fragment as its view, so it exists
     * before afterCreate runs.
     */
    private ShopDetailPresenter mPresenter = new ShopDetailPresenter(this);

    /**
     * Written only by setShopInfo and read only in afterCreate, so setShopInfo has to be called
     * before the fragment is created for anything to be shown.
     */
    private ShopInfo mShopInfo;
    /**
     * Holds longitude at index 0 and latitude at index 1, both as text, until they are parsed for
     * the presenter.
     */
    private String[] mLonlat;
    private List<Recommend> recommendList = new ArrayList<>();
    private RecommendListAdapter adapter;

    /**
     * If no shop was stored beforehand, initData receives null and does nothing, so the details
     * block is not filled and no recommendation request is made.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mCity = ACache.get(getContext()).getAsString("cityMsg");
        initData(mShopInfo);
    }

    private void initData(ShopInfo shopinfo) {
        if (shopinfo != null) {
            // Classify 2 swaps two headings for different fixed text and hides the feature block;
            // any other value keeps the layout's own headings.
            if (shopinfo.getClassify() == 2) {
                tvShopintro.setText("酒店介绍");
                tvBusstupe.setText("酒店设施");
                llShopchara.setVisibility(View.GONE);
            }
            llShopdetail.setVisibility(View.VISIBLE);
            tvShopintroContent.setText(shopinfo.getInformation());
            tvBusstypeContent.setText(shopinfo.getCategory());
            tvBooknoteContent.setText(shopinfo.getBookings());
            // An empty or null feature gets a fixed placeholder instead of a blank line; the
            // activity text below is handled the same way.
            if (TextUtils.isEmpty(shopinfo.getFeature())) {
                tvTvShopcharaContent.setText("暂无内容");
            } else {
                tvTvShopcharaContent.setText(shopinfo.getFeature());
            }
            if (TextUtils.isEmpty(shopinfo.getActivity())) {
                tvActiveserviceContent.setText("暂无内容");
            } else {
                tvActiveserviceContent.setText(shopinfo.getActivity());
            }
            tvShopTel.setText(shopinfo.getPhone());
            tvShopTime.setText(shopinfo.getShophours());
            // Only the value 1 selects the first text; 0 or any other number gets the second. The
            // parking flag below follows the same rule.
            if (shopinfo.getIswifi() == 1) {
                tvShopIswifi.setText("提供免费WIFI");
            } else {
                tvShopIswifi.setText("暂无WIFI");
            }
            if (shopinfo.getIspark() == 1) {
                tvShopIspark.setText("免费停车");
            } else {
                tvShopIspark.setText("暂未提供停车服务");
            }
            // The location is split on commas, so "121.47,31.23" gives ["121.47", "31.23"]. A null
            // location uses the fixed pair below instead.
            String location = TimeUtils.getLocation();
            mLonlat = new String[2];
            if (location != null) {
                mLonlat = location.split(",");
            } else {
                mLonlat[0] = "116.397657";
                mLonlat[1] = "39.9087121";
            }

            // Both parts go through Double.parseDouble here, so each of the first two parts must
            // be numeric text.
            mPresenter.setRecommend(shopinfo.getId(), Double.parseDouble(mLonlat[0]), Double.parseDouble(mLonlat[1]), mCity, shopinfo.getClassify());
            // The image field is a comma-separated list, and each element is handed to the loader,
            // which fills llImages; an empty or null field skips the loading.
            if (!TextUtils.isEmpty(shopinfo.getDescimages())) {
                LoadImages2LayoutUtil.load(llImages, shopinfo.getDescimages().split(","));
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_detail;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadSuccess() {

    }

    @Override
    public void showLoadFail(String msg) {

    }


    /**
     * Only stores the shop; rendering happens later, when afterCreate passes it to initData.
     */
    @Override
    public void setShopInfo(ShopInfo shopinfo) {
        mShopInfo = shopinfo;

    }

    @Override
    public void setRecommendList(List<Recommend> recommenDatas) {
        // The reply is ignored when the fragment has no activity or its activity is finishing, so
        // views are not updated for a screen that is going away.
        if (getActivity() != null) {
            if (getActivity().isFinishing()) {

            } else {
                // An empty list hides the whole recommendation block; a non-empty list shows it
                // and replaces the stored list.
                if (recommenDatas.size() != 0) {
                    llRecommend.setVisibility(View.VISIBLE);
                    recommendList = recommenDatas;

                    initRecycle(recommendList);
                } else {
                    llRecommend.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sets up a vertical grid with two columns, adds the spacing decoration and attaches a new
     * adapter built on the given list, which the click handler below also reads.
     */
    private void initRecycle(final List<Recommend> list) {

        rvRecommend.setLayoutManager(new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false));
        rvRecommend.addItemDecoration(new SpacesItemDecoration(25));
        adapter = new RecommendListAdapter(list);
        rvRecommend.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Role id 6 opens the item's web address titled with its name; any other role
                // opens the shop page with the item's id and its role id passed as text.
                if (list.get(position).getRoleid() == 6) {
                    //网页
                    JSWebActivity.show(getContext(), list.get(position).getName(), list.get(position).getShop_murl());
                } else {
                    //商家
                    MainBusinessActivity.showMainBusiness(getActivity(), list.get(position).getId(), String.valueOf(list.get(position).getRoleid()));
                }
            }
        });
    }

    /**
     * Gives every grid cell fixed padding on its right and bottom; with 25 each cell is offset 25
     * pixels right and 25 pixels down.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The chained assignment gives right and bottom the same value, while left and top
            // keep whatever the base call left in outRect.
            outRect.right = outRect.bottom = space;
        }
    }


}
