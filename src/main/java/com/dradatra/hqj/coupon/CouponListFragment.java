/*
 * Shows one paged list of coupons in a fragment, and the type passed to getInstances picks the
 * server query. init builds the loading dialog, the adapter and the listeners, and refresh relies
 * on that dialog already existing; lazyLoad then fetches page 1. The first load, pull-to-refresh
 * and load-more all go through load. Its observer replaces or appends items, ends paging once the
 * list reaches the server total, and resets every progress indicator when the request completes.
 * Tapping a child view of a coupon row either claims the coupon or opens the merchant or shop
 * category where it can be used.
 */
package com.dradatra.hqj.coupon;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.base.LazyLoadFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.shop.ShopClassifyListActivity;
import com.dradatra.hqj.view.custom.SwipeRefreshRecycleLayout;

public class CouponListFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * These four constants select the endpoint in load. TYPE_UNUSED also switches the adapter mode
     * passed to CouponAdapter.
     */
    public static final int TYPE_PLATFORM_UNCLAIMED = 0;//平台待领取
    public static final int TYPE_UNUSED             = 1;//未使用
    public static final int TYPE_USED               = 2;//已使用
    public static final int TYPE_EXPIRED            = 3;//已过期
    private static final String KEY_TYPE = "type";
    SwipeRefreshRecycleLayout swipeRefreshRecycleLayout;
   CouponAdapter mAdapter;
    /**
     * Holds the last page that loaded successfully and starts at 1; load-more asks for page + 1.
     */
    private int                page       = 1;
    ProgressDialog loadingDialog;

    /**
     * Puts the type in the arguments bundle, where init reads it back.
     */
    public static CouponListFragment getInstances(int type) {

        CouponListFragment fragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_meeting_list;
    }

    @Override
    protected void lazyLoad() {
        refresh();
    }

    @Override
    protected void init() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage("数据加载中...");
            loadingDialog.setIndeterminate(true);
            loadingDialog.setCancelable(false);
        }
        if (getArguments() != null) {
            // With no arguments, type keeps its field default, TYPE_PLATFORM_UNCLAIMED.
            type = getArguments().getInt(KEY_TYPE);
        }
        // The adapter mode is 1 for unused coupons and 0 for every other type.
        mAdapter = new CouponAdapter(getContext(), type == TYPE_UNUSED ? 1 : 0);

        swipeRefreshRecycleLayout.setAdapter(mAdapter, this);
        swipeRefreshRecycleLayout.setOnRefreshListener(onRefreshListener);
        mAdapter.setEmptyView(R.layout.layout_empty_view);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CouponItem item = mAdapter.getItem(position);
            // A curstate of 0 is claimable. For example, tapping row 3 with curstate 0 calls
            // addReceive, and on success row 3 is removed from the list. States other than 0 and 1
            // do nothing.
            if (item.getCurstate() == 0) {
                loadingDialog.show();
                Api.addReceive(item.getId(), new JfObserver<Void>() {
                    @Override
                    public void onSuccess(Void s) {
                        ToastUtil.showLong("领取成功");
                        mAdapter.remove(position);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Closing the dialog here rather than in onSuccess ties it to the end of
                        // the request, not to its result.
                        loadingDialog.dismiss();
                    }
                });
            } else if (item.getCurstate() == 1) {
                // A coupon with a merchant id opens that merchant's page; otherwise the shop
                // category list opens by typeId.
                if (!TextUtils.isEmpty(item.getMerchantId())) {
                    MainBusinessActivity.showMainBusinessNoRole(getActivity(), item.getMerchantId());
                } else {
                    int typeId = 0;
                    // A typeId that is not a number, such as "abc", or is null, makes parsing
                    // throw, and the category list opens with typeId 0.
                    try {
                        typeId = Integer.parseInt(item.getTypeId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ShopClassifyListActivity.show(getContext(), typeId);
                }
            }


        });

    }


    /**
     * This is initialised with the instance, before any lifecycle call, and init overwrites it
     * from the arguments.
     */
    private int type = TYPE_PLATFORM_UNCLAIMED;

    /**
     * Unlike a swipe refresh, this also shows the blocking loading dialog, and the observer's
     * onComplete hides it.
     */
    public void refresh() {
        loadingDialog.show();
        load(1);
    }

    /**
     * A swipe refresh reloads page 1 without the dialog, because the layout's own spinner shows
     * progress.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        load(1);
    };

    @Override
    public void onLoadMoreRequested() {
        // For example, after pages 1 and 2 have loaded, page is 2, so this requests page 3.
        load(page + 1);
    }


    private void load(int page) {
        // The page is stored once the request succeeds, so a later load-more counts from the
        // last page that loaded.
        JfObserver observer = new JfObserver<CouponListData>() {
            @Override
            public void onSuccess(CouponListData data) {
                CouponListFragment.this.page = page;
                // A total of 0 clears the current items, sets the empty view and returns.
                if (data.getTotal() == 0) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(R.layout.layout_empty_view);
                    return;
                }
                // An empty page with a nonzero total shows a toast and ends paging without
                // changing the items.
                if (data.getListData() == null || data.getListData().size() == 0) {
                    ToastUtil.showLong("无更多数据");
                    mAdapter.loadMoreEnd();
                } else {
                    // Page 1 replaces the data, as on a refresh; later pages are appended.
                    if (page == 1) {
                        mAdapter.setNewData(data.getListData());
                    } else {
                        mAdapter.addData(data.getListData());
                    }
                }
                // For example, with a total of 25 and pages of 10 items, the adapter holds 25
                // items after page 3, and 25 >= 25 stops load-more.
                if (mAdapter.getData().size() >= data.getTotal()) {
                    mAdapter.loadMoreEnd();
                }

            }

            @Override
            public void onComplete() {
                // Each indicator is reset only if it is active, because the same observer serves
                // the first load, swipe refresh and load-more.
                super.onComplete();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (mAdapter.isLoading()) {
                    mAdapter.loadMoreComplete();
                }
                if (swipeRefreshRecycleLayout.isRefreshing()) {
                    swipeRefreshRecycleLayout.setRefreshing(false);
                }
            }
        };
        // A type outside the four constants sends no request, so the observer never runs.
        switch (type) {
            case TYPE_PLATFORM_UNCLAIMED:
                Api.getCouponByOngoing(page, observer);
                break;
            case TYPE_UNUSED:
                Api.getReceiveByCurstate(page, observer);
                break;
            case TYPE_USED:
                Api.getReceiveByUserList(page, observer);
                break;
            case TYPE_EXPIRED:
                Api.getReceiveByExpire(page, observer);
                break;
        }
    }
}
