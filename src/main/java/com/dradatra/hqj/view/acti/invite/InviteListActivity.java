/*
 * Shows the user's invitations in two paged lists, invited users and reward records, with a
 * tappable summary above each that switches which list is visible. initView sizes the status bar
 * spacer and sets up both lists. Each RecycleViewPageLayout's page-load callback requests one page
 * from Api and passes the items to setLoadData, with a flag saying whether the server total has
 * been reached. Both lists start loading when the screen opens, not only the visible one. Every
 * non-null page response also refreshes the summary number above its list.
 */
package com.dradatra.hqj.view.acti.invite;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.util.GetCodeUtil;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.util.Utils;
import com.dradatra.hqj.util.recycleview.RecycleViewPageLayout;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.invite.bean.InviteData;
import com.dradatra.hqj.view.acti.invite.bean.InviteRewardData;

public class InviteListActivity extends KBaseActivity {

    /**
     * These fields have package access because InviteListActivity$$ViewBinder assigns them
     * directly, so they must not become private.
     */
    View statusBar;

    TextView tvCashList;

    TextView tvCash;

    TextView tvRecommendScore;

    TextView tvRecommendCount;

    LinearLayout llCash;

    RecycleViewPageLayout pagelayoutInvite;

    LinearLayout llInvite;

    RecycleViewPageLayout pagelayoutReward;

    LinearLayout llReward;

    InviteAdapter mInviteAdapter;
    private InviteRewardAdapter mRewardAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_invite_list;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        // Gives the spacer view the status bar height, so content starts below the translucent
        // status bar set just above.
        statusBar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(this);
        llCash.setVisibility(View.GONE);
        initRewardPageLayout();
        initInvitePageLayout();
    }

    private void initInvitePageLayout() {
        mInviteAdapter = new InviteAdapter();
        pagelayoutInvite.setAdapter(1, mInviteAdapter, (int page, boolean isRefresh) -> {
            Api.recommendList(page, new JfObserver<InviteData>() {
                @Override
                public void onSuccess(InviteData data) {
                    if (data != null) {
                        tvRecommendCount.setText(String.valueOf(data.total));
                    }
                    // count becomes the number of items the list will hold after this page. A
                    // refresh replaces the list, so it starts at 0; otherwise it starts from what
                    // is already shown. Example: with total 25 and 20 shown, a page of 5 gives
                    // count 25, and 25 >= 25 ends paging.
                    int count = isRefresh ? 0 : mInviteAdapter.getData().size();
                    if (data == null) {
                        // A null body is treated as the last page with no items, so paging stops.
                        pagelayoutInvite.setLoadData(page, true, null);
                        return;
                    }
                    if (data.list != null) {
                        count += data.list.size();
                    }
                    pagelayoutInvite.setLoadData(page, count >= data.total, data.list);
                }

                @Override
                public void onFail(int code, String msg) {
                    // Code 49010 ends paging without the base error handling. Any other failure
                    // goes through super.onFail and marks the load as failed.
                    if (code == 49010) {
                        pagelayoutInvite.getAdapter().loadMoreEnd();
                    } else {
                        super.onFail(code, msg);
                        pagelayoutInvite.getAdapter().loadMoreFail();
                    }
                }

                @Override
                public void onComplete() {
                    // Tells the page layout that this request has finished.
                    pagelayoutInvite.complete();
                }
            });
        }, true);
        mInviteAdapter.setEmptyView(R.layout.layout_empty_view);
        // Starts the first load as soon as the list is set up.
        pagelayoutInvite.onRefresh();
        mInviteAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // InviteAdapter wires only the mobile text for child clicks, so the tapped row's
            // number is passed to Utils.call.
            Utils.call(this, mInviteAdapter.getItem(position).getMobile());
        });
    }

    private void initRewardPageLayout() {
        mRewardAdapter = new InviteRewardAdapter();
        pagelayoutReward.setAdapter(1, mRewardAdapter, new RecycleViewPageLayout.OnPageLoadListener() {
            @Override
            public void onLoad(int page, boolean isRefresh) {
                Api.recomenderAwardList(page, new JfObserver<InviteRewardData>() {
                    @Override
                    public void onSuccess(InviteRewardData data) {
                        if (data != null) {
                            // The summary shows awardedScore passed through Util.roundDown with 2,
                            // matching the reward rows.
                            tvRecommendScore.setText(Util.roundDown(data.awardedScore, 2));
                        }
                        // Uses the same counting as the invite list, but the items arrive in the
                        // data field.
                        int count = isRefresh ? 0 : mRewardAdapter.getData().size();
                        if (data == null) {
                            pagelayoutReward.setLoadData(page, true, null);
                            return;
                        }
                        if (data.data != null) {
                            count += data.data.size();
                        }
                        pagelayoutReward.setLoadData(page, count >= data.total, data.data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (code == 49010) {
                            pagelayoutReward.getAdapter().loadMoreEnd();
                        } else {
                            super.onFail(code, msg);
                            pagelayoutReward.getAdapter().loadMoreFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                        pagelayoutReward.complete();
                    }
                });
            }
        }, true);
        mRewardAdapter.setEmptyView(R.layout.layout_empty_view);
        pagelayoutReward.onRefresh();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                GetCodeUtil.shareInviteQRCodeBitmap(this);
                break;
            case R.id.ll_recommend_score:
                // INVISIBLE rather than GONE keeps the hidden list in the layout. The selected
                // summary's number gets the highlight colour and the other gets the plain one.
                llReward.setVisibility(View.VISIBLE);
                llInvite.setVisibility(View.INVISIBLE);
                tvRecommendScore.setTextColor(0xFFFF4949);
                tvRecommendCount.setTextColor(0xFF1B1B1B);
                break;
            case R.id.ll_recommend_count:
                llReward.setVisibility(View.INVISIBLE);
                llInvite.setVisibility(View.VISIBLE);
                tvRecommendScore.setTextColor(0xFF1B1B1B);
                tvRecommendCount.setTextColor(0xFFFF4949);
                break;

        }
    }

    /**
     * Entry point for other screens; the intent carries no extras.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, InviteListActivity.class);
        context.startActivity(intent);
    }
}
