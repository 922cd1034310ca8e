/*
 * Combines a RecyclerView inside a pull-to-refresh container with a placeholder layout for empty
 * data, behind one API for the adapter, load-more, refreshing and the placeholder. Each
 * constructor inflates the layout into this view and binds the child fields. Pull-to-refresh
 * starts disabled and is turned on only when a non-null refresh listener is given. The adapter is
 * kept so load-more can be toggled later. The bound fields are nulled on detach and bound again on
 * attach.
 */
package com.dradatra.hqj.view.custom;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.CustomLoadMoreView;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.MyContentLinearLayoutManager;

public class SwipeRefreshRecycleLayout extends LinearLayout {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.nodataLayout)
    LinearLayout nodataLayout;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    /**
     * Null until setAdapter gets a non-null adapter; setAdapter(null) resets it to null but leaves
     * the RecyclerView's previous adapter in place.
     */
    private BaseQuickAdapter mAdapter;


    public SwipeRefreshRecycleLayout(Context context) {
        super(context);
        initView();
    }

    public SwipeRefreshRecycleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SwipeRefreshRecycleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        // Passing this as root attaches the XML children directly to this LinearLayout, and
        // ButterKnife.bind must follow because it looks those children up.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_swiperefresh_recyclelayout, this);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new MyContentLinearLayoutManager(getContext()));
        // The pull gesture stays inert until setOnRefreshListener turns it on.
        swiperefreshlayout.setEnabled(false);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setNodateView(View view,LinearLayout.LayoutParams params) {
        nodataLayout.removeAllViews();
        nodataLayout.addView(view,params);
    }

    public void showNodataView(boolean visible) {
        nodataLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setAdapter(BaseQuickAdapter adapter, BaseQuickAdapter.RequestLoadMoreListener loadMoreListener) {
        mAdapter = adapter;
        if(adapter==null)
            return;
        if(loadMoreListener!=null)
            mAdapter.setOnLoadMoreListener(loadMoreListener, recyclerView);
        // The custom load-more footer is set whether or not a listener was given.
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);
    }
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Has no effect before a non-null adapter is set.
     */
    public void setEnableLoadMore(boolean enable) {
        if(mAdapter!=null)
        mAdapter.setEnableLoadMore(enable);
    }

    public void setRefreshing(boolean b) {
        if(swiperefreshlayout!=null)
            swiperefreshlayout.setRefreshing(b);
    }

    public boolean isRefreshing() {
        return swiperefreshlayout!=null?swiperefreshlayout.isRefreshing():false;
    }
    /**
     * A null listener is ignored and refresh stays disabled; once enabled, nothing here disables
     * it again.
     */
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener l){
        if(l!=null) {
            swiperefreshlayout.setEnabled(true);
            swiperefreshlayout.setOnRefreshListener(l);
        }
    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the bound view fields that a previous detach nulled.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // After this the bound fields stay null until the next attach, which the null checks in
        // setRefreshing and isRefreshing allow for.
        ButterKnife.unbind(this);
        super.onDetachedFromWindow();
    }
}
