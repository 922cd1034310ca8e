/*
 * Loads consumption records page by page into a ConsumerAdapter inside a swipe-refresh list. The
 * type argument picks the request: 1 loads the AA list, 2 the shop deduction list, and any other
 * value the normal list. Each resume, swipe or refresh calls load(1), and load-more asks for one
 * page past the page field. Each observer keeps the page it was made for, so its response
 * replaces, appends or steps back that page.
 */
package com.dradatra.hqj.view.acti.deduction;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.base.LazyLoadFragment;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.custom.SwipeRefreshRecycleLayout;

import java.util.ArrayList;

public class ConsumerListFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String KEY_TYPE = "type";
    private static final int PAGE_SIZE = 15;
    SwipeRefreshRecycleLayout swipeRefreshRecycleLayout;
    private int type;
    /**
     * Last requested page. load sets it before each request; a failed load-more steps it back.
     */
    private int page = 1;
    private ConsumerAdapter mAdapter;

    public static ConsumerListFragment getInstances(int type) {
        ConsumerListFragment fragment = new ConsumerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must run before the first refresh, because refresh and the observers use mAdapter and
     * swipeRefreshRecycleLayout.
     */
    @Override
    protected void init() {
        if (getArguments() != null) {
            type = getArguments().getInt(KEY_TYPE);
        }
        mAdapter = new ConsumerAdapter();
        // This fragment is passed as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        swipeRefreshRecycleLayout.setAdapter(mAdapter, this);
        swipeRefreshRecycleLayout.setOnRefreshListener(onRefreshListener);
        mAdapter.setEmptyView(R.layout.layout_empty_view);
    }

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            load(1);
        }
    };

    public void refresh() {
        // Shows the spinner here because a refresh started in code does not come from a swipe. The
        // observer's onComplete hides it again.
        swipeRefreshRecycleLayout.setRefreshing(true);
        load(1);
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, after page 2 has loaded the field is 2, so this requests page 3.
        int page = this.page + 1;
        load(page);
    }

    private void load(int page) {
        // Set before the request, so the observers and stepBack can compare against the page in
        // flight.
        this.page = page;
        switch (type) {
            // Although default is listed first, it only catches types other than 1 and 2,
            // including 0.
            default:
                loadNormalList(page);
                break;
            case 1:
                loadAAList(page);
                break;
            case 2:
                loadYXShopDeductionList(page);
                break;
        }
    }

    private void loadAAList(int page) {
        Api.aaDeductionConsumerList(ToolUser.getUserId(), page, new JfObserver<ArrayList<ConsumerItem>>() {
            @Override
            public void onSuccess(ArrayList<ConsumerItem> data) {
                // This list has no total, so its end is known only when a page comes back empty.
                // On page 1 an empty result also clears the old rows.
                if (data == null || data.size() == 0) {
                    mAdapter.loadMoreEnd();
                    if (page == 1) {
                        mAdapter.setNewData(null);
                    }
                } else {
                    if (page == 1) {
                        mAdapter.setNewData(data);
                    } else {
                        mAdapter.addData(data);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                super.onFail(errorCode, msg);
                stepBack(page);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                stepBack(page);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Clears whichever spinner is running, the load-more one or the refresh one.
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
     * Steps the page back after a failed load-more, unless a newer request has moved it on.
     */
    private void stepBack(int page) {
        // For example, load-more sets the field to 3 and fails, leaving 2, so the next load-more
        // asks for 3 again. If a refresh has since set it to 1, it stays 1. Page 1 is never
        // stepped back.
        if (page > 1 && this.page == page) {
            this.page = page - 1;
        }
    }

    private CommonObserver getCommonObserver() {
        // Copied now, right after load set it, so a later load cannot change which page this
        // response fills.
        final int page = this.page;
        return new CommonObserver<ConsumerListData>() {
            @Override
            public void onSuccess(ConsumerListData data) {
                // With total 0 it ends load-more, clears the list on page 1 and returns.
                if (data.getTotal() == 0) {
                    mAdapter.loadMoreEnd();
                    if (page == 1) {
                        mAdapter.setNewData(null);
                    }
                    return;
                }
                if (data.getListData() == null || data.getListData().size() == 0) {
                    ToastUtil.showLong("无更多数据");
                    mAdapter.loadMoreEnd();
                    // page here is the value the field had when this request was made.
                    if (page == 1) {
                        mAdapter.setNewData(null);
                    }
                } else {
                    if (page == 1) {
                        mAdapter.setNewData(data.getListData());
                    } else {
                        mAdapter.addData(data.getListData());
                    }
                }

                // For example, with total 20 and 15 rows per page, page 1 leaves 15 rows and
                // load-more continues. Page 2 adds 5, reaching 20, and load-more ends.
                if (mAdapter.getData().size() >= data.getTotal()) {
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                super.onFail(errorCode, msg);
                stepBack(page);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                stepBack(page);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mAdapter.isLoading()) {
                    mAdapter.loadMoreComplete();
                }
                if (swipeRefreshRecycleLayout.isRefreshing()) {
                    swipeRefreshRecycleLayout.setRefreshing(false);
                }
            }
        };
    }

    private void loadNormalList(int page) {
        Api.deductionConsumerList(ToolUser.getUserId(), page, getCommonObserver());
    }

    private void loadYXShopDeductionList(int page) {
        Api.yxShopDeductionList(ToolUser.getUserId(), page, getCommonObserver());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so returning to the screen shows fresh data;
        // lazyLoad stays empty.
        refresh();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_deduction_consumer_list;
    }

    @Override
    protected void lazyLoad() {
    }
}
