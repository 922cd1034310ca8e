/*
 * Shows the member's unpaid AA orders as a paged list with pull-to-refresh and load-more. initData
 * posts for one page. Its reply replaces the list on page 1, appends on later pages, and ends
 * load-more when a page comes back empty. mPage is the page cursor shared by refresh, load-more
 * and the error rollback. Tapping a row opens AAOrderPaymentActivity for that order and closes
 * this screen.
 */
package com.dradatra.hqj.view.acti.aa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.view.acti.aa.bean.AANoPayData;
import com.dradatra.hqj.view.acti.aa.bean.AANoPayInfo;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.CustomLoadMoreView;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.MyContentLinearLayoutManager;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.RecycleViewDivider;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class AANoPayActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener
{

    ImageView mIvBack;
    TextView mTvTitle;
    ImageView mIvScanner;
    RelativeLayout titleLy;
    RecyclerView recyclerView;
    SwipeRefreshLayout swiperefreshlayout;
    private String memberid;
    /**
     * 当前加载页
     */
    private int mPage = 1;
    /**
     * Holds only the most recently received page, not the whole list; the adapter keeps the
     * accumulated rows.
     */
    ArrayList<AANoPayData> mDatas;
    Gson mGson;

    private NoPayAdapter mAdapter;
    private ProgressDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aano_pay);
        ButterKnife.bind(this);
        if (loadingDialog == null)
        {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("数据加载中...");
            loadingDialog.setIndeterminate(true);
            loadingDialog.setCancelable(false);

        }
        // The non-cancellable dialog stays up until the first request's onAfter or onError
        // dismisses it.
        loadingDialog.show();
        initView();
    }

    void initView()
    {
        mGson = new Gson();
        mTvTitle.setText("待付款");
        titleLy.setBackgroundResource(R.color.withe);
        mTvTitle.setTextColor(Color.parseColor("#323232"));
        mIvBack.setImageResource(R.drawable.back);
        swiperefreshlayout.setOnRefreshListener(this);
        initAdapter();
        memberid = GetUserData.get(this).getUser().memberid;
        initData(mPage);
    }

    private void initAdapter()
    {
        recyclerView.setLayoutManager(new MyContentLinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL));
        mAdapter = new NoPayAdapter();
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);

        // Opens payment for the tapped row's order id and then finishes this screen, so going back
        // from payment does not return to this list.
        mAdapter.setOnItemClickListener((adapter, view, i) ->
        {
            Intent intent = new Intent(this, AAOrderPaymentActivity.class);
            intent.putExtra("orderid", mAdapter.getItem(i).getOrderid());
            startActivity(intent);
            finish();
        });
    }

    void initData(final int page)
    {
        // The page number is placed in the query string. Page 1 is treated as a fresh list and any
        // higher page as an append.
        String url = HttpPath.AA_UNPAID_LIST + "?memberid=" + memberid + "&page=" + page + "&hash=" + ToolUser.getHash();
        OkHttpUtils.post().url(url)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int i)
                    {
                        loadingDialog.dismiss();
                        // Rolls the cursor back only if this failed page is still the latest one
                        // requested. Example: load-more raises mPage to 2 and that call fails, so
                        // mPage returns to 1 and the next load-more asks for page 2 again. A
                        // failed page 1 is never rolled back.
                        if (page > 1 && page == mPage)
                            mPage--;
                    }

                    @Override
                    public void onResponse(String s, int i)
                    {
                        try
                        {
                            AANoPayInfo mAANoPayInfo = mGson.fromJson(s, AANoPayInfo.class);
                            if (mAANoPayInfo.getCode() != 49000)
                            {
                                mAANoPayInfo.showMsg();
                                return;
                            }
                            mDatas = mAANoPayInfo.getResult();
                            // An empty or missing page ends load-more even on page 1, and it
                            // leaves any rows already shown in place. A non-49000 code returns
                            // earlier, with the list untouched.
                            if (mDatas == null || mDatas.size() == 0)
                            {
                                mAdapter.loadMoreEnd();  //数据全部加载完毕
                            } else if (page == 1)
                            {
                                mAdapter.setNewData(mDatas);
                            } else
                            {
                                mAdapter.addData(mDatas);
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter(int id)
                    {
                        super.onAfter(id);
                        if (loadingDialog.isShowing())
                        {
                            loadingDialog.dismiss();
                        }
                        if (mAdapter.isLoading())
                            mAdapter.loadMoreComplete();
                        if (swiperefreshlayout.isRefreshing())
                            swiperefreshlayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onRefresh()
    {
        // Load-more is turned back on because a previous empty page ended it. Page 1 then replaces
        // all rows through setNewData.
        mAdapter.setEnableLoadMore(true);
        mPage = 1;
        initData(mPage);
    }
    @Override
    public void onLoadMoreRequested()
    {
        // Pre-increment: from mPage 1 this requests page 2, and mPage is already 2 while that call
        // is in flight.
        initData(++mPage);
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    class NoPayAdapter extends BaseQuickAdapter<AANoPayData, BaseViewHolder>
    {

        public NoPayAdapter()
        {
            super(R.layout.listview_aa_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, AANoPayData bean)
        {
            helper.setText(R.id.name_tv, bean.getTrealname());
            // The amount passes through Util.score2money before "元" is added; the other three
            // columns are shown as received.
            helper.setText(R.id.monry_tv, Util.score2money(bean.getAmount()) + "元");
            helper.setText(R.id.time_tv, bean.getTradetime());
            helper.setText(R.id.num_tv, bean.getMasterrealname());
        }
    }
}
