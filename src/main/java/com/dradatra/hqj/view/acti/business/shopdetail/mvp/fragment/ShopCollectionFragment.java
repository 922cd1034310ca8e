/*
 * Lists the user's collected shops with pull-to-refresh, paged loading and delete. The presenter
 * answers through setShopCollectionInfo for the first page and setShopCollectionLoadMore for later
 * pages. It also calls showNoData, showObtianFail and showDeleteinfo. A first-page result rebuilds
 * the adapter and records the reported total in mCurrentCounter. Load-more then asks for pageSize
 * items starting at the current item count until that total is reached. A delete removes the row
 * at once and asks the presenter to cancel the collection.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.adapter.ShopCollectionAdapter;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopCollectionBean;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.contract.ShopCollectionContract;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.presenter.ShopCollectionPresenter;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.ToastUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.CustomLoadMoreView;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.MyContentLinearLayoutManager;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.RecycleViewDivider;
import com.dradatra.hqj.view.custom.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ShopCollectionFragment extends BaseFragment implements ShopCollectionContract.view,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    RecyclerView rvShop;
    SwipeRefreshLayout srlShop;
    TextView btnRefresh;
    RelativeLayout rlNodata;
    /**
     * Offset of the first page; set back to 0 after a refresh and not changed otherwise.
     */
    private int index = 0;
    private int pageSize = 15;
    /**
     * Wait in milliseconds before a swipe refresh reloads.
     */
    private int delayMillis = 1000;
    /**
     * Total reported with the first page, lowered by one for each delete.
     */
    private int mCurrentCounter = 0;

    private ShopCollectionAdapter collectionAdapter = null;
    private List<ShopCollectionBean.ShopListBean> collectionInfoList = new ArrayList<>();

    private ShopCollectionPresenter mPresenter = new ShopCollectionPresenter(this);

    /**
     * Read once, when the fragment object is constructed.
     */
    private String userid = ToolUser.getUserId();
    private LoadingDialog loadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_collection;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(getActivity(),"正在加载");
        rvShop.setLayoutManager(new MyContentLinearLayoutManager(getContext()));
        rvShop.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        srlShop.setOnRefreshListener(this);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(72);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // Requests the first page; showing the list or the no-data panel is left to the
        // presenter's callback.
        mPresenter.getShopCollectionInfo(userid, index, pageSize);
    }

    //商店收藏列表初始化
    @Override
    public void setShopCollectionInfo(List<ShopCollectionBean.ShopListBean> list, int counter) {
        if (getActivity() == null||getActivity().isFinishing()) {
            return;
        }
        // Re-enables the pull-to-refresh that showNoData turned off.
        srlShop.setEnabled(true);
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        rvShop.setVisibility(View.VISIBLE);
        rlNodata.setVisibility(View.GONE);
        mCurrentCounter = counter;
        // The list is replaced, not appended; pages loaded earlier are dropped with the old
        // adapter.
        collectionInfoList = list;
        initAdapter(collectionInfoList);
    }

    //商店收藏加载更多
    @Override
    public void setShopCollectionLoadMore(List<ShopCollectionBean.ShopListBean> list) {
        // Appends the page and ends the adapter's loading state so it can ask for more again.
        collectionAdapter.addData(list);
        collectionAdapter.loadMoreComplete();
    }

    private void initAdapter(final List<ShopCollectionBean.ShopListBean> infoList) {
        collectionAdapter = new ShopCollectionAdapter(infoList);
        // The adapter calls onLoadMoreRequested when the list scrolls near its end.
        collectionAdapter.setOnLoadMoreListener(this, rvShop);
        collectionAdapter.setLoadMoreView(new CustomLoadMoreView());
        rvShop.setAdapter(collectionAdapter);

        collectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.ll_content:
                        MainBusinessActivity.showMainBusiness(getActivity(), infoList.get(position).getId(), String.valueOf(infoList.get(position).getRole()));
                        break;
                    case R.id.rl_delete:
                        // The row is removed before the presenter replies; showDeleteinfo later
                        // checks whether the list became empty.
                        mPresenter.cancelShopCollection(userid, infoList.get(position).getId());
                        infoList.remove(position);
                        // Keeps the total in step with the rows. With a total of 20 and 20 rows,
                        // one delete leaves 19 of 19, so paging still ends.
                        mCurrentCounter--;
                        collectionAdapter.notifyItemRemoved(position);
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadingDialog.show();
        // Load-more is paused so a page request cannot overlap the reload.
        if (collectionAdapter != null) {
            collectionAdapter.setEnableLoadMore(false);
        }
        // After delayMillis the first page is requested, the spinner stops and load-more is
        // allowed again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getShopCollectionInfo(userid, index, pageSize);
                index = 0;
                srlShop.setRefreshing(false);
                if (collectionAdapter != null) {
                    collectionAdapter.setEnableLoadMore(true);
                }
            }
        }, delayMillis);

    }

    @Override
    public void onLoadMoreRequested() {

        // Example: a total of 40 with 30 rows asks for 15 items from offset 30; at 40 rows paging
        // ends.
        if (collectionAdapter.getData().size() >= mCurrentCounter) {
            collectionAdapter.loadMoreEnd();
        } else {
            mPresenter.getShopCollectionLoadMore(userid, collectionAdapter.getData().size(), pageSize);
        }
    }

    //获取信息失败
    @Override
    public void showObtianFail(String msg) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastUtils.setToast(msg);
    }

    //没有数据
    @Override
    public void showNoData() {
        // Pull-to-refresh stays off until setShopCollectionInfo shows data again.
        srlShop.setEnabled(false);
        loadingDialog.dismiss();
        rlNodata.setVisibility(View.VISIBLE);
        rvShop.setVisibility(View.GONE);
    }

    //取消收藏
    @Override
    public void showDeleteinfo(String msg) {
        ToastUtils.setToast(msg);
        // An empty adapter after a delete switches to the no-data panel.
        if (collectionAdapter.getData().size() == 0) {
            showNoData();
        } else {
            collectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume, replacing whatever pages were loaded.
        mPresenter.getShopCollectionInfo(userid, index, pageSize);
    }

    // Bound to btn_refresh by the view binder
    public void onClick() {
        // The dialog is closed by setShopCollectionInfo, showObtianFail or showNoData.
        loadingDialog.show();
        mPresenter.getShopCollectionInfo(userid, index, pageSize);
    }
}
