/*
 * Shows the users recommended for one meeting, whose id arrives as an intent extra, along with a
 * total and a first count. initView fetches the list once and again on each pull to refresh;
 * tapping a child view in a row fetches that user's meetings and shows them in a full-width
 * dialog. Both requests raise the loading dialog and lower it, with any refresh spinner, in
 * onAfter.
 */
package com.dradatra.hqj.view.acti.meeting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.recycleview.DividerItemDecoration;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.http.ArrayResponseCallBack;
import com.dradatra.hqj.view.acti.business.http.ResponseCallBack;
import com.dradatra.hqj.view.acti.meeting.adapter.MeetingRecommendAdapter;
import com.dradatra.hqj.view.acti.meeting.adapter.UserMeetingAdapter;
import com.dradatra.hqj.view.acti.meeting.bean.MeetingRecommenderResponse;
import com.dradatra.hqj.view.acti.meeting.bean.UserConference;
import com.dradatra.hqj.view.custom.SwipeRefreshRecycleLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class MeetingRecommendListActivity extends KBaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Extra key shared by show and initView; both must use it for the meeting id to arrive.
     */
    private static final String KEY_MEETING_ID = "id";
    TextView tvTitle;
    SwipeRefreshRecycleLayout swipeRefreshRecycleLayout;
    TextView tvTotalCount;
    TextView tvFirstCount;
    private MeetingRecommendAdapter mMeetingRecommendAdapter;
    private String meetingId;
    private UserMeetingAdapter mUserMeetingAdapter;
    private Dialog meetingDialog;

    @Override
    public void initView() {
        meetingId = getIntent().getStringExtra(KEY_MEETING_ID);
        tvTitle.setText("推荐参会列表");
        mMeetingRecommendAdapter = new MeetingRecommendAdapter();
        // null leaves the list with no load-more listener, so the empty onLoadMoreRequested is
        // never reached through this list.
        swipeRefreshRecycleLayout.setAdapter(mMeetingRecommendAdapter, null);
        swipeRefreshRecycleLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });
        // The child click reads the user id straight from the adapter item at that position.
        mMeetingRecommendAdapter.setOnItemChildClickListener((adapter, view, position) ->
                userMeetingLoad(mMeetingRecommendAdapter.getItem(position).getUserid()));
        load();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * 显示会议列表对话框
     */
    private void showUserMeetingDialog(List<UserConference> userConference) {
        // The dialog, its close button and its list adapter are built once on first use and
        // reused, so later taps only swap the data.
        if (meetingDialog == null) {
            meetingDialog = new Dialog(this);
            meetingDialog.setContentView(R.layout.dialog_meeting_list);
            meetingDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    meetingDialog.dismiss();
                }
            });
            SwipeRefreshRecycleLayout meetingList = (SwipeRefreshRecycleLayout) meetingDialog.findViewById(R.id.meeting_list);
            mUserMeetingAdapter = new UserMeetingAdapter();
            meetingList.addItemDecoration(new DividerItemDecoration(this, 1));
            meetingList.setAdapter(mUserMeetingAdapter, null);
        }
        mUserMeetingAdapter.setNewData(userConference);
        meetingDialog.show();
        // After show, the window width is widened to MATCH_PARENT so the dialog spans the screen
        // width.
        WindowManager.LayoutParams layoutParams = meetingDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        meetingDialog.getWindow().setAttributes(layoutParams);
    }

    private void userMeetingLoad(String userId) {
        showLoadingDialog();
        // The path constant is joined directly to userid=, so it must already end in the query
        // separator.
        String url = HttpPath.MEETING_USER_CONFERENCE_LIST + "userid=" + userId;
        OkHttpUtils.get().url(url).build().execute(new ArrayResponseCallBack<UserConference>() {
            @Override
            public void onSuccess(ArrayList<UserConference> response) {
                showUserMeetingDialog(response);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                dismissLoadingDialog();
                // Also stops a pull-to-refresh spinner if one is running when this user request
                // finishes.
                if (swipeRefreshRecycleLayout.isRefreshing()) {
                    swipeRefreshRecycleLayout.setRefreshing(false);
                }
            }
        });
    }

    private void load() {
        showLoadingDialog();
        String url = HttpPath.MEETING_RECOMMEND_LIST + "conferenceid=" + meetingId + "&userid=" + ToolUser.getUserId();
        OkHttpUtils.get().url(url).build().execute(new ResponseCallBack<MeetingRecommenderResponse>() {
            @Override
            public void onSuccess(MeetingRecommenderResponse response) {
                // A null list resets both counters to 0 and empties the adapter. Otherwise the
                // total shown is the size of the returned list, while the first count comes
                // straight from the response.
                if (response.list != null) {
                    tvTotalCount.setText(String.valueOf(response.list.size()));
                    tvFirstCount.setText(String.valueOf(response.firstCount));
                    mMeetingRecommendAdapter.setNewData(response.list);
                } else {
                    tvTotalCount.setText("0");
                    tvFirstCount.setText("0");
                    mMeetingRecommendAdapter.setNewData(null);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                dismissLoadingDialog();
                if (swipeRefreshRecycleLayout.isRefreshing()) {
                    swipeRefreshRecycleLayout.setRefreshing(false);
                }
            }
        });
    }

    public void onViewClicked() {
        finish();
    }

    /**
     * Packs the meeting id under KEY_MEETING_ID and hands the intent to the two-argument show for
     * launching.
     */
    public static void show(Activity activity, String id) {
        Intent intent = new Intent(activity, MeetingRecommendListActivity.class);
        intent.putExtra(KEY_MEETING_ID, id);
        show(activity, intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_meeting_recommend_list;
    }
}
