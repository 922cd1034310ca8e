/*
 * Lets the user switch individual message categories on or off. The category list comes from
 * Api.msgSetupList through the page layout and is shown by MsgSettingAdapter. Tapping a row's
 * switch sends Api.msgSortEnable while a loading dialog is up. On success it updates the item's
 * curstate; on failure or error it flips the switch back. The layout is shared with
 * MsgSortActivity, so this screen hides the menu icon and sets its own title.
 */
package com.dradatra.hqj.msg;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.util.recycleview.RecycleViewPageLayout;
import com.dradatra.hqj.view.acti.business.KBaseActivity;

import java.util.List;

/**
 * 消息设置
 */
public class MsgSettingActivity extends KBaseActivity implements RecycleViewPageLayout.OnPageLoadListener, BaseQuickAdapter.OnItemChildClickListener {

    RecycleViewPageLayout pageLayout;

    ImageView ivMenu;

    TextView tvTitle;

    private MsgSettingAdapter mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_msg_sort;
    }

    @Override
    public void initView() {
        ivMenu.setVisibility(View.INVISIBLE);
        tvTitle.setText("消息设置");
        // The adapter setup runs once per instance; a later initView call only resets the icon and
        // the title.
        if (mAdapter == null) {
            mAdapter = new MsgSettingAdapter();
            pageLayout.setAdapter(1, mAdapter, MsgSettingActivity.this, false);
            initEmptyView();
            // Starts the first load. onLoad ignores page and isNext because the whole list arrives
            // in one call.
            pageLayout.onRefresh();
            mAdapter.setOnItemChildClickListener(this);
        }
    }

    private void initEmptyView() {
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
        }
    }

    @Override
    public void onLoad(int page, boolean isNext) {
        Api.msgSetupList(new JfObserver<List<MsgSortItem>>() {
            @Override
            public void onSuccess(List<MsgSortItem> msgSortItems) {
                // setNewData replaces the list, so a refresh never appends duplicate rows.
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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final MsgSortItem item = (MsgSortItem) adapter.getItem(position);
        // MsgSettingAdapter registers only the switch as a child click target, so the clicked view
        // is the Switch. A Switch toggles before its click is delivered, so isChecked() is already
        // the new state, and that state is what gets sent.
        final Switch switchView = (Switch) view;
        showLoadingDialog();
        Api.msgSortEnable(item.id, switchView.isChecked(), new JfObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Keeps curstate in step so that a rebind shows the confirmed state; for example,
                // a checked switch stores STATE_OPEN (1).
                item.curstate = switchView.isChecked() ? MsgSortItem.STATE_OPEN : MsgSortItem.STATE_CLOSE;
            }

            // revert the switch when the request fails
            @Override
            public void onFail(int errCode, String message) {
                super.onFail(errCode, message);
                // Flipping back restores what the switch showed before the tap. item.curstate was
                // not changed, so it still matches.
                switchView.setChecked(!switchView.isChecked());

            }

            @Override
            public void onError(String message) {
                // Same rollback for errors reported through onError.
                super.onError(message);
                switchView.setChecked(!switchView.isChecked());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the dialog opened before the request.
                dismissLoadingDialog();
            }
        });
    }
}
