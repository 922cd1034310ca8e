/*
 * Lists the user's favorited goods in pages of 15 through a presenter that calls back into the
 * view methods here. A full load builds a new adapter from the returned list. Scrolling to the end
 * asks for the next page, using the current item count as offset, until that count reaches
 * mCurrentCounter. Pulling down reloads after a one-second delay. Tapping an item opens its detail
 * page, and tapping delete asks the presenter to cancel the favorite while removing the row
 * locally. showNoData swaps the list for a no-data layout and turns pull-to-refresh off until data
 * returns.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetailActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.adapter.GoodsCollectionAdapter;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.GoodsCollectionBean;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.contract.GoodsCollectionContract;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.presenter.GoodsCollectionPresenter;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.ToastUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.CustomLoadMoreView;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.MyContentLinearLayoutManager;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.RecycleViewDivider;
import com.dradatra.hqj.view.custom.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 商品收藏页面
 */

public class GoodsCollectionFragment extends BaseFragment implements
        GoodsCollectionContract.view, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout srlGoods;
    TextView btnRefresh;
    RelativeLayout rlNodata;
    RecyclerView rvGoods;
    private GoodsCollectionAdapter collectionAdapter = null;

    private List<GoodsCollectionBean.GoodsListBean> collectionInfoList = new ArrayList<>();

    // 商品收藏Presenter
    private GoodsCollectionPresenter mPresenter = new GoodsCollectionPresenter(this);

    /**
     * Offset for full reloads; load-more requests use the adapter's item count as offset instead.
     */
    private int index = 0;
    private int pageSize = 15;
    private int delayMillis = 1000;
    /**
     * Count compared with the loaded items to decide whether another page exists; set by each full
     * load and lowered by each delete.
     */
    private int mCurrentCounter = 0;

    /**
     * Read once when the fragment is constructed and reused for every request.
     */
    private String userid = ToolUser.getUserId();
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_collection;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        //加载动画
        loadingDialog = new LoadingDialog(getActivity(), "正在加载");
        rvGoods.setLayoutManager(new MyContentLinearLayoutManager(getContext()));
        rvGoods.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        srlGoods.setOnRefreshListener(this);
        //获取商品收藏列表
        mPresenter.getGoodCollectionInfo(userid, index, pageSize);
    }

    /**
     * @desc 收藏列表显示
     */
    @Override
    public void setGoodsCollectionInfo(List<GoodsCollectionBean.GoodsListBean> list, int mCurrentCounter) {

        // The callback can arrive while the host activity is closing, so view updates are skipped
        // then.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
//        关闭加载框
        srlGoods.setEnabled(true);
        loadingDialog.dismiss();
        rvGoods.setVisibility(View.VISIBLE);
        rlNodata.setVisibility(View.GONE);

        this.mCurrentCounter = mCurrentCounter;
        // Each full load replaces the list and builds a fresh adapter rather than updating the old
        // one.
        this.collectionInfoList = list;
        initAdapter(this.collectionInfoList);
    }

    /**
     * @desc adapter中获取两点内容进行跳转和删除操作
     */
    private void initAdapter(List<GoodsCollectionBean.GoodsListBean> list) {
        collectionAdapter = new GoodsCollectionAdapter(list);
        //监听加载更多的回调
        collectionAdapter.setOnLoadMoreListener(this, rvGoods);
        collectionAdapter.setLoadMoreView(new CustomLoadMoreView());
        rvGoods.setAdapter(collectionAdapter);
        collectionAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                //跳转到商品详情
                case R.id.ll_content:
                    GoodsDetailActivity.show(getActivity(), list.get(position).getId());
                    break;
                //取消收藏
                case R.id.rl_delete:
                    // The row is removed at once; showDeleteinfo later shows the message and
                    // switches to the empty state when the adapter holds no items.
                    mPresenter.cancelGoodsCollection(userid, list.get(position).getId());
                    list.remove(position);
                    // Lowering the count keeps onLoadMoreRequested in step: with 15 loaded out of
                    // 20, a delete gives 14 out of 19, so the next page is still fetched.
                    mCurrentCounter--;
                    collectionAdapter.notifyItemRemoved(position);
                    break;
            }
        });
    }

    //------------------------  上滑下拉 ------------------------

    /**
     * @desc 上滑加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Example: 15 items loaded and mCurrentCounter 20 requests offset 15, size 15; after 5
        // more arrive, 20 >= 20 ends loading.
        if (collectionAdapter.getData().size() >= mCurrentCounter) {
            //数据全部加载完毕
            collectionAdapter.loadMoreEnd();
        } else {
            //获取更多数据
            mPresenter.getGoodsCollectionLoadMore(userid, collectionAdapter.getData().size(), pageSize);
        }
    }

    @Override
    public void addLoadMoreInfo(List<GoodsCollectionBean.GoodsListBean> list) {
        // Appends the page and resets the load-more footer for the next scroll.
        collectionAdapter.addData(list);
        collectionAdapter.loadMoreComplete();
    }

    /**
     * @desc 下滑刷新数据
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        loadingDialog.show();
//        刷新期间停用加载更多
        if (collectionAdapter != null) {
            // Turning off load-more keeps a page request from mixing with the reload.
            collectionAdapter.setEnableLoadMore(false);
        }
        // Waits delayMillis, 1000 ms, and then runs on the thread that called onRefresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may be destroyed during the delay, in which case only the loading
                // dialog is closed.
                if (getView() == null) {
                    loadingDialog.dismiss();
                    return;
                }
                mPresenter.getGoodCollectionInfo(userid, index, pageSize);
//                索引归零
                index = 0;
                srlGoods.setRefreshing(false);
                if (collectionAdapter != null) {
                    collectionAdapter.setEnableLoadMore(true);
                }
            }
        }, delayMillis);
    }

    //获取失败信息提示
    @Override
    public void showObtianFail(String msg) {
        loadingDialog.dismiss();
        ToastUtils.setToast(msg);
    }

    //数据为空
    @Override
    public void showNoData() {
//        刷新的灰色效果
        srlGoods.setEnabled(false);
        // Pull-to-refresh stays off until setGoodsCollectionInfo turns it on again.
        loadingDialog.dismiss();
        rlNodata.setVisibility(View.VISIBLE);
        rvGoods.setVisibility(View.GONE);

    }

    //显示收藏删除消息
    @Override
    public void showDeleteinfo(String msg) {
        //飘提示
        ToastUtils.setToast(msg);
        // An empty adapter after a delete shows the no-data layout instead of redrawing an empty
        // list.
        if (collectionAdapter.getData().size() == 0) {
            showNoData();
        } else {
            collectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the fragment resumes, so coming back from a detail page
        // shows the current favorites.
        mPresenter.getGoodCollectionInfo(userid, index, pageSize);
    }

    //刷新点击事件
    public void onClick() {
        // Bound to btn_refresh by the view binder; the loading dialog is closed by
        // setGoodsCollectionInfo, showNoData or showObtianFail.
        loadingDialog.show();
        mPresenter.getGoodCollectionInfo(userid, index, pageSize);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
