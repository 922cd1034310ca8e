/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and drives page-numbered loading through an
 * OnPageLoadListener. A pull-down calls onLoad with the first page and isRefresh true. A load-more
 * request from the bound adapter calls onLoad with the page after the last one that delivered
 * rows. The listener fetches that page and passes it back through setLoadData, which replaces or
 * appends rows and records the page, then calls complete to stop both loading indicators.
 * setAdapter must run before setEnableLoadMore, which throws otherwise.
 */
package com.garnevel.administrator.dradatra.im.util.recycleview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnevel.administrator.dradatra.im.R;

import java.util.List;

/**
 * 带分页加载RecycleView，下拉刷新
 * <li>本控件默认组合Util.widget_recycle_page</li>
 * <li>本控件默认使用线性布局</li>
 * 如果只需要下拉刷新，请调用setEnableLoadMore(false)
 */
public class RecycleViewPageLayout extends LinearLayout implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "RecycleViewPageLayout";
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwiperefreshlayout;
    private KBaseAdapter mAdapter;
    /**
     * Page number that counts as the start: a refresh always requests it, and data for it replaces
     * the list. setAdapter overwrites the default of 1.
     */
    private int mFirstPage = 1;
    /**
     * Last page that returned rows, and load-more asks for the one after it. With first page 1,
     * once pages 1 and 2 have delivered rows this is 2, so the next request is for page 3.
     */
    private int mPage = 1;
    private OnPageLoadListener mOnPageloadListener;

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
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwiperefreshlayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        // Pull-down refresh is on from construction, with this view registered as its listener.
        setEnableRefresh(true);
    }

    /**
     * 设置LayoutManager，本类默认使用LinearLayoutManager
     */
    public RecycleViewPageLayout setLayoutManager(RecyclerView.LayoutManager layout) {
        mRecyclerView.setLayoutManager(layout);
        return this;
    }

    /**
     * 设置item分割线
     */
    public RecycleViewPageLayout addItemDecoration(RecyclerView.ItemDecoration decor) {
        mRecyclerView.addItemDecoration(decor);
        return this;
    }


    /**
     * 设置adapter，这里请注意，如果自己使用了setAdapter()方法，请不要调用
     */
    public RecycleViewPageLayout setAdapter(int firstPage, KBaseAdapter adapter, OnPageLoadListener onPageloadListener, boolean enableLoadMore) {
        mAdapter = adapter;
        mAdapter.bindToRecyclerView(mRecyclerView);
        this.mOnPageloadListener = onPageloadListener;
        mFirstPage = firstPage;
        // Binding an adapter starts paging over, so the next load-more asks for firstPage + 1.
        mPage = mFirstPage;
        // Passing false leaves the adapter's own load-more setting as it is.
        if (enableLoadMore) {
            setEnableLoadMore(true);
        }

        return this;
    }

    /**
     * 设置是否支持下拉刷新，在本框架中默认是支持下拉刷新的
     */
    public RecycleViewPageLayout setEnableRefresh(boolean enable) {
        mSwiperefreshlayout.setEnabled(enable);
        if (enable) {
            mSwiperefreshlayout.setOnRefreshListener(this);
        }
        return this;
    }

    /**
     * 设置是否支持上拉加载更多，在本框架中默认是不支持加载更多的
     */
    public RecycleViewPageLayout setEnableLoadMore(boolean enable) {
        if (mAdapter == null) {
            throw new IllegalStateException("请先setAdapter方法");
        }
        mAdapter.setEnableLoadMore(enable);
        // Disabling also drops the listener, so onLoadMoreRequested is no longer reached.
        mAdapter.setOnLoadMoreListener(enable ? this : null, mRecyclerView);
        return this;
    }


    public KBaseAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        if (!mSwiperefreshlayout.isRefreshing()) {
            //在没有刷新的状态下，显示刷新动画
            mSwiperefreshlayout.setRefreshing(true);
        }
        if (mOnPageloadListener != null) {
            mOnPageloadListener.onLoad(mFirstPage, true);
        }
    }

    /**
     * 加载更多回调
     */
    @Override
    public void onLoadMoreRequested() {
        if (mOnPageloadListener != null) {
            mOnPageloadListener.onLoad(mPage + 1, false);
        }
    }


    /**
     * 停止刷新和加载更多的动画
     */
    public void complete() {
        // Must be called after each onLoad finishes, whether or not it got data, or the spinner
        // and the adapter's loading state stay on.
        if (mSwiperefreshlayout.isRefreshing()) {
            mSwiperefreshlayout.setRefreshing(false);
        }

        if (mAdapter != null && mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 当前是否使用加载中，包括刷新和加载更多
     */
    public boolean isLoading() {
        if (mSwiperefreshlayout.isRefreshing() || (mAdapter != null && mAdapter.isLoading())) {
            return true;
        }
        return false;
    }

    /**
     * 设置需要的数据，用于回调之后的刷新
     *
     * @param page 分页
     * @param data 数据集合，为null或空表示已经加载了所有的数据
     */
    public void setLoadData(int page, List data) {
        setLoadData(page, false, data);
    }

    public void setLoadData(int page, boolean isEnd, List data) {
        if (mAdapter == null) {
            return;
        }

        // Null or empty data ends paging. On the first page the list is also replaced, which
        // leaves it empty. mPage is not changed here.
        if (data == null || data.size() == 0) {
            mAdapter.loadMoreEnd();
            if (page == mFirstPage) {
                mAdapter.setNewData(data);
            }
            return;
        }
        this.mPage = page;
        // For example, with first page 1, page 3 holding ten rows sets mPage to 3 and appends the
        // ten rows after the existing ones.
        if (page == mFirstPage) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }

        // isEnd lets a page that still has rows also mark itself as the last one, so no further
        // load-more is requested.
        if (isEnd) {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * 开始加载数据时候的回调
     */
    public interface OnPageLoadListener {
        /**
         * page is the number to fetch; isRefresh is true only for pull-down refresh, whose results
         * replace the list.
         */
        void onLoad(int page, boolean isRefresh);
    }

}
