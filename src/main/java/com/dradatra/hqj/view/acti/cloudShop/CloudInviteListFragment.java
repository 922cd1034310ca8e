/*
 * Shows a paged list of invited users, choosing one of three list requests from the type and user
 * info passed in the fragment arguments. The arguments are read only when lazyLoad runs. That
 * method also builds the adapter and registers this fragment with the page layout as its page
 * listener. onLoad then sends a request for each page, and its observer hands the items and an
 * end-of-list flag back to the layout, closing each load in onComplete.
 */
package com.dradatra.hqj.view.acti.cloudShop;

import android.os.Bundle;

import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.RxHttp.JfResponseListData;
import com.dradatra.hqj.base.LazyLoadFragment;
import com.dradatra.hqj.util.recycleview.RecycleViewPageLayout;

public class CloudInviteListFragment extends LazyLoadFragment implements RecycleViewPageLayout.OnPageLoadListener {
    /**
     * Filled by the generated view binder, so it is non-null only after binding.
     */
    RecycleViewPageLayout pageLayout;

    /**
     * Default 1 matches neither constant, so it takes the staff request path in onLoad.
     */
    private int mType = 1;
    private static final int CLOUD_TYPE = 3;
    private static final int PARTNER_TYPE = 2;

    private CloudInviteAdapter mAdapter;

    private CloudUserInfo mCloudUserInfo;

    /**
     * Stores the type and user info as arguments so they can be read back in lazyLoad.
     */
    public static CloudInviteListFragment getInstances(int type, CloudUserInfo cloudUserInfo) {
        CloudInviteListFragment fragment = new CloudInviteListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("CloudUserInfo", cloudUserInfo);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_recycleview_pagelayout;
    }

    @Override
    protected void lazyLoad() {
        // Without arguments, mType stays 1 and mCloudUserInfo stays null, so onLoad shows an
        // empty, finished list.
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            mCloudUserInfo = (CloudUserInfo) getArguments().getSerializable("CloudUserInfo");
        }
        mAdapter = new CloudInviteAdapter();
        pageLayout.setAdapter(1, mAdapter, this, true);
        mAdapter.setEmptyView(R.layout.layout_empty_view);
        pageLayout.onRefresh();
    }

    @Override
    public void onLoad(final int page, boolean refresh) {
        JfObserver<JfResponseListData<CloudInviteItem>> observer = new JfObserver<JfResponseListData<CloudInviteItem>>() {
            @Override
            public void onSuccess(JfResponseListData<CloudInviteItem> responseData) {
                // The list ends once items kept from earlier pages plus this page reach the server
                // total: 20 shown + 10 new against a total of 30 stops paging. Page one starts from zero.
                int total = page == 1 ? 0 : mAdapter.getData().size();
                if (responseData.data != null) {
                    total += responseData.data.size();
                }
                pageLayout.setLoadData(page, total >= responseData.total, responseData.data);
            }

            @Override
            public void onFail(int code, String msg) {
                // Code 49010 just ends paging, with no error handling and no failure state.
                if (code == 49010) {
                    pageLayout.getAdapter().loadMoreEnd();
                } else {
                    // Any other code gets the default failure handling, and the load-more footer
                    // is marked as failed.
                    super.onFail(code, msg);
                    pageLayout.getAdapter().loadMoreFail();
                }
            }

            @Override
            public void onComplete() {
                pageLayout.complete();
            }
        };
        // Without user info only type 3 can be loaded; the other types show the empty list.
        if (mType != CLOUD_TYPE && mCloudUserInfo == null) {
            pageLayout.setLoadData(page, true, null);
            pageLayout.complete();
            return;
        }
        if (mType == CLOUD_TYPE) {
            Api.searchCloudMemberListByPromoter(page, observer);
        } else if (mType == PARTNER_TYPE) {
            // The partner list is keyed by the cooperator id from the user info.
            Api.getCooperatorInvitedConsumer(mCloudUserInfo.getCooerator(), page, observer);
        } else {
            // Any type other than 2 or 3 uses the staff list, keyed by employee and store ids.
            Api.getStaffInvitedConsumer(mCloudUserInfo.getEmpId(), mCloudUserInfo.getStoreId(), page, observer);
        }
    }
}
