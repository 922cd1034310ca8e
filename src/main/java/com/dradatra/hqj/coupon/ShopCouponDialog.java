/*
 * A bottom dialog that lists a merchant's coupons page by page; tapping a child view of a row
 * claims that coupon. The constructor binds the views and calls initView, which builds the adapter
 * and listeners and starts the first load under the swipe spinner. load replaces or appends pages
 * and stores the page number only on success. It ends paging at the server total and sets the
 * empty view on a zero total, a failure or an error. A claim redraws the row as unused instead of
 * removing it.
 */
package com.dradatra.hqj.coupon;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.dialog.BottomDialog;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.custom.SwipeRefreshRecycleLayout;

public class ShopCouponDialog extends BottomDialog implements BaseQuickAdapter.RequestLoadMoreListener {

    SwipeRefreshRecycleLayout swipeRefreshRecycleLayout;
    CouponAdapter mAdapter;
    private String merchantId;
    private int    page = 1;
    private ProgressDialog loadingDialog;

    public ShopCouponDialog(Context context, String merchantId) {
        super(context);
        this.merchantId = merchantId;
        setContentView(R.layout.dialog_shop_couponlist);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getContext());
            loadingDialog.setMessage("数据加载中...");
            loadingDialog.setIndeterminate(true);
            loadingDialog.setCancelable(false);
        }
        // Uses CouponAdapter's one-argument constructor, unlike the other lists, which pass a
        // mode.
        mAdapter = new CouponAdapter(getContext());

        swipeRefreshRecycleLayout.setAdapter(mAdapter, this);
        swipeRefreshRecycleLayout.setOnRefreshListener(onRefreshListener);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Api.addReceive(mAdapter.getItem(position).getId(), new JfObserver<Void>() {
                @Override
                public void onSuccess(Void result) {

                    ToastUtil.showLong("领取成功");
                    // The row stays in the list and is redrawn with its new state. For example,
                    // claiming row 2 calls setCurstateUnused on that item and refreshes only
                    // position 2.
                    mAdapter.getItem(position).setCurstateUnused();
                    mAdapter.notifyItemChanged(position);
                }
            });
        });

        refresh();
    }

    public void onViewClicked() {
        ShopCouponDialog.this.dismiss();
    }

    public void refresh() {
        // The first load shows the swipe spinner, and onComplete hides it.
        swipeRefreshRecycleLayout.setRefreshing(true);
        load(1);
    }

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        load(1);
    };

    @Override
    public void onLoadMoreRequested() {
        load(page + 1);
    }

    private void load(int page) {
        Api.getCouponByMerchant(merchantId,page, new JfObserver<CouponListData>() {
            @Override
            public void onSuccess(CouponListData data) {
                // The page is stored only on success, so after page 3 fails the next load-more
                // asks for page 3 again.
                ShopCouponDialog.this.page = page;
                // A total of 0 clears the list, shows the empty view and ends paging.
                if (data.getTotal() == 0){
                    mAdapter.setNewData(null);
                    noDataExit();
                    mAdapter.loadMoreEnd();
                    return;
                }
                if (data.getListData() == null || data.getListData().size() == 0) {
                    ToastUtil.showLong("无更多数据");
                    mAdapter.loadMoreEnd();
                } else {
                    if (page == 1) {
                        mAdapter.setNewData(data.getListData());
                    } else {
                        mAdapter.addData(data.getListData());
                    }
                }
                // Paging ends once the adapter holds at least the server total, for example 20
                // items against a total of 20.
                if (mAdapter.getData().size() >= data.getTotal()) {
                    mAdapter.loadMoreEnd();
                }

            }

            @Override
            public void onFail(int errorCode, String error) {
                super.onFail(errorCode, error);
                noDataExit();
            }

            //暂无优惠券
            private void noDataExit() {
                mAdapter.setEmptyView(R.layout.layout_empty_view);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                noDataExit();
            }

            @Override
            public void onComplete() {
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
        });
    }
}
