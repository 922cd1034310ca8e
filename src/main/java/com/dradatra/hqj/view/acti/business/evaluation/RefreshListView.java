/*
 * A compound view: a ListView inside a SwipeRefreshLayout, with a footer that can hold a load-more
 * view and a no-more view. A swipe gesture calls the listener's onRefresh. Scrolling to the bottom
 * while loadMore is on calls its onLoad. The isLoading flag blocks repeated onLoad calls until the
 * owner calls complete. setLoadMore(false) hides loading and can show the no-more view.
 */
package com.dradatra.hqj.view.acti.business.evaluation;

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

import butterknife.ButterKnife;

import com.dradatra.R;

public class RefreshListView extends RelativeLayout
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Package-private so the generated ViewBinder can assign them in init.
     */
    ListView listView;
    SwipeRefreshLayout swiperefreshlayout;

    private LayoutInflater mInflater;
    private View loadMoreView;
    private LinearLayout footView;
    private ListAdapter adapter;
    /**
     * Set when onLoad fires and cleared only by complete. It stops a second onLoad while a page is
     * still loading.
     */
    private boolean isLoading;
    private boolean loadMore = false;
    private View noMoreView;
    private RefreshListViewListener listener;
    /**
     * Index just past the last visible row, and the total row count including the footer. Both are
     * updated on every scroll and compared when scrolling stops.
     */
    private int lastIndex;
    private int totalCount;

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
        mInflater.inflate(R.layout.widget_refresh_listview, this);
        // Binding must follow inflation, because the views are looked up inside this layout.
        ButterKnife.bind(this);
        swiperefreshlayout.setOnRefreshListener(this);

        // A single footer container is added once. Load-more and no-more views are later added to
        // it or removed from it, without touching the ListView's footers.
        footView = new LinearLayout(getContext());
        footView.setOrientation(LinearLayout.VERTICAL);
        listView.addFooterView(footView);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, first 15 and visible 5 give 20. With totalItemCount 20, the footer
                // row is on screen.
                lastIndex = firstVisibleItem + visibleItemCount;
                totalCount = totalItemCount;

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (!loadMore) return;

                if (lastIndex == totalCount && !isLoading) {
                    isLoading = true;
                    if (loadMoreView != null) {
                        loadMoreView.setVisibility(View.VISIBLE);
                        // Scrolls to the last row, the footer, so the newly shown load-more view
                        // is in sight.
                        listView.setSelection(listView.getCount() - 1);
                    }
                    if (listener != null) {
                        listener.onLoad();
                    }

                }

            }
        });
    }


    /**
     * listView 分割线
     */
    public void setDivider(Drawable divider) {
        listView.setDivider(divider);
    }

    /**
     * listView 分割线高度
     */
    public void setDividerHeight(int height) {
        listView.setDividerHeight(height);
    }

    /**
     * listView ItemClick监听
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener lis) {
        listView.setOnItemClickListener(lis);
    }

    /**
     * 设置刷新完成
     */
    public void complete() {
        if (swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
        }
        if (isLoading) {
            isLoading = false;
            if (loadMoreView != null) {
                loadMoreView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置正在加载中
     */
    public void refreshing() {
        swiperefreshlayout.setRefreshing(true);
    }


    /**
     * 设置加载更多视图
     */
    public void setLoadMoreView(int layoutId) {
        // Inflated with no parent and attached to the footer by the View overload.
        loadMoreView = mInflater.inflate(layoutId, null);
        setLoadMoreView(loadMoreView);
    }


    /**
     * 设置加载更多视图
     */
    public void setLoadMoreView(View loadMoreView) {
        // A non-null view turns loading on and starts hidden. Passing null turns loading off and
        // removes the current view from the footer.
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

    /**
     * 设置没有更多视图
     */
    public void setNoMoreView(int layoutId) {
        noMoreView = mInflater.inflate(layoutId, null);
        setNoMoreView(noMoreView);
    }


    /**
     * 设置没有更多视图
     */
    public void setNoMoreView(View noMoreView) {
        // Passing null removes the current no-more view from the footer.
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
     * 设置是否加载更多
     */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        if (loadMore) {
            if (noMoreView != null) {
                noMoreView.setVisibility(View.GONE);
            }
        } else {
            // This needs an adapter set first. The no-more view appears only when the list has
            // rows; for example, a count of 0 keeps it hidden.
            if (noMoreView != null)
                noMoreView.setVisibility(adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }


    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
        this.adapter = adapter;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setListener(RefreshListViewListener listener) {
        this.listener = listener;
    }


    @Override
    public void onRefresh() {
        // Called by SwipeRefreshLayout after a pull gesture and forwarded to the listener. The
        // spinner keeps going until complete is called.
        Log.e("tag", "onRefresh");
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void setColorSchemeColors(int... colorResIds) {
        swiperefreshlayout.setColorSchemeColors(colorResIds);
    }

    /**
     * onRefresh comes from the pull gesture; onLoad comes from reaching the bottom while loadMore
     * is on.
     */
    public interface RefreshListViewListener {

        void onRefresh();

        void onLoad();

    }
}
