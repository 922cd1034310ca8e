/*
 * Shows a paged, pull-to-refresh list of JD goods and opens or shares a product through its JD
 * click link. load fetches a page, replacing the list on page 1 and appending otherwise, and
 * records the page for the next load-more. Item and share clicks use the item's cached clickURL,
 * or first fetch one through getJdUrl and store it on the item. Opening goes through the Kepler
 * web view service, whose status callbacks drive a cancellable jump dialog.
 */
package com.dradatra.hqj.mall.jd;

import android.app.ProgressDialog;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.UmengShareUtils;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.dradatra.hqj.view.custom.SwipeRefreshRecycleLayout;
import com.jd.kepler.res.ApkResources;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import java.util.ArrayList;

public class JDGoodsListActivity extends KBaseActivity implements BaseQuickAdapter.RequestLoadMoreListener{
    SwipeRefreshRecycleLayout swipeRefreshRecycleLayout;
    TextView tvTitle;
    ImageView ivShare;

    private Handler mHandler;

    private KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    /**
     * Handle of the current Kepler open request; cleared on any status other than 1, and cancelled
     * if the user dismisses the jump dialog.
     */
    private KelperTask mKelperTask;
    private LoadingDialog dialog;
    /**
     * Shared loading indicator for list fetches and link lookups; each request's onComplete hides
     * it.
     */
    private ProgressDialog loadingDialog;

