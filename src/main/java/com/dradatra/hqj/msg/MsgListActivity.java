/*
 * Lists the messages of one category, which arrives as a MsgSortItem extra, on top of the
 * paged-list base activity. onLoad fetches each requested page, numbered from 1, with Api.msgList
 * and hands the rows to pageLayout. It ends load-more when the server reports no more data.
 * Tapping a row opens MsgDetailActivity with that message's id.
 */
package com.dradatra.hqj.msg;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.base.KBaseRecycleViewPageActivity;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;

import java.util.List;

public class MsgListActivity extends KBaseRecycleViewPageActivity {

    private static final String KEY_SORT_ITEM = "sortItem";

    private MsgSortItem sortItem;

    @Override
    public void initView() {
        // getTitleName dereferences sortItem, so without a category the screen finishes here
        // instead of continuing with a null value.
        sortItem = (MsgSortItem) getIntent().getSerializableExtra(KEY_SORT_ITEM);
        if (sortItem == null) {
            ToastUtil.showLong("参数错误，请稍候重试");
            finish();
            return;
        }
        setTitleLayoutColor(0xFFF2F2F2, 0xFF111111, R.drawable.back_black);
        super.initView();
    }

    @Override
    public String getTitleName() {
        return sortItem.mname;
    }

    @Override
    public KBaseAdapter createAdapter() {
        return new MsgAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is cast back to MsgItem, and only its id is passed on to the detail screen.
        MsgDetailActivity.show(this, ((MsgItem) adapter.getItem(position)).id);
    }

    @Override
    public void onLoad(final int page, boolean isNext) {
        // page is final so that the callback files the results under the page that was requested.
        Api.msgList(sortItem.id, page, new JfObserver<List<MsgItem>>() {
            @Override
            public void onSuccess(List<MsgItem> msgItems) {
                pageLayout.setLoadData(page, false, msgItems);
            }

            @Override
            public void onFail(int errCode, String message) {
                // 49010: no more data
                if (errCode == 49010) {
                    pageLayout.getAdapter().loadMoreEnd();
                } else {
                    super.onFail(errCode, message);
                    pageLayout.getAdapter().loadMoreFail();
                }
            }

            @Override
            public void onComplete() {
                // Ends the page layout's loading state once the request finishes.
                pageLayout.complete();
            }
        });
    }

    public static void show(Context context, MsgSortItem item) {
        Intent intent = new Intent(context, MsgListActivity.class);
        intent.putExtra(KEY_SORT_ITEM, item);
        context.startActivity(intent);
    }

    @Override
    public int getFirstPageIndex() {
        return 1;
    }
}
