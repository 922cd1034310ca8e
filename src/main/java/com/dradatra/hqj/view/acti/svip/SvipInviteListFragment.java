/*
 * Shows a paged list of invited members for one tab of SvipMainTabActivity. getInstances stores
 * the type in the arguments. lazyLoad reads it, attaches a SvipInviteAdapter to the page layout
 * with this fragment as its listener, and starts a refresh. The layout then calls onLoad for each
 * page; onLoad picks the server call by type and returns the rows through setLoadData.
 */
package com.dradatra.hqj.view.acti.svip;

import android.os.Bundle;

import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.RxHttp.JfResponseListData;
import com.dradatra.hqj.base.LazyLoadFragment;
import com.dradatra.hqj.util.recycleview.RecycleViewPageLayout;

/**
 * Svip 我的员工/商家邀请码
 */

public class SvipInviteListFragment extends LazyLoadFragment implements RecycleViewPageLayout.OnPageLoadListener {

    RecycleViewPageLayout pageLayout;
    private SvipInviteAdapter mAdapter;
    /**
     * The value 3 selects the promoter member list. Any other value, including the default 0,
     * lists consumers invited by the current employee and merchant.
     */
    private int mType = 0;

    public static SvipInviteListFragment getInstances(int type) {
        SvipInviteListFragment mFragment = new SvipInviteListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected void lazyLoad() {
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }

        mAdapter = new SvipInviteAdapter();
        pageLayout.setAdapter(1, mAdapter, this, true);
        mAdapter.setEmptyView(R.layout.layout_empty_view);
        pageLayout.onRefresh();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_recycleview_pagelayout;
    }

    @Override
    public void onLoad(final int page, final boolean isRefresh) {
        JfObserver<JfResponseListData<SvipInviteItem>> call = new JfObserver<JfResponseListData<SvipInviteItem>>() {
            @Override
            public void onSuccess(JfResponseListData<SvipInviteItem> response) {
                // The end is reached once the rows already shown plus this page reach total. For
                // example, 20 shown plus 20 new with total 40 means the last page.
                // A refresh replaces the old rows, so only this page counts then.
                int count = isRefresh ? 0 : mAdapter.getData().size();
                // A null page adds nothing, so an empty refresh with total 0 still marks the end
                // (0 >= 0).
                if (response.data != null) {
                    count += response.data.size();
                }

                pageLayout.setLoadData(page, count >= response.total, response.data);
            }

            @Override
            public void onFail(int code, String msg) {
                // 49010: no more data
                if (code == 49010) {
                    // Calls loadMoreEnd and skips super.onFail, so the base failure handling is
                    // not run for this code.
                    pageLayout.getAdapter().loadMoreEnd();
                } else {
                    super.onFail(code, msg);
                    pageLayout.getAdapter().loadMoreFail();
                }
            }

            @Override
            public void onComplete() {
                // Ends the layout's loading state when the request completes.
                pageLayout.complete();
            }
        };

        if (mType == 3) {
            Api.searchMemberListByPromoter(page, call);
        } else {
            Api.getInvitedConsumer(Global.getUser().employeeId, Global.getUser().mid, page, call);
        }
    }
}
