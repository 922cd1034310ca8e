/*
 * Shows the full meeting list for the current user in a pull-to-refresh list that pages by offset.
 * afterCreate wires the adapter, the refresh listener and the item click, then fetches the first
 * page behind a progress dialog. Pull-to-refresh and load-more both go through load, which
 * replaces or appends rows and stops paging once the loaded rows reach the server's total.
 */
package com.dradatra.hqj.view.acti.meeting;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.view.acti.business.http.ResponseCallBack;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseFragment;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.meeting.adapter.AllMeetingAdapter;
import com.dradatra.hqj.view.acti.meeting.bean.AllMeeting;
import com.dradatra.hqj.view.acti.meeting.bean.AllMeetingData;
import com.dradatra.hqj.view.custom.SwipeRefreshRecycleLayout;
import com.zhy.http.okhttp.OkHttpUtils;

public class AllMeetingListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    SwipeRefreshRecycleLayout swipeRefreshRecycleLayout;

    /**
     * A pull reloads from offset zero, so onSuccess replaces the adapter data instead of appending
     * to it.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            load(0);
        }
    };
    private AllMeetingAdapter mAdapter;
    private ProgressDialog loadingDialog;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The dialog cannot be cancelled by the user; onAfter is what closes it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage("数据加载中...");
            loadingDialog.setIndeterminate(true);
            loadingDialog.setCancelable(false);
        }
        mAdapter = new AllMeetingAdapter(getActivity());
        // Passing this registers the fragment as the load-more listener, which is how
        // onLoadMoreRequested gets called.
        swipeRefreshRecycleLayout.setAdapter(mAdapter, this);
        swipeRefreshRecycleLayout.setOnRefreshListener(onRefreshListener);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AllMeeting allMeeting = mAdapter.getData().get(position);
            MeetingWebInfoActivity.show(getActivity(), allMeeting.getMeetingId(), allMeeting.getWebUrl(), allMeeting.getName());
        });
        // The dialog is shown only for this first load; later refreshes and pages rely on the
        // list's own spinners.
        loadingDialog.show();
        load(0);
    }

    @Override
    public void onLoadMoreRequested() {
        // The offset is the number of loaded items. With 20 items shown, the next request asks for
        // start=20.
        load(mAdapter.getData().size());
    }

    private void load(final int start) {
        String url = HttpPath.MEETING_LIST_ALL + "&start=" + start + "&userid=" + ToolUser.getUserId();
        OkHttpUtils.get().url(url).build().execute(new ResponseCallBack<AllMeetingData>() {
            @Override
            public void onSuccess(AllMeetingData allMeetingData) {
                // A zero total means there are no meetings at all: the empty view shows and the
                // adapter rows are left as they are.
                if (allMeetingData.count == 0) {
                    swipeRefreshRecycleLayout.showNodataView(true);
                } else {
                    swipeRefreshRecycleLayout.showNodataView(false);
                    // An empty page under a nonzero total keeps the current rows and only shows a
                    // toast.
                    if (allMeetingData.list == null || allMeetingData.list.size() == 0) {
                        ToastUtil.showLong("无更多数据");
                    } else {
                        //第一次加载
                        if (start == 0)
                            mAdapter.setNewData(allMeetingData.list);
                        else
                            mAdapter.addData(allMeetingData.list);
                    }
                    // With a total of 45 and pages of 20, 20 and 5 rows, the size reaches 45 after
                    // the third page and loadMoreEnd turns off further paging.
                    if (mAdapter.getData().size() >= allMeetingData.count)
                        mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
                if (mAdapter.isLoading())
                    mAdapter.loadMoreComplete();
                if (swipeRefreshRecycleLayout.isRefreshing())
                    swipeRefreshRecycleLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meeting_list;
    }
}
