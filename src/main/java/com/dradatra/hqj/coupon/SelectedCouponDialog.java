/*
 * A bottom dialog that lists the user's coupons for a given merchant, price and goods, lets one be
 * chosen, and returns the choice through SelectedCouponDialogListener. The constructor binds the
 * views, shows the confirm button and stores the default selection, then initView starts the first
 * load. load fills a CouponAdapter in mode 2, preselects the default coupon when page 1 arrives,
 * and stops paging once every item is present. Confirm passes the adapter's selected item to the
 * listener and closes the dialog.
 */
package com.dradatra.hqj.coupon;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.dialog.BottomDialog;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.custom.SwipeRefreshRecycleLayout;

public class SelectedCouponDialog extends BottomDialog implements BaseQuickAdapter.RequestLoadMoreListener {

    SwipeRefreshRecycleLayout swipeRefreshRecycleLayout;
    TextView                  tvConfim;
    private CouponAdapter                  mAdapter;
    private int                            page              = 1;
    private String                         merchantId;
    private double                         price;
    private String                         goods             = "";
    private SelectedCouponDialogListener   selectedListener;
    private ProgressDialog                 loadingDialog;

    /**
     * The page-1 handler in load reads this id to preselect a coupon.
     */
    private long                           mDefaultSelectId;

    public SelectedCouponDialog(Context context,String merchantId, double price, String goods,long defaultSelectId
            ,SelectedCouponDialogListener selectedListener) {
        super(context);
        this.merchantId = merchantId;
        this.price = price;
        this.goods = goods;
        this.selectedListener = selectedListener;
        setContentView(R.layout.dialog_shop_couponlist);
        ButterKnife.bind(this);
        tvConfim.setVisibility(View.VISIBLE);

        this.mDefaultSelectId = defaultSelectId;

        initView();
    }

    private void initView() {

        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getContext());
            loadingDialog.setMessage("数据加载中...");
            loadingDialog.setIndeterminate(true);
            loadingDialog.setCancelable(false);
        }
        mAdapter = new CouponAdapter(getContext(), 2);

        swipeRefreshRecycleLayout.setAdapter(mAdapter, this);
        swipeRefreshRecycleLayout.setOnRefreshListener(onRefreshListener);

        refresh();
    }

    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_close:
                SelectedCouponDialog.this.dismiss();
                break;
            case R.id.tv_confim:
                if (selectedListener != null) {
                    // onSelected receives whatever getSelectItem returns, and the dialog closes
                    // even when no listener is set.
                    selectedListener.onSelected(mAdapter.getSelectItem());
                }
                SelectedCouponDialog.this.dismiss();
                break;
        }
    }

    public void refresh() {
        // The first load shows the swipe spinner, and onComplete turns it off.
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
        // The page is recorded when the request starts, not when it succeeds. For example,
        // load-more from page 2 sets page to 3 before any reply.
        this.page = page;

        Api.getUserCouponByPrice(merchantId, price, goods, page, new JfObserver<CouponListData>() {
            @Override
            public void onSuccess(CouponListData data) {
                // A total of 0 notifies the listener and returns; the empty view is set only on error code 10015.
                if (data.getTotal() == 0) {
                    if (selectedListener != null) {
                        selectedListener.hasNoCoupons();
                    }
                    return;
                }
                if (data.getListData() == null || data.getListData().size() == 0) {
                    ToastUtil.showLong("无更多数据");
                    // Disabling load-more here stops the adapter from asking for further pages.
                    mAdapter.setEnableLoadMore(false);
                } else {

                    if (page == 1) {
                        mAdapter.setNewData(data.getListData());
                        // The default selection is applied again on every page-1 load, including a
                        // swipe refresh, but not when later pages are appended.
                        mAdapter.setSelectItem(mDefaultSelectId);
                    } else {
                        mAdapter.addData(data.getListData());
                    }
                }
                // For example, with a total of 12 and 12 items in the adapter, paging is both
                // ended and disabled.
                if (mAdapter.getData().size() >= data.getTotal()) {
                    mAdapter.loadMoreEnd();
                    mAdapter.setEnableLoadMore(false);
                }

            }

            @Override
            public void onFail(int errorCode, String error) {
                super.onFail(errorCode, error);

                // Other failure codes leave the list as it was.
                if (errorCode == 10015) {
                    mAdapter.setEmptyView(R.layout.layout_empty_view);
                }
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


    /**
     * hasNoCoupons runs on every load whose total is 0, and the dialog stays open afterwards.
     */
    public interface SelectedCouponDialogListener {//选择优惠券回调监听

         void onSelected(CouponItem selected);

        void hasNoCoupons();//没优惠券时的回调
    }

}
