/*
 * Shows one paged list of reward items, and a type argument chooses which request fills it.
 * getInstances packs the type and a CloudUserInfo into the arguments. lazyLoad unpacks them,
 * attaches a CloudRewardAdapter to pageLayout with this fragment as its page load listener, and
 * starts a refresh. onLoad picks the request for the type and hands each result back to pageLayout
 * with a last-page flag.
 */
package com.dradatra.hqj.view.acti.cloudShop;

import android.os.Bundle;

import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.RxHttp.JfResponseListData;
import com.dradatra.hqj.base.LazyLoadFragment;
import com.dradatra.hqj.util.recycleview.RecycleViewPageLayout;

public class CloudRewardListFragment extends LazyLoadFragment implements RecycleViewPageLayout.OnPageLoadListener {
    RecycleViewPageLayout pageLayout;

    private CloudRewardAdapter mAdapter;
    private int mType;
    private CloudUserInfo mCloudUserInfo;

    public static CloudRewardListFragment getInstances(int type, CloudUserInfo userInfo) {
        CloudRewardListFragment fragment = new CloudRewardListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("CloudUserInfo", userInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            mCloudUserInfo = (CloudUserInfo) getArguments().getSerializable("CloudUserInfo");
        }
        mAdapter = new CloudRewardAdapter();
        // This fragment is passed as the OnPageLoadListener, so page requests from pageLayout
        // arrive at onLoad.
        pageLayout.setAdapter(1, mAdapter, this, true);
        // Shown in place of rows whenever the adapter holds no data.
        mAdapter.setEmptyView(R.layout.layout_empty_view);
        pageLayout.onRefresh();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_recycleview_pagelayout;
    }

    @Override
    public void onLoad(final int page, boolean first) {
        JfObserver observer = new JfObserver<JfResponseListData<CloudRewardItem>>() {
            @Override
            public void onSuccess(JfResponseListData<CloudRewardItem> data) {
                // Counts items kept from earlier pages plus this page. For example, 30 shown plus 15
                // new against total 45 marks the last page. Page one starts from zero.
                int size = page == 1 ? 0 : mAdapter.getData().size();
                if (data.data != null) {
                    size += data.data.size();
                }
                pageLayout.setLoadData(page, size >= data.total, data.data);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // Error code 49010 is taken as the end of the list: load-more stops with no
                // failure state and without the base failure handling.
                if (errorCode == 49010) {
                    pageLayout.getAdapter().loadMoreEnd();
                } else {
                    super.onFail(errorCode, msg);
                    pageLayout.getAdapter().loadMoreFail();
                }
            }

            @Override
            public void onComplete() {
                pageLayout.complete();
            }
        };

        // Without user info only type 3 can load. Any other type marks this page as the last one
        // with no data and finishes at once, because the staff and cooperator requests need ids
        // from mCloudUserInfo.
        if (mType != 3 && mCloudUserInfo == null) {
            pageLayout.setLoadData(page, true, null);
            pageLayout.complete();
            return;
        }

        if (mType == 3) { // 推广者
            Api.getPromoterAward(page, observer);
        } else if (mType == 2) { // 合作商
            Api.getCooperatorAward(mCloudUserInfo.getCooerator(), page, observer);
        } else {
            Api.getStaffAward(mCloudUserInfo.getEmpId(), page, observer);
        }
    }
}