    private JDGoodsAdapter mGoodsAdapter;
    /**
     * Last page number that loaded successfully; onLoadMoreRequested asks for the one after it.
     */
    private int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.jd_activity_goods_list;
    }

    @Override
    public void initView() {
        tvTitle.setText("京东");
        ivShare.setVisibility(View.GONE);

        if(loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("数据加载中...");
            loadingDialog.setIndeterminate(true);
        }
        mHandler = new Handler();
        mGoodsAdapter = new JDGoodsAdapter();
        swipeRefreshRecycleLayout.setAdapter(mGoodsAdapter, this);
        swipeRefreshRecycleLayout.setOnRefreshListener(onRefreshListener);
        mGoodsAdapter.setOnItemClickListener((adapter, view, position) -> goodsClick(mGoodsAdapter.getItem(position)));
        // tv_share is the only child view the adapter registers, so any child click here means
        // share.
        mGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> share(mGoodsAdapter.getItem(position)));

        refresh();
    }

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> load(1);

    public void refresh(){
        loadingDialog.show();
        load(1);
    }

    @Override
    public void onLoadMoreRequested() {
        load(page+1);
    }

    /**
     * The page parameter shadows the field, and the field changes only on success. For example,
     * after page 3 loads, load-more asks for 4; if 4 fails, the next load-more asks for 4 again.
     */
    private void load(int page) {
        Api.getJDGoodsList(1, 0, page, new JfObserver<JDGoodsListData>() {
            @Override
            public void onSuccess(JDGoodsListData data) {
                // Kept once loaded, so the next load-more request asks for the page after this one.
                JDGoodsListActivity.this.page = page;
                // No data or a zero total stops further load-more requests; on page 1 it also
                // empties the list.
                if (data == null || data.total == 0) {
                    ToastUtil.showLong("无更多数据");
                    if (page == 1) {
                        mGoodsAdapter.setNewData(new ArrayList<>());
                    }
                    mGoodsAdapter.loadMoreEnd();
                } else{
                    if (page == 1) {
                        mGoodsAdapter.setNewData(data.goods);
                    } else {
                        mGoodsAdapter.addData(data.goods);
                    }
                }
                // Also ends paging once the list holds at least total items: with total 45, a list
                // of 44 keeps load-more open and 45 closes it.
                if(data != null && mGoodsAdapter.getData().size() >= data.total) {
                    mGoodsAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                super.onFail(errorCode, msg);
                // Error code 10015 shows the empty-state layout; other failures get only the base
                // handling from super.onFail.
                if (errorCode == 10015) {
                    mGoodsAdapter.setEmptyView(R.layout.layout_empty_view);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stops whichever indicator may have started this request: the dialog from
                // refresh(), the load-more footer, or the pull-to-refresh spinner.
                if(loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if(mGoodsAdapter.isLoading()){
                    mGoodsAdapter.loadMoreComplete();
                }
                if (swipeRefreshRecycleLayout.isRefreshing()) {
                    swipeRefreshRecycleLayout.setRefreshing(false);
                }
            }
        });

    }

    /**
     * Opens the cached link when present; otherwise it fetches one first and opens it from the
     * listener.
     */
    private void goodsClick(JDGoodsItem item) {
        if (!TextUtils.isEmpty(item.clickURL)) {
            gotoJDApp(item.clickURL);

        } else {
            getJdUrl(item, goodsItem -> gotoJDApp(goodsItem.clickURL) );
        }
    }

    /**
     * Asks the server for the item's click link from its material and coupon URLs and caches the
     * result on the item, so later clicks and shares skip the request. An empty result shows a
     * toast and does not call the listener.
     */
    private void getJdUrl(JDGoodsItem item, GetJDUrlListener listener) {
        loadingDialog.show();

        Api.getJdUrl(item.materialUrl, item.couponUrl, new JfObserver<JDGoodsItem>() {
            @Override
            public void onSuccess(JDGoodsItem model) {

                if (TextUtils.isEmpty(model.clickURL)){
                    ToastUtil.showLong("跳转京东商品页失败，请稍候再试");
                    return;
                }
                item.clickURL = model.clickURL;
                if(listener != null) {
                    listener.onSuccess(item);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if(loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });

    }

    /**
     * The dialog is built once; cancelling it marks the in-flight Kepler task as cancelled.
     */
    private void dialogShow(){
        if(dialog == null)
        {
            dialog = new LoadingDialog(this,"正在跳转到京东");
            dialog.setOnCancelListener(di -> {
                if(mKelperTask != null)
                {
                    mKelperTask.setCancel(true);
                }
            });
        }
        dialog.show();
    }
    private void dialogDiss(){
        if(dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }

    private void gotoJDApp(String url)
    {
        Log.d("JDGoodsList", url);
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "URL为空", Toast.LENGTH_SHORT).show();
            return;
        }
        mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(this, url.startsWith("http") ? url : "http://" + url, mKeplerAttachParameter, mOpenAppAction);
    }
    /**
     * Work is posted to mHandler, created in initView, so dialogs and toasts run on that handler's
     * thread. Status 1 shows the jump dialog and any other status clears the task and hides it; 3
     * opens the url in JSWebActivity, and 2, 4 and -1100 show toasts.
     */
    private OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(int code, String url) {
            Log.d("JDGoodsList", url);
            mHandler.post(() -> {
                if (code == 1) {
                    dialogShow();
                } else {
                    mKelperTask = null;
                    dialogDiss();
                }
                if (code == 3) {
                    JSWebActivity.show(JDGoodsListActivity.this,url);
                } else if (code == 4) {
                    Toast.makeText(JDGoodsListActivity.this, "url不在白名单，你可以手动打开以下链接地址：" + url + " ,code=" + code, Toast.LENGTH_SHORT).show();
                } else if (code == 2) {
                    Toast.makeText(JDGoodsListActivity.this, "呼起协议异常 ,code=" + code, Toast.LENGTH_SHORT).show();
                } else if (code == -1100) {
                    Toast.makeText(JDGoodsListActivity.this, ApkResources.getSingleton().getString("kepler_check_net") + " ,code=" + code + " ,url=" + url, Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    public void onViewClicked() {
        finish();
    }

    //分享
    public void share(JDGoodsItem item) {
        
        if (!TextUtils.isEmpty(item.clickURL)) {
            UmengShareUtils.share(this,item.shopName,item.imgUrl,item.skuName,item.clickURL);

        } else {
            getJdUrl(item, goodsItem -> UmengShareUtils.share(this,item.shopName,item.imgUrl,item.skuName,item.clickURL));
        }
    }

    /**
     * Callback for getJdUrl, invoked with the item after its clickURL has been filled in.
     */
    private interface GetJDUrlListener {
        void onSuccess(JDGoodsItem item);
    }
}
