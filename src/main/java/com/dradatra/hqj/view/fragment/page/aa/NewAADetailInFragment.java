/*
 * Shows a paged, pull-to-refresh list of AAGatherCode rows fetched by POST from AA_DELIVER_LIST,
 * with masterid set to the current member id. onResume and onRefresh request page 1 with load 0,
 * which replaces the adapter's rows; onLoadMoreRequested raises startPage first and requests with
 * load 1, which appends. Each response goes through initStartIn, which accepts only code 49000 and
 * treats a page of fewer than 15 rows as the last. startPage is shared by the request path and the
 * callbacks, which roll it back when a load-more fails. Tapping a row opens order details, an
 * interaction screen or a donation screen, chosen by its FlagTXT and FlagA.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.view.acti.aa.AADeliverShowActivity;
import com.dradatra.hqj.view.acti.aa.AADonationActivity;
import com.dradatra.hqj.view.acti.aa.AAInteractActivity;
import com.dradatra.hqj.view.acti.aa.bean.AAGatherCode;
import com.dradatra.hqj.view.acti.aa.bean.AAGatherInfo;
import com.dradatra.hqj.view.acti.aa.bean.AAGatherItem;
import com.dradatra.hqj.view.acti.aa.dialog.AASelectDialog;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.CustomLoadMoreView;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.MyContentLinearLayoutManager;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.RecycleViewDivider;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * AA主管
 */
