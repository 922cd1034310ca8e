/*
 * Shows the current user's ad browsing history as a paged list. initView sets the title, builds
 * the list with an adapter that shares the `list` field, then fetches page 1. A scroll listener
 * asks for the next page when scrolling stops with the last item fully visible and fewer items
 * held than the server total. load calls Api.getAdHistory with the current pageNum, appends each
 * page to the shared list and refreshes the adapter. Tapping an item opens AdInfoActivity with
 * that item as the "adListItem" extra.
 */
package com.dradatra.hqj.view.acti.ad.placeholder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.view.acti.ad.AdInfoActivity;
import com.dradatra.hqj.view.acti.ad.adapter.AdListRecyclerViewAdapter;
import com.dradatra.hqj.view.acti.ad.bean.AdListData;
import com.dradatra.hqj.view.acti.ad.bean.AdListItem;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.custom.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AdHistoryActivity extends KBaseActivity {
    private static final String TAG = "AdHistoryActivity";
    ImageView ivBack;
    ImageView ivRight;
    RecyclerView rvAdList;
    TextView tvTitle;
    private AdListRecyclerViewAdapter adListRecyclerViewAdapter;
    private LoadingDialog loadingDialog;
    private long mTmpTime;
    private int mIndex = 0;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * pageNum counts from 1 and is raised before each further request; pagetotal is the server's
     * total item count, 0 until the first response.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int pagetotal = 0;
    private List<AdListItem> list = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_ad_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("浏览历史");

        initList();
        load();
    }

    private void initList() {
        loadingDialog = new LoadingDialog(this, "");
        rvAdList.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is built on this same list object, so appending to `list` and calling
        // notifyDataSetChanged is enough to show new rows.
        adListRecyclerViewAdapter = new AdListRecyclerViewAdapter(list);
        rvAdList.setAdapter(adListRecyclerViewAdapter);
        rvAdList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean isSlidingUpward = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                this.isSlidingUpward = dy > 0;

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d(TAG, "onScrollStateChanged: newState :" + newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastItem;
                // Paging is checked only when scrolling comes to rest, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();

                    Log.d(TAG, "onScrollStateChanged: pageNum:" + pageNum + "  pagetotal:" + pagetotal);
                    // Stops paging once the held items reach the server total. Example with 23
                    // items and pageSize 10: pages 1, 2 and 3 load, then 23 >= 23 returns here.
                    // Before any response, 0 >= 0 also returns.
                    if (list.size() >= pagetotal) {
                        return;
                    }
                    // 判断是否滚动到底部，是则加载下一页
                    if (lastItem == totalItemCount - 1) {
                        pageNum++;
                        load();
                    }
                }
            }
        });

        //最简单的item点击事件监听
        adListRecyclerViewAdapter.setOnItemClickListener(item -> {

            Log.d(TAG, "initList: adListItem:" + item.toString());

            Intent intent = new Intent(this, AdInfoActivity.class);
            intent.putExtra("adListItem", item);
            this.startActivity(intent);
        });
    }

    /**
     * Each call fetches one page for the current pageNum. Global.getUser() must be non-null and
     * its memberid a numeric string, or the request is never sent.
     */
    private void load() {
        Log.d(TAG, "load: " + pageNum);
        // The check keeps show from running again while a dialog from an earlier call is still up.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Api.getAdHistory(Integer.parseInt(Global.getUser().memberid), pageNum, pageSize, new CommonObserver<AdListData>() {
            @Override
            public void onSuccess(AdListData data) {
                Log.d(TAG, "onSuccess: AdListData:" + data);
                // A null result leaves the list and pagetotal as they were.
                if (data == null) {
                    return;
                }
                pagetotal = data.getTotal();
                // Pages are appended in the order their responses arrive; nothing is cleared, so
                // reloading the same pageNum would add duplicate rows.
                list.addAll(data.getList());
                adListRecyclerViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loadingDialog.dismiss();
            }

        });
    }
}
