/*
 * Shows the current user's own meetings in a pull-to-refresh list that pages by offset.
 * afterCreate wires the adapter, refresh and click handlers, then loads the first page behind a
 * non-cancelable progress dialog; refresh does the same on demand and is what the tab activity
 * calls on a new intent. Every load goes through one request whose onSuccess replaces or appends
 * rows and whose onAfter clears every busy indicator.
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
import com.dradatra.hqj.view.acti.meeting.adapter.MyMeetingAdapter;
import com.dradatra.hqj.view.acti.meeting.bean.MyMeeting;
import com.dradatra.hqj.view.acti.meeting.bean.MyMeetingData;
import com.dradatra.hqj.view.custom.SwipeRefreshRecycleLayout;
import com.zhy.http.okhttp.OkHttpUtils;

public class MyMeetingListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    SwipeRefreshRecycleLayout swipeRefreshRecycleLayout;

    /**
     * Pull-to-refresh restarts at offset zero, so the first page replaces the current rows.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            load(0);
        }
    };
    private MyMeetingAdapter mAdapter;
    private ProgressDialog loadingDialog;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The dialog is built once per fragment instance; later loads only show and dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage("数据加载中...");
            loadingDialog.setIndeterminate(true);
            loadingDialog.setCancelable(false);
        }
        mAdapter = new MyMeetingAdapter(getContext());
        swipeRefreshRecycleLayout.setAdapter(mAdapter, this);
        swipeRefreshRecycleLayout.setOnRefreshListener(onRefreshListener);
        // A tap opens the meeting's web page with the id, web link and name taken from the adapter
        // row at that position.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyMeeting myMeeting = mAdapter.getData().get(position);
            MeetingWebInfoActivity.show(getActivity(), myMeeting.getMeetingId(), myMeeting.getWebUrl(), myMeeting.getName());
        });
        loadingDialog.show();
        load(0);
    }

    /**
     * Needs afterCreate to have run first, since it uses the dialog and adapter that afterCreate
     * creates.
     */
    public void refresh() {
        loadingDialog.show();
        load(0);
    }

    @Override
    public void onLoadMoreRequested() {
        // The offset is the number of loaded meetings. With 10 items shown, the request sends start=10.
        load(mAdapter.getData().size());
    }

    private void load(final int start) {
        // Unlike the full list, userid comes before start here; both are appended to the path
        // constant with a leading &.
        String url = HttpPath.MEETING_LIST_MY + "&userid=" + ToolUser.getUserId() + "&start=" + start;
        OkHttpUtils.get().url(url).build().execute(new ResponseCallBack<MyMeetingData>() {
            @Override
            public void onSuccess(MyMeetingData myMeetingData) {
                // A zero total shows the empty view and leaves the rows untouched.
                if (myMeetingData.count == 0) {
                    swipeRefreshRecycleLayout.showNodataView(true);
                } else {
                    swipeRefreshRecycleLayout.showNodataView(false);
                    // An empty page under a nonzero total keeps the rows and only shows a toast.
                    if (myMeetingData.list == null || myMeetingData.list.size() == 0) {
                        ToastUtil.showLong("无更多数据");
                    } else {
                        // Offset zero, from the first load, refresh or pull, replaces the rows;
                        // any other offset appends a page.
                        if (start == 0)
                            mAdapter.setNewData(myMeetingData.list);
                        else
                            mAdapter.addData(myMeetingData.list);
                    }
                    // Ends paging once the loaded meeting count reaches the total, for example 12 of 12.
                    if (mAdapter.getData().size() >= myMeetingData.count)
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