public class NewAADetailInFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page most recently requested. It is set to 1 on resume and refresh, raised before each
     * load-more request, and lowered again when that request fails or returns a non-49000 code, so
     * the next load-more asks for the same page.
     */
    private int startPage = 1;
    private String url;
    private String memberid;//--会员ID
    private ProgressDialog loadingDialog;
    private Gson gson;
    /**
     * Holds only the latest page from the server, not every row shown; if it already has rows when
     * afterCreate runs, the new adapter starts with them.
     */
    private List<AAGatherCode> mList = new ArrayList<>();

    AADetailAdapter<AAGatherCode> mAdapter;
    /**
     * These three are assigned by the view binder and are null after unbind.
     */
    RecyclerView rlAadetail;
    SwipeRefreshLayout srlAadetail;
    ImageView ivNodate;


    /**
     * Builds the loading dialog once, reads the member id used in every request, and wires
     * refresh, layout, divider, the load-more footer and the row click handler; memberid, gson,
     * loadingDialog and mAdapter must be set here before any request runs.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage("数据加载中...");
            loadingDialog.setIndeterminate(true);
            // Not cancelable, so the dialog stays up until onAfter dismisses it.
            loadingDialog.setCancelable(false);
        }
        memberid = GetUserData.get(getActivity()).getUser().memberid;
        gson = new Gson();
        srlAadetail.setOnRefreshListener(this);
        rlAadetail.setLayoutManager(new MyContentLinearLayoutManager(getContext()));//设置布局管理器
        rlAadetail.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        if (mList.size() != 0) {
            mAdapter = new AADetailAdapter<>(mList, getActivity(), 0);
        } else {
            mAdapter = new AADetailAdapter<>(getActivity(), 0);
        }

        mAdapter.setOnLoadMoreListener(this, rlAadetail);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        rlAadetail.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            final AAGatherCode gatherSturs = mAdapter.getData().get(i);
            // An expiry prefix wins over FlagA: a row whose FlagTXT starts with 已过期 opens order
            // details even when FlagA is 3 or 4. Any FlagA other than 1 to 4 does nothing.
            if (gatherSturs.getFlagTXT().startsWith("已过期")) {
                showOrderInfo(gatherSturs.getOrderid());
            } else {
                switch (gatherSturs.getFlagA()) {
                    case "1":
                        showOrderInfo(gatherSturs.getOrderid());
                        break;
                    case "2":
                        Intent intent = new Intent(getActivity(), AAInteractActivity.class);
                        intent.putExtra("orderid", mAdapter.getData().get(i).getOrderid());
                        startActivity(intent);
                        break;
                    case "3":
                        // Case 3 asks first: confirming through delete() opens the donation screen
                        // with the same extras as case 4, while cancle() falls back to order
                        // details.
                        AASelectDialog.dialog_ok_and_cancle(getActivity(), "温馨提示", "是否去添加人员", new AASelectDialog.SelectDiaLogClick() {
                            @Override
                            public void delete() {
                                Intent intent = new Intent(getActivity(), AADonationActivity.class);
                                intent.putExtra("orderid", mAdapter.getData().get(i).getOrderid());
                                intent.putExtra("num", mAdapter.getData().get(i).getNum());
                                intent.putExtra("money", mAdapter.getData().get(i).getAmount());
                                intent.putExtra("startActivityType", "1");
                                // The flagC extra is the fromid of each FlagC item, in order; when
                                // FlagC is null an empty list is still sent, so the extra is
                                // always present.
                                ArrayList<String> flagCs = new ArrayList<String>();
                                ArrayList<AAGatherItem> mFlagCs = mAdapter.getData().get(i).getFlagC();
                                if (mFlagCs!=null){
                                    for (int j = 0; j < mFlagCs.size(); j++) {
                                        flagCs.add(mFlagCs.get(j).getFromid());
                                    }
                                }
                                intent.putStringArrayListExtra("flagC", flagCs);
                                startActivity(intent);
                            }

                            @Override
                            public void cancle() {
                                showOrderInfo(gatherSturs.getOrderid());
                            }
                        });
                        break;
                    case "4":
                        Intent intent1 = new Intent(getActivity(), AADonationActivity.class);
                        intent1.putExtra("orderid", mAdapter.getData().get(i).getOrderid());
                        intent1.putExtra("num", mAdapter.getData().get(i).getNum());
                        intent1.putExtra("money", mAdapter.getData().get(i).getAmount());
                        intent1.putExtra("startActivityType", "1");
                        ArrayList<String> flagCs = new ArrayList<String>();
                        if (mAdapter.getData().get(i).getFlagC()!=null ){
                            for (int j = 0; j < mAdapter.getData().get(i).getFlagC().size(); j++) {
                                flagCs.add(mAdapter.getData().get(i).getFlagC().get(j).getFromid());
                            }
                        }
                        intent1.putStringArrayListExtra("flagC", flagCs);

                        startActivity(intent1);
                        break;
                }
            }
        });
    }

    // 查看某一个订单的详细信息
    private void showOrderInfo(String orderid) {
        Intent showintent = new Intent(getActivity(), AADeliverShowActivity.class);
        showintent.putExtra("orderid", orderid);
        startActivity(showintent);
    }

    /**
     * POSTs with masterid, page and hash in the query string and no body; load 0 marks a first
     * page that replaces rows, load 1 an appended page, and mPage is the page asked for.
     */
    private void getDataList(String url, final int load, int mPage) {
        String futureAA = HttpPath.AA_DELIVER_LIST + "?masterid=" + memberid + "&page=" + mPage + "&hash=" + ToolUser.getHash();
        OkHttpUtils
                .post()
                .url(futureAA)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        initStartIn(response, load);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a failed load-more rolls back: asking for page 3 and failing sets
                        // startPage to 2, so the next load-more asks for 3 again.
                        if (load == 1) {
                            startPage = mPage - 1;
                        }
                        ToastUtils.showToast(getActivity(), "网络请求失败！");
                    }

                    @Override
                    public void onAfter(int id) {
                        // okhttputils calls onAfter after both onResponse and onError, so the
                        // dialog and a still-loading footer are reset whatever the outcome.
                        super.onAfter(id);
                        if (loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        if (mAdapter.isLoading()) {
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Parses the response with Gson into AAGatherInfo and applies the result list by load mode; on
     * any code other than 49000 it shows the server message, lowers startPage for a load-more and
     * leaves the rows as they were.
     */
    void initStartIn(String response, int load) {
        AAGatherInfo temp = gson.fromJson(response, AAGatherInfo.class);
        //49000 为成功返回码
        if (temp.getCode() != 49000) {
            temp.showMsg();
            if (load == 1) {
                startPage--;
            }
            return;
        }
        switch (load) {
            case 0:
                //初始化数据
                try {
                    mList = temp.getResult();
                    srlAadetail.setEnabled(true);
                    // The first page replaces the rows the adapter had. An empty one also shows
                    // the no-data image and a toast.
                    mAdapter.setNewData(mList);
                    if (mList.size() == 0) {
                        ivNodate.setVisibility(View.VISIBLE);
                        ToastUtils.showToast(getActivity(), "无更多数据！");
                    } else {
                        ivNodate.setVisibility(View.GONE);
                        // A page shorter than 15 rows is taken as the last, so load-more stops: 7
                        // rows end it, while exactly 15 leaves it on, and if the next page comes
                        // back empty the load-more branch ends it there.
                        if (mList.size() < 15) {
                            mAdapter.loadMoreEnd();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // Appends the page to the rows already shown; startPage was already raised by
                // onLoadMoreRequested.
                try {
                    mList = temp.getResult();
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
     * Reloads page 1 behind the dialog each time the fragment resumes, so the list is fresh after
     * returning from any screen opened by a row click.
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
        return R.layout.fragment_new_aadetail;
    }

    /**
     * Raises startPage before the request, so from page 1 the first load-more asks for page 2.
     */
    @Override
    public void onLoadMoreRequested() {
        startPage++;
        getDataList(url, 1, startPage);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Load-more is turned off during the reload and the swipe spinner is hidden at once; this
        // reload shows no dialog.
        mAdapter.setEnableLoadMore(false);
        srlAadetail.setRefreshing(false);
        startPage = 1;
        getDataList(url, 0, startPage);
    }
}
