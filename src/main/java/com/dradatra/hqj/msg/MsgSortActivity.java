/*
 * Message home screen that lists message categories with their unread counts. It reloads them from
 * Api.msgSorts on every onResume, so the counts change after the user returns from a category.
 * Tapping a row opens MsgListActivity for that category. The menu icon opens a pop-up with two
 * actions: mark all read through Api.msgRead, which on success zeroes the shown counts and the
 * JPush badge, or open MsgSettingActivity.
 */
package com.dradatra.hqj.msg;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.util.recycleview.RecycleViewPageLayout;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.custom.CustomPopWindow;

import java.util.List;

/**
 * 消息首页
 */
public class MsgSortActivity extends KBaseActivity implements RecycleViewPageLayout.OnPageLoadListener, BaseQuickAdapter.OnItemClickListener {

    RecycleViewPageLayout pageLayout;

    ImageView ivMenu;

    private MsgSortAdapter mAdapter;

    private CustomPopWindow popWindow;

    @Override
    public int getContentViewId() {
        return R.layout.activity_msg_sort;
    }

    @Override
    public void initView() {
        // The adapter, empty view and row click listener are set up once; loading is left to
        // onResume.
        if (mAdapter == null) {
            mAdapter = new MsgSortAdapter();
            pageLayout.setAdapter(1, mAdapter, MsgSortActivity.this, false);
            initEmptyView();
            mAdapter.setOnItemClickListener(MsgSortActivity.this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the refresh while pageLayout is null.
        if (pageLayout != null) {
            pageLayout.onRefresh();
        }
    }

    private void initEmptyView() {
        // Shown by the adapter when the list is empty, using the message-specific picture and
        // text.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView emptyImg = (ImageView) emptyView.findViewById(R.id.empty_img);
        emptyImg.setImageResource(R.drawable.msg_empty_img);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.empty_text);
        emptyText.setText("亲，暂时没有数据哟！");
        mAdapter.setEmptyView(emptyView);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                showMenu();
                break;
        }
    }

    private void showMenu() {
        initPopMenu();
    }

    @Override
    public void onLoad(int page, boolean isNext) {
        // The whole list arrives in one call, so page and isNext are not used.
        Api.msgSorts(new JfObserver<List<MsgSortItem>>() {
            @Override
            public void onSuccess(List<MsgSortItem> msgSortItems) {
                // setNewData replaces the old rows, so each resume shows fresh counts without
                // duplicates.
                mAdapter.setNewData(msgSortItems);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                pageLayout.complete();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the MsgSortItem itself; it is Serializable, so it can travel as an Intent extra.
        MsgListActivity.show(this, mAdapter.getItem(position));
    }

    private void initPopMenu() {
        // The pop-up and its listener are built on first use and reused on later taps.
        if (popWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.msg_pop_menu, null);
            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(view)
                    .create();
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.tv_markread:
                        setALLRead();
                        break;
                    case R.id.tv_setup:
                        startActivity(new Intent(this, MsgSettingActivity.class));
                        break;
                }
                // Runs after either action, so the pop-up closes whichever entry was tapped.
                popWindow.dissmiss();
            };
            view.findViewById(R.id.tv_markread).setOnClickListener(listener);
            view.findViewById(R.id.tv_setup).setOnClickListener(listener);
        }
        // Anchors the pop-up at the menu icon with fixed x and y offsets.
        popWindow.showAsDropDown(ivMenu, -50, 30);
    }

    private void setALLRead() {
        showLoadingDialog();
        Api.msgRead(0, new JfObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Counts are cleared locally instead of reloaded. For example, a row with total 5
                // loses its badge once notifyDataSetChanged rebinds it.
                if (mAdapter != null && mAdapter.getItemCount() > 0) {
                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                        mAdapter.getItem(i).total = 0;
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Clears the app's badge number through JPush, even when the list is empty.
                JPushInterface.setBadgeNumber(MsgSortActivity.this, 0);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }
}
