/*
 * Combines a swipe-to-refresh container and a RecyclerView into one paged list widget. A pull-down
 * refresh asks the OnPageLoadListener for the first page, and the adapter's load-more callback
 * asks for the page after the last one stored. The caller fetches the data, hands it back through
 * setLoadData, and then calls complete to stop whichever indicator is running. setAdapter must
 * come before setEnableLoadMore, because load more lives on the adapter and setAdapter also resets
 * the page counter.
 */
package com.dradatra.hqj.util.recycleview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;

import java.util.List;

public class RecycleViewPageLayout extends LinearLayout implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "RecycleViewPageLayout";

    private OnPageLoadListener mOnPageloadListener;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwiperefreshlayout;
    private KBaseAdapter mAdapter;
    /**
     * Page number the data source treats as first; setLoadData compares against it to decide
     * between replacing and appending.
     */
    private int mFirstPage = 1;
    /**
     * Last page that returned non-empty data; load more requests mPage + 1.
     */
    private int mPage = 1;

    public RecycleViewPageLayout(Context context) {
        super(context);
        initView();
    }

    public RecycleViewPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecycleViewPageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_recycle_page, this);
        mRecyclerView = findViewById(R.id.recyclerView);
        mSwiperefreshlayout = findViewById(R.id.swiperefreshlayout);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Refresh starts enabled, so the widget answers a pull-down even before any adapter is
        // set.
        setEnableRefresh(true);
    }


    public RecycleViewPageLayout setLayoutManager(RecyclerView.LayoutManager layout) {
        mRecyclerView.setLayoutManager(layout);
        return this;
    }

    public RecycleViewPageLayout addItemDecoration(RecyclerView.ItemDecoration decor) {
        mRecyclerView.addItemDecoration(decor);
        return this;
    }

    public RecycleViewPageLayout setAdapter(int mFirstPage, KBaseAdapter adapter, OnPageLoadListener loadListener, boolean enableLoadMore) {

        mAdapter = adapter;
        mAdapter.bindToRecyclerView(mRecyclerView);
        mOnPageloadListener = loadListener;
        this.mFirstPage = mFirstPage;
        // Resets the counter so the first load more after binding asks for mFirstPage + 1, e.g. 2
        // when the first page is 1.
        this.mPage = this.mFirstPage;
        // Passing false leaves the adapter's load-more setting as it is rather than turning it
        // off.
        if (enableLoadMore) {
            setEnableLoadMore(true);
        }
        return this;
    }


    public RecycleViewPageLayout setEnableRefresh(boolean isEnable) {
        mSwiperefreshlayout.setEnabled(isEnable);
        if (isEnable) {
            // The listener is only attached here; disabling just blocks the gesture and keeps any
            // listener already set.
            mSwiperefreshlayout.setOnRefreshListener(this);
        }
        return this;
    }

    public RecycleViewPageLayout setEnableLoadMore(boolean isEnable) {
        if (mAdapter == null) {
            // Load more is configured on the adapter, so calling this before setAdapter fails.
            throw new IllegalStateException("请先setAdapter方法");
        } else {
            mAdapter.setEnableLoadMore(isEnable);
            mAdapter.setOnLoadMoreListener(isEnable ? RecycleViewPageLayout.this : null, mRecyclerView);
        }
        return this;
    }

    public KBaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onRefresh() {
        // Shows the spinner when a refresh is started from code rather than by a swipe.
        if (!mSwiperefreshlayout.isRefreshing()) {
            mSwiperefreshlayout.setRefreshing(true);
        }
        if (mOnPageloadListener != null) {
            mOnPageloadListener.onLoad(this.mFirstPage, true);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (mOnPageloadListener != null) {
            // The counter is not advanced here; it moves only when setLoadData receives data, so a
            // request that brings nothing back is retried with the same number.
            mOnPageloadListener.onLoad(this.mPage + 1, false);
        }
    }


    /**
     * 数据加载完毕后调用刷新界面（不论是否有数据 需要调用此方法）
     **/
    public void complete() {
        // Both indicators are checked because either a refresh or a load more may be the pending
        // request.
        if (mSwiperefreshlayout.isRefreshing()) {
            mSwiperefreshlayout.setRefreshing(false);
        }
        if (mAdapter != null && mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
    }

    public boolean isLoading() {
        if (mSwiperefreshlayout.isRefreshing() || (mAdapter != null && mAdapter.isLoading())) {
            return true;
        }
        return false;
    }

    /**
     * 设置当前数据
     **/
    public void setLoadData(int currPage, List listData) {
        setLoadData(currPage, false, listData);
    }

    /**
     * 设置当前数据
     **/
    public void setLoadData(int currPage, boolean isEnd, List listData) {
        if (mAdapter == null) {
            return;
        }
        // A null or empty page ends load more; on the first page it also clears the list, and
        // mPage stays where it was.
        if (listData == null || listData.size() == 0) {
            mAdapter.loadMoreEnd();
            if (currPage == mFirstPage) {
                mAdapter.setNewData(listData);
            }
            return;
        }
        this.mPage = currPage;
        // The first page replaces the list, e.g. after a refresh; any other page is appended.
        if (currPage == mFirstPage)
            mAdapter.setNewData(listData);
        else {
            mAdapter.addData(listData);
        }
        // isEnd lets a caller stop load more even when the last page still held items.
        if (isEnd) {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * 加载回调
     */
    public interface OnPageLoadListener {
        /**
         * isFirstPage is true only for requests that come from a refresh.
         */
        void onLoad(final int currPage, final boolean isFirstPage);
    }

}
