/*
 * Lists reward entries page by page. getInstances stores a type in the fragment's arguments.
 * lazyLoad reads it, attaches a new SvipRewardAdapter with an empty view to pageLayout and starts
 * a refresh. onLoad asks for promoter awards when the type is 3 and for the current user's
 * employee awards otherwise. It then hands the page to pageLayout, along with whether the server's
 * total has been reached.
 */
package com.dradatra.hqj.view.acti.svip;

import android.os.Bundle;

import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.RxHttp.JfResponseListData;
import com.dradatra.hqj.base.LazyLoadFragment;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.recycleview.RecycleViewPageLayout;

public class SvipRewardListFragment extends LazyLoadFragment implements RecycleViewPageLayout.OnPageLoadListener {
    RecycleViewPageLayout pageLayout;
    /**
     * Stays 0 when the fragment has no arguments, which selects the employee-award request.
     */
    private int mType = 0;
    private SvipRewardAdapter mAdapter;

    public static SvipRewardListFragment getInstances(int type) {
        SvipRewardListFragment fragment = new SvipRewardListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_recycleview_pagelayout;
    }

    @Override
    protected void lazyLoad() {
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
        mAdapter = new SvipRewardAdapter();
        pageLayout.setAdapter(1, mAdapter, this, true);
        mAdapter.setEmptyView(R.layout.layout_empty_view);
        pageLayout.onRefresh();
    }

    @Override
    public void onLoad(final int page, final boolean isClear) {
        JfObserver<JfResponseListData<SvipRewardItem>> observer = new JfObserver<JfResponseListData<SvipRewardItem>>() {
            @Override
            public void onSuccess(JfResponseListData<SvipRewardItem> res) {
                // Counts the items shown once this page is added. A clearing load counts only the
                // new page, and null data adds nothing. For example, 20 shown plus 10 received
                // against a total of 30 gives 30 >= 30, so paging ends.
                int num = isClear ? 0 : mAdapter.getData().size();
                if (res.data != null) {
                    num = num + res.data.size();
                }
                pageLayout.setLoadData(page, num >= res.total, res.data);
            }

            @Override
            public void onFail(int code, String msg) {
                // Code 49010 ends load-more quietly without calling the base onFail. Any other
                // code is reported through super and marks the load-more as failed.
                if(code == 49010){
                    pageLayout.getAdapter().loadMoreEnd();
                }else {
                    super.onFail(code, msg);
                    pageLayout.getAdapter().loadMoreFail();
                }
            }

            @Override
            public void onComplete() {
                pageLayout.complete();
            }
        };
        // Only type 3 uses the promoter request, which takes no user id.
        if(mType == 3){
            Api.getPromoterAward(page,observer);
        }else {
            Api.getEmployeeAward(ToolUser.getUserId(), page, observer);
        }
    }
}
