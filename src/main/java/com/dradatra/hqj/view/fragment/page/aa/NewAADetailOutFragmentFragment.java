/*
 * Shows a paged, pull-to-refresh list of AAPartInItem rows fetched by POST from AA_RECEIVE_LIST
 * for the current member id. Load 0 replaces the rows on resume and refresh, and load 1 appends
 * rows on load-more. Here startPage counts pages that have arrived: initStartIn raises it only
 * when a load-more page comes back with code 49000, so failures need no rollback. Tapping a row
 * opens a payment screen or a details screen, chosen by its exact FlagTXT.
 */
package com.dradatra.hqj.view.fragment.page.aa;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.view.acti.aa.AAOrderPaymentActivity;
import com.dradatra.hqj.view.acti.aa.AAPartDeliverShowActivity;
import com.dradatra.hqj.view.acti.aa.bean.AAPartInInfo;
import com.dradatra.hqj.view.acti.aa.bean.AAPartInItem;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.CustomLoadMoreView;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.MyContentLinearLayoutManager;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.RecycleViewDivider;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//代付管理
public class NewAADetailOutFragmentFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Last page applied, reset to 1 on resume and refresh. For example, with page 2 loaded a
     * load-more asks for 3, and only a 49000 reply sets this to 3, even if that page is empty.
     */
    private int startPage = 1;

    private AADetailAdapter<AAPartInItem> mAdapter;
    private String url;
    private ProgressDialog loadingDialog;
    private String memberid;//--会员ID
    private Gson gson;
    /**
     * Latest page from the server only; if it already has rows when afterCreate runs, the new
     * adapter starts with them.
     */
    private List<AAPartInItem> mList = new ArrayList<>();

    RecyclerView rlAadetail;
    ImageView ivNodate;
    SwipeRefreshLayout srlAadetail;

    /**
     * Creates the non-cancelable loading dialog once, reads memberid, and wires refresh, layout,
     * divider, load-more and row clicks; memberid, gson, loadingDialog and mAdapter must be set
     * here before any request runs.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());

            loadingDialog.setMessage("数据加载中...");
            loadingDialog.setIndeterminate(true);
            loadingDialog.setCancelable(false);
        }
        memberid = GetUserData.get(getActivity()).getUser().memberid;
        gson = new Gson();
        srlAadetail.setOnRefreshListener(this);
        rlAadetail.setLayoutManager(new MyContentLinearLayoutManager(getContext()));//设置布局管理器
        rlAadetail.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        if (mList.size() != 0) {
            mAdapter = new AADetailAdapter<>(mList, getActivity(), 1);
        } else {
            mAdapter = new AADetailAdapter<>(getActivity(), 1);
        }
        mAdapter.setOnLoadMoreListener(this, rlAadetail);//设置加载更多监听
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        rlAadetail.setAdapter(mAdapter);
        //设置条目监听
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // FlagTXT must match exactly: 已付款 and 已过期 both open the details screen, 未付款 opens
            // payment, and any other text does nothing.
            if (mAdapter.getData().get(i).getFlagTXT().equals("已付款")) {
                Intent intent = new Intent(getActivity(), AAPartDeliverShowActivity.class);
                intent.putExtra("orderid", mAdapter.getData().get(i).getOrderid());
                startActivity(intent);
            } else if (mAdapter.getData().get(i).getFlagTXT().equals("未付款")) {
                Intent intent = new Intent(getActivity(), AAOrderPaymentActivity.class);
                intent.putExtra("orderid", mAdapter.getData().get(i).getOrderid());
                startActivity(intent);
            } else if (mAdapter.getData().get(i).getFlagTXT().equals("已过期")) {
                Intent intent = new Intent(getActivity(), AAPartDeliverShowActivity.class);
                intent.putExtra("orderid", mAdapter.getData().get(i).getOrderid());
                startActivity(intent);
            }
        });
    }

    /**
     * POSTs with memberid, page and hash in the query string and no body; load 0 marks a first
     * page and load 1 an appended one.
     */
    private void getDataList(String url, final int load, int mPage) {
        String futureAA = HttpPath.AA_RECEIVE_LIST + "?memberid=" + memberid + "&page=" + mPage + "&hash=" + ToolUser.getHash();
        OkHttpUtils
                .post()
                .url(futureAA)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        initStartIn(response, load);
                    }

                    // Runs after onResponse or onError, so the dialog and a still-loading footer
                    // are reset either way.
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        if (mAdapter.isLoading()) {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed load-more shows the footer's failure state; startPage is
                        // untouched, so a retry asks for the same page.
                        if (load == 1) {
                            mAdapter.loadMoreFail();
                        }
                        // Skipped when the fragment is no longer attached, since there is then no
                        // activity to show a toast on.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "网络错误，请下拉刷新重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Parses the response into AAPartInInfo; on a non-49000 code it shows the server message and
     * returns without changing the rows or startPage.
     */
    void initStartIn(String response, int load) {
        AAPartInInfo temp = gson.fromJson(response, AAPartInInfo.class);
        //49000 为成功返回码
        if (temp.getCode() != 49000) {
            temp.showMsg();
            return;
        }
        switch (load) {
            case 0:
                //初始化数据
                try {
                    mList = temp.getResult();
                    srlAadetail.setEnabled(true);
                    // The first page replaces the rows the adapter had. An empty one only shows
                    // the no-data image, with no toast.
                    mAdapter.setNewData(mList);
                    if (mList.size() == 0) {
                        ivNodate.setVisibility(View.VISIBLE);
                    } else {
                        ivNodate.setVisibility(View.GONE);
                        // Fewer than 15 rows marks the last page and stops load-more; a full 15
                        // rows leaves it on.
                        if (mList.size() < 15) {
                            mAdapter.loadMoreEnd();
                        }
                    }
                } catch (Exception e) {
                    // Exceptions in either branch are printed and dropped, leaving the list as it
                    // stood.
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    mList = temp.getResult();
                    // Raised before the size check, so an empty page still counts as loaded.
                    startPage++;
                    if (mList.size() == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(mList);
                        if (mList.size() < 15) {
                            mAdapter.loadMoreEnd();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Reloads page 1 behind the dialog on every resume, which refreshes the list after returning
     * from a details or payment screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadingDialog.show();
        startPage = 1;
        getDataList(url, 0, startPage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_aadetail_out;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Load-more is off during the reload and the swipe spinner is hidden at once; this reload
        // shows no dialog.
        mAdapter.setEnableLoadMore(false);
        srlAadetail.setRefreshing(false);
        startPage = 1;
        getDataList(url, 0, startPage);
    }

    /**
     * Requests the page after the last loaded one, so the first load-more fetches page 2. The
     * page is raised only once that page loads.
     */
    @Override
    public void onLoadMoreRequested() {
        getDataList(url, 1, startPage + 1);
    }
}
