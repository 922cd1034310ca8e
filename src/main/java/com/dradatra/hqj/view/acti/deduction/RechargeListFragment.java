/*
 * Shows one tab of recharge orders, fetched page by page from Api.deductionOrderList for the
 * current user and the type passed through getInstances. init builds the adapter and routes
 * pull-to-refresh and load-more into load. load replaces the list for page 1 and appends later
 * pages. onResume calls refresh, so the list reloads from page 1 each time the fragment resumes.
 * Tapping a child view of an item with state 0 opens PayTypeDialog.
 */
package com.dradatra.hqj.view.acti.deduction;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.base.LazyLoadFragment;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.custom.SwipeRefreshRecycleLayout;

/**
 * One list page of recharge orders for the given type. page holds the last page loaded,
 * starting at 1.
 */
public class RechargeListFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private final static String KEY_TYPE = "type";
    private final static int PAGE_SIZE = 15;
    /**
     * The generated ViewBinder assigns these in bind, so they cannot be private, and they are null
     * before binding.
     */
    SwipeRefreshRecycleLayout swipeRefreshRecycleLayout;
    LinearLayout llBottom;

    private int type;
    private RechargeAdapter mAdapter;
    private int page = 1;

    public static RechargeListFragment getInstances(int type) {
        RechargeListFragment recordFragment = new RechargeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        recordFragment.setArguments(bundle);
        return recordFragment;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            type = getArguments().getInt(KEY_TYPE);
        }

        // Type 0 hides the bottom bar and any other type shows it; a missing argument bundle
        // leaves type at 0.
        llBottom.setVisibility(type == 0 ? View.GONE : View.VISIBLE);

        mAdapter = new RechargeAdapter();
        //首先设置adapter
        swipeRefreshRecycleLayout.setAdapter(mAdapter, this);
        swipeRefreshRecycleLayout.setOnRefreshListener(onRefreshListener);
        mAdapter.setEmptyView(R.layout.layout_empty_view);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RechargeItem item = mAdapter.getItem(position);
            // Only items with state 0 open the payment dialog; a tap on an item in any other state
            // is ignored.
            if (item.state == 0) {
                showPayTypeDialog(item.id, item.price);
            }
        });
    }

    private void showPayTypeDialog(String id, double price) {
        // The completion callback casts the parent fragment to
        // RechargeListActivity.RechargeFragment and moves it to item 0, so this fragment must be
        // hosted as a child of that fragment.
        new PayTypeDialog(getActivity(), id, price, () -> {
            ((RechargeListActivity.RechargeFragment) getParentFragment()).setCurrentItem(0);
        }).show();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_deduction_recharge_list;
    }

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> load(1);

    public void refresh() {
        swipeRefreshRecycleLayout.setRefreshing(true);
        load(1);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after pages 1 and 2 have loaded, page is 2 and this asks for page 3. If that
        // request fails, page stays 2 and the next attempt asks for page 3 again.
        load(page + 1);
    }

    @Override
    protected void lazyLoad() {
    }

    private void load(final int page) {
        // The page is stored only once the request succeeds. The next load-more therefore asks for
        // the page after the last one loaded.
        Api.deductionOrderList(ToolUser.getUserId(), type, page, new CommonObserver<RechargeListData>() {
            @Override
            public void onSuccess(RechargeListData base) {
                RechargeListFragment.this.page = page;
                // A total of 0 clears the list and returns before the end-of-data check below.
                if (base.getTotal() == 0) {  //没有数据
                    mAdapter.setNewData(null);
                    return;
                } else {

                    // A nonzero total with an empty page turns off further load-more; on page 1
                    // the list is also cleared so the empty view shows.
                    if (base.getListData() == null || base.getListData().size() == 0) {  //数据列表为空
                        ToastUtil.showLong("无更多数据");
                        mAdapter.setEnableLoadMore(false);

                        if (page == 1) {
                            mAdapter.setNewData(null);
                        }
                    } else {
                        if (page == 1) {
                            mAdapter.setNewData(base.getListData());
                        } else {
                            mAdapter.addData(base.getListData());
                        }
                    }
                }

                // Example: a total of 20 with pages of 15 then 5 gives 20 items after page 2, so
                // load-more is marked ended and disabled.
                if (mAdapter.getData().size() >= base.getTotal()) {
                    mAdapter.loadMoreEnd();
                    mAdapter.setEnableLoadMore(false);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stops whichever indicator started this request, either the load-more footer or
                // the pull-to-refresh spinner.
                if (mAdapter.isLoading()) {
                    mAdapter.loadMoreComplete();
                }

                if (swipeRefreshRecycleLayout.isRefreshing()) {
                    swipeRefreshRecycleLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("setUserVisibleHint", "type=" + type + " isInit=" + isInit + " getUserVisibleHint()=" + getUserVisibleHint());
    }

    public void onViewClicked() {
        RechargeActivity.show(getContext());
    }
}
