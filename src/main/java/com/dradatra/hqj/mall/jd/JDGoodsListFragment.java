/*
 * Shows one category's goods in a swipe-to-refresh recycler, paging results from
 * Api.getJDGoodsList with the category id given to newInstance and the shared
 * JDMainTabActivity.sort. Pull-to-refresh, onResume and refresh reload page 1, and the adapter's
 * load-more callback asks for the page after the last one that loaded. Tapping a row opens its
 * click URL through the Kepler web view service, and a child click shares it. Either way, a
 * missing click URL is first fetched with Api.getJdUrl and stored on the item. initView must run
 * before refresh or any load, since it creates the progress dialog, handler and adapter the rest
 * use.
 */
package com.dradatra.hqj.mall.jd;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.UmengShareUtils;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.dradatra.hqj.view.custom.SwipeRefreshRecycleLayout;
import com.jd.kepler.res.ApkResources;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class JDGoodsListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Argument key written by newInstance and read back in initView.
     */
    private static final String KEY_ID = "id";
    private LoadingDialog dialog;
    private JDGoodsAdapter mGoodsAdapter;
    private Handler mHandler;
    private ProgressDialog loadingDialog;
    /**
     * One attach parameter is reused for every open. mKelperTask keeps the task of the latest open
     * so that cancelling the jump dialog can cancel it.
     */
    private KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    private KelperTask mKelperTask;


    private int mID;


    /**
     * The id goes into the fragment arguments rather than a field, so a fragment the framework
     * recreates still has it when initView runs.
     */
    public static JDGoodsListFragment newInstance(int id) {
        JDGoodsListFragment fragment = new JDGoodsListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_ID, id);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Pull-to-refresh reloads page 1 without the progress dialog, since the swipe spinner shows
     * progress and onComplete stops it.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> load(1);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(getContentViewId(), container, false);
        // Binding must come before initView, which uses swipeRefreshRecycleLayout at once.
        ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }


    /**
     * Assigned by JDGoodsListFragment$$ViewBinder during ButterKnife.bind, so it is null until
     * onCreateView has run.
     */
    SwipeRefreshRecycleLayout swipeRefreshRecycleLayout;

    public void initView() {
        mID = getArguments().getInt(KEY_ID);
        // The dialog is kept across calls, so a second initView reuses it instead of creating
        // another.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getContext());
            loadingDialog.setMessage("数据加载中...");
            loadingDialog.setIndeterminate(true);
        }
        mHandler = new Handler();
        mGoodsAdapter = new JDGoodsAdapter();
        // Passes this fragment as the load-more listener, so onLoadMoreRequested drives paging.
        swipeRefreshRecycleLayout.setAdapter(mGoodsAdapter, this);
        swipeRefreshRecycleLayout.setOnRefreshListener(onRefreshListener);


        mGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            JDGoodsItem item = mGoodsAdapter.getItem(position);
            goodsClick(item);
        });
        mGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            JDGoodsItem item = mGoodsAdapter.getItem(position);
            share(item);
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so returning from the JD page or a share screen resets
        // the list to its first page.
        refresh();
    }

    public void refresh() {
        loadingDialog.show();
        load(1);
    }

    /**
     * This holds the last page loaded. It is set when a successful response arrives, not when
     * the request is sent.
     */
    private int page = 1;

    @Override
    public void onLoadMoreRequested() {
        // Example: after page 2 has loaded, this asks for page 3. If that request fails, page
        // stays 2, so the next load-more asks for 3 again.
        load(page + 1);
    }

    private void load(int page) {

        // sort is read from the static field when the request is built, so a change made in the
        // sort popup applies to the next load of any tab.
        Api.getJDGoodsList(mID, JDMainTabActivity.sort, page, new JfObserver<JDGoodsListData>() {
            @Override
            public void onSuccess(JDGoodsListData data) {
                // The lambda's page parameter shadows the field; this stores the requested page as
                // the last page loaded.
                JDGoodsListFragment.this.page = page;
                // A null response or a total of 0 ends load-more, and on page 1 also empties the
                // list. Otherwise page 1 replaces the list and later pages append to it.
                if (data == null || data.total == 0) {
                    ToastUtil.showLong("无更多数据");
                    if (page == 1) {
                        mGoodsAdapter.setNewData(new ArrayList<>());
                    }
                    mGoodsAdapter.loadMoreEnd();
                } else if (page == 1) {
                    mGoodsAdapter.setNewData(data.goods);
                } else {
                    mGoodsAdapter.addData(data.goods);
                }
                // Example: total is 25 and pages have added 25 items, so 25 >= 25 ends load-more
                // even though the last page was not empty. The null check is needed because the
                // null case already fell through the first branch.
                if (data != null && mGoodsAdapter.getData().size() >= data.total) {
                    mGoodsAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                super.onFail(errorCode, error);
                // Only error code 10015 swaps in the empty layout. Other failures get only what
                // super.onFail does.
                if (errorCode == 10015) {
                    mGoodsAdapter.setEmptyView(R.layout.layout_empty_view);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Clears every loading indicator this load could have started: the dialog from
                // refresh, the load-more footer and the swipe spinner.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (mGoodsAdapter.isLoading()) {
                    mGoodsAdapter.loadMoreComplete();
                }
                if (swipeRefreshRecycleLayout.isRefreshing()) {
                    swipeRefreshRecycleLayout.setRefreshing(false);
                }
            }
        });
    }

    private void goodsClick(JDGoodsItem item) {
        // A stored clickURL skips the conversion request, so each item is converted at most once
        // after a success.
        if (!TextUtils.isEmpty(item.clickURL)) {
            gotoJDApp(item.clickURL);
            return;
        }
        getJdUrl(item, new GetJDUrlListener() {
            @Override
            public void onSuccess(JDGoodsItem item) {
                gotoJDApp(item.clickURL);
            }
        });
    }

    /**
     * Shows the progress dialog and converts the item's material and coupon URLs into a click URL.
     * The result is written into the item so later taps and shares reuse it. The listener runs
     * only when the returned clickURL is non-empty; otherwise the user gets a toast.
     */
    private void getJdUrl(JDGoodsItem item, GetJDUrlListener listener) {
        loadingDialog.show();
        Api.getJdUrl(item.materialUrl, item.couponUrl, new JfObserver<JDGoodsItem>() {
            @Override
            public void onSuccess(JDGoodsItem data) {
                if (TextUtils.isEmpty(data.clickURL)) {
                    ToastUtil.showLong("跳转京东商品页失败，请稍候再试");
                } else {
                    item.clickURL = data.clickURL;
                    if (listener != null) listener.onSuccess(item);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    private interface GetJDUrlListener {
        void onSuccess(JDGoodsItem item);
    }

    /**
     * Creates the jump dialog on first use. Cancelling it marks the current Kepler task as
     * cancelled, if one is held.
     */
    private void dialogShow() {
        if (dialog == null) {
            dialog = new LoadingDialog(getContext(), "正在跳转到京东");
            dialog.setOnCancelListener(dialog -> {
                if (mKelperTask != null) {
                    mKelperTask.setCancel(true);
                }
            });
        }
        dialog.show();
    }

    private void dialogDiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    private void gotoJDApp(String url) {
        Log.d("JDGoodsList", url);
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getContext(), "URL为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String startUrl = url;
        if (!url.startsWith("http")) {
            startUrl = "http://" + url;
        }

        mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(getContext(), startUrl, mKeplerAttachParameter, mOpenAppAction);

    }

    /**
     * Status handling is posted through mHandler, which was created when initView ran. Status 1
     * shows the jump dialog; any other status drops the task and hides the dialog. After that, 3
     * opens the URL in JSWebActivity, and 4, 2 and -1100 each show their own toast.
     */
    private OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(final int status, String url) {

            Log.d("JDGoodsList", url);

            mHandler.post(() -> {
                if (status == 1) {
                    dialogShow();
                } else {
                    mKelperTask = null;
                    dialogDiss();
                }
                if (status == 3) {
                    JSWebActivity.show(getContext(), url);
                } else if (status == 4) {
                    Toast.makeText(getContext(), "url不在白名单，你可以手动打开以下链接地址：" + url + " ,code=" + status, Toast.LENGTH_SHORT).show();
                } else if (status == 2) {
                    Toast.makeText(getContext(), "呼起协议异常 ,code=" + status, Toast.LENGTH_SHORT).show();

                } else if (status == -1100) {
                    Toast.makeText(getContext(), ApkResources.getSingleton().getString("kepler_check_net") + " ,code=" + status + " ,url=" + url, Toast.LENGTH_SHORT).show();
                }
            });
        }

    };

    /**
     * Follows the same pattern as goodsClick: it shares right away with a stored click URL, or
     * fetches one first and shares only if that succeeds.
     */
    public void share(JDGoodsItem item) {
        if (!TextUtils.isEmpty(item.clickURL)) {
            UmengShareUtils.share(getActivity(), item.shopName, item.imgUrl, item.skuName, item.clickURL);
            return;
        }
        getJdUrl(item, new GetJDUrlListener() {
            @Override
            public void onSuccess(JDGoodsItem item) {
                UmengShareUtils.share(getActivity(), item.shopName, item.imgUrl, item.skuName, item.clickURL);
            }
        });
    }


    /**
     * Layout inflated by onCreateView; it must contain the swipeRefreshRecycleLayout id that the
     * binder requires.
     */
    public int getContentViewId() {
        return R.layout.jd_activity_goods_list;
    }


}
