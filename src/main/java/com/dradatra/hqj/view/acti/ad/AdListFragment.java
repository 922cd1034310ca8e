/*
 * Shows one tab of the ad section. The tab index from newInstance decides the mode: index 0 shows
 * a static recommend panel with two image buttons (rewarded video and native ad), and any other
 * index shows a paged ad list. Pages of 10 are fetched with category mIndex - 1 and appended to
 * list as the user scrolls to the bottom. Tapping an item opens AdInfoActivity with that item as
 * an intent extra.
 */
package com.dradatra.hqj.view.acti.ad;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.view.acti.ad.adapter.AdListRecyclerViewAdapter;
import com.dradatra.hqj.view.acti.ad.bean.AdListData;
import com.dradatra.hqj.view.acti.ad.bean.AdListItem;
import com.dradatra.hqj.view.custom.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AdListFragment extends Fragment {

    private static final String TABLE_INDEX = "tableIndex";
    RecyclerView rvAdList;
    LinearLayout llRecommend;


    /**
     * 0 selects the recommend panel; any other value selects the list, whose request sends mIndex
     * - 1.
     */
    private int mIndex = 0;
    private AdListRecyclerViewAdapter adListRecyclerViewAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Time of the last accepted video click, used to ignore video clicks within 2 seconds of it.
     */
    private long mTmpTime;
    private int pageNum = 1;
    private int pageSize = 10;
    private int pagetotal = 0;
    private List<AdListItem> list = new ArrayList<>();
    private static final String TAG = "AdListFragment";

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public AdListFragment() {
    }

    /**
     * Stores the tab index in the arguments bundle, which survives re-creation by the fragment
     * manager, unlike a constructor argument.
     */
    public static AdListFragment newInstance(int tableIndex) {
        AdListFragment fragment = new AdListFragment();
        Bundle args = new Bundle();
        args.putInt(TABLE_INDEX, tableIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIndex = getArguments().getInt(TABLE_INDEX);
        }
        // Paging restarts whenever the fragment is created.
        list = new ArrayList<>();
        pageNum = 1;
        pagetotal = 0;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ad_list_list, container, false);
        ButterKnife.bind(this, view);
        // The recommend panel never calls initList, so loadingDialog and the adapter stay null in
        // that mode and load must not run.
        if (mIndex == 0) {
            llRecommend.setVisibility(View.VISIBLE);
            rvAdList.setVisibility(View.GONE);
        } else {
            initList();
            // If onCreateView runs again while the fragment keeps its list, the items already
            // loaded are reused instead of fetched again.
            if (list.isEmpty()) {
                load();
            }
            llRecommend.setVisibility(View.GONE);
            rvAdList.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ad_video:
                // mTmpTime starts at 0, so the first click always passes; after a click at t, a
                // click at t+1500 ms is ignored and one at t+2500 ms is accepted.
                long cur = System.currentTimeMillis();
                //防止频繁点击
                if (cur - mTmpTime > 2 * 1000) {
                    mTmpTime = System.currentTimeMillis();
                    AdvanceAD advanceAD = new AdvanceAD(getActivity());
                    advanceAD.loadReward();
                }
                break;
            case R.id.iv_ad_ad:
                // Opens the native ad screen on every click, with no time gate.
                ADNativeExpressActivity.show(getActivity());
                break;
        }
    }

    private void initList() {
        // The dialog is created only here, which is why load depends on initList having run first.
        loadingDialog = new LoadingDialog(getContext(), "");
        rvAdList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter wraps the same list object that load appends to.
        adListRecyclerViewAdapter = new AdListRecyclerViewAdapter(list);
        rvAdList.setAdapter(adListRecyclerViewAdapter);
        rvAdList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean isSlidingUpward = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 大于0说明有下滑
                if (dy > 0) {
                    isSlidingUpward = true;
                } else {
                    isSlidingUpward = false;
                }
            }



            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d(TAG, "onScrollStateChanged: newState :" + newState);
                LinearLayoutManager manager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                // 当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    // Example with pagetotal 25: page 1 gives 10 items; scrolling so item 9 is the
                    // last fully visible loads page 2 (20 items), then page 3 (25 items), after
                    // which the size check stops further loads. Before the first response
                    // pagetotal is 0, so no extra page is requested.
                    int totalItemCount = manager.getItemCount();
                    Log.d(TAG, "onScrollStateChanged: pageNum:" + pageNum + "  pagetotal:" + pagetotal);
                    // 已全部加载则不再加载；否则判断是否滑动到了最后一个item
                    if (list.size() >= pagetotal) return;

                    if (lastVisibleItem == (totalItemCount - 1)) {
                        // 加载更多
                        pageNum += 1;
                        load();
                    }
                }
            }
        });
        // The key "adListItem" must match the one AdInfoActivity reads with getSerializableExtra.
        adListRecyclerViewAdapter.setOnItemClickListener(adListItem -> {
            Log.d(TAG, "initList: adListItem:" + adListItem.toString());
            Intent intent = new Intent(getActivity(), AdInfoActivity.class);
            intent.putExtra("adListItem", adListItem);
            startActivity(intent);
        });

    }

    private void load() {
        Log.d(TAG, "load: " + pageNum);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The category sent is mIndex - 1: tab 1 sends 0, tab 2 sends 1.
        Api.getAdList(mIndex - 1, pageNum, pageSize, new CommonObserver<AdListData>() {
            @Override
            public void onSuccess(AdListData adListData) {
                Log.d(TAG, "onSuccess: AdListData:" + adListData);
                // A null body leaves list and pagetotal as they were.
                if (adListData == null) {
                    return;
                }
                // pagetotal takes the server's total, which the scroll listener compares with
                // list.size().
                pagetotal = adListData.getTotal();
                list.addAll(adListData.getList());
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
