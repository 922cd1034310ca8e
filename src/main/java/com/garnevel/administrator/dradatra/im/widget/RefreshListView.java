/*
 * Combines a SwipeRefreshLayout around a ListView with load-more triggered by scrolling, and
 * reports both through a RefreshListViewListener. A pull-down calls onRefresh. A footer container
 * holds an optional loading view and an optional no-more view. The scroll listener records whether
 * the last item is visible. When scrolling changes state at the bottom with load-more enabled and
 * nothing pending, it sets isLoading, shows the loading view and calls onLoad. The caller then
 * calls complete to clear the spinner and isLoading, and calls setLoadMore(false) once every page
 * is in, which reveals the no-more view.
 */
package com.garnevel.administrator.dradatra.im.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.garnevel.administrator.dradatra.im.R;

/**
 * 带下拉刷新、上拉加载更多的ListView控件，下拉刷新的View使用官方的SwipeRefreshLayout控件
 */
public class RefreshListView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener {


    private SwipeRefreshLayout swiperefreshlayout;
    private ListView listView;
    private LinearLayout footView;
    private View loadMoreView;
    private View noMoreView;

    private ListAdapter adapter;
    private LayoutInflater mInflater;

    /**
     * The counts include header and footer views. With first visible item 5 and 10 visible,
     * lastIndex is 15, and with 15 items in total the list is at its bottom.
     */
    private int lastIndex;//滚动的时候的最后一个item索引
    private int totalCount;//ListView的item总数
    /**
     * Stays true from the scroll trigger until complete, so further scrolling at the bottom does
     * not call onLoad again.
     */
    private boolean isLoading;//是否正在加载更多
    private boolean loadMore = false;//是否支持加载更多
    private RefreshListViewListener listener;
    public RefreshListView(Context context) {
        super(context);
        init();
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        mInflater.inflate(R.layout.refresh_listview, this);
        listView = (ListView) findViewById(R.id.listView);
        swiperefreshlayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        swiperefreshlayout.setOnRefreshListener(this);
        // The footer container is added to the ListView only here. The loading and no-more views
        // are later added to it and removed from it, and it counts as one item in totalCount.
        footView = new LinearLayout(getContext());
        footView.setOrientation(LinearLayout.VERTICAL);
        listView.addFooterView(footView);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                //记录最后一个item
                lastIndex = firstVisibleItem + visibleItemCount;
                totalCount = totalItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Nothing happens at the bottom unless a loading view was set or setLoadMore(true)
                // was called.
                if (!loadMore) {
                    return;
                }
                //没有正在加载数据, 并已经到了底部，则加载更多
                if (lastIndex == totalCount && !isLoading) {
                    // Set before onLoad runs, so a listener that calls complete inside onLoad
                    // still clears it.
                    isLoading = true;

                    if (loadMoreView != null) {
                        loadMoreView.setVisibility(View.VISIBLE);
                        listView.setSelection(listView.getBottom());
                    }

                    if (listener != null) {
                        listener.onLoad();
                    }
                }
            }
        });

    }

    /**
     * 设置分割线
     */
    public void setDivider(Drawable divider) {
        listView.setDivider(divider);
    }

    /**
     * 设置分割线的高度
     */
    public void setDividerHeight(int height) {
        listView.setDividerHeight(height);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * 停止加载动画
     */
    public void complete() {
        if (swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
        }
        // The loading view is hidden only when a load was pending; the refresh spinner is stopped
        // separately.
        if (isLoading) {
            isLoading = false;
            if (loadMoreView != null) {
                loadMoreView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 启动刷新动画
     */
    public void refreshing() {
        swiperefreshlayout.setRefreshing(true);
    }

    /**
     * 启动刷新动画
     *
     * @param notify 是否回调
     */
    public void refreshing(boolean notify) {
        // setRefreshing does not invoke OnRefreshListener, so this overload calls the listener
        // itself when notify is true, while refreshing() only shows the spinner.
        swiperefreshlayout.setRefreshing(true);

        if (notify) {
            if (listener != null) {
                listener.onRefresh();
            }
        }
    }

    /**
     * 设置加载更多的View显示
     */
    public void setLoadMoreView(int layoutRes) {
        loadMoreView = mInflater.inflate(layoutRes, null);
        setLoadMoreView(loadMoreView);
    }

    /**
     * A non-null view turns load-more on and is added to the footer hidden; null turns it off and
     * removes the current view.
     */
    public void setLoadMoreView(View loadMoreView) {
        if (loadMoreView != null) {
            loadMore = true;
            this.loadMoreView = loadMoreView;
            this.loadMoreView.setVisibility(View.GONE);
            footView.addView(loadMoreView);
        } else {
            loadMore = false;
            footView.removeView(this.loadMoreView);
            this.loadMoreView = null;
        }
    }

    public void setNoMoreView(int layoutRes) {
        noMoreView = mInflater.inflate(layoutRes, null);
        setNoMoreView(noMoreView);
    }

    /**
     * Unlike the loading view, setting this does not change loadMore; the view stays hidden until
     * setLoadMore(false).
     */
    public void setNoMoreView(View noMoreView) {
        if (noMoreView != null) {
            this.noMoreView = noMoreView;
            this.noMoreView.setVisibility(View.GONE);
            footView.addView(noMoreView);
        } else {
            footView.removeView(this.noMoreView);
            this.noMoreView = null;
        }
    }

    /**
     * 设置是否加载更多，true：加载更多，false:已经加载完毕
     */
    public void setLoadMore(boolean loadMore) {
        // Passing false reads adapter.getCount, so setAdapter must have been called first. The
        // no-more view appears only when the adapter has rows, so an empty list does not show it.
        this.loadMore = loadMore;

        if (this.loadMore) {
            //隐藏没有更多数据的图标
            if (noMoreView != null) {
                noMoreView.setVisibility(View.GONE);
            }
        } else {
            //全部加载完毕了，并且有数据
            if (adapter.getCount() > 0) {
                //显示没有了更多数据的图标
                if (noMoreView != null) {
                    noMoreView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The plain adapter is kept because ListView wraps adapters when it has header or footer
     * views; getAdapter and setLoadMore use this reference.
     */
    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
        this.adapter = adapter;
    }

    public void addHeaderView(View view) {
        listView.addHeaderView(view);
    }

    public ListAdapter getAdapter() {
        return this.adapter;
    }

    public void setListener(RefreshListViewListener refreshListener) {
        this.listener = refreshListener;
    }

    @Override
    public void onRefresh() {
        Log.e("tag", "onRefresh");
        if (listener != null) {
            listener.onRefresh();
        }
    }


    public interface RefreshListViewListener {
        /**
         * 刷新回调
         */
        public void onRefresh();

        /**
         * 加载更多回调
         */
        public void onLoad();
    }
    public void setColorSchemeColors(int... colors){
        swiperefreshlayout.setColorSchemeColors(colors);
    }

    /**
     * Exposes the inner ListView for settings not wrapped here; replacing its scroll listener
     * would stop load-more.
     */
    public ListView getListView(){
        return listView;
    }

}
