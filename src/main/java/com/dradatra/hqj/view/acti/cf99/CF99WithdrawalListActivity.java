/*
 * Lists withdrawal requests awaiting review, one page at a time, on top of the shared paged-list
 * screen. The base class calls onLoad with a page number, starting at 1, and a refresh flag. The
 * request hands each page's rows to pageLayout together with that page number, and onComplete ends
 * the loading state.
 */
package com.dradatra.hqj.view.acti.cf99;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.cf99.CF99CommonObserver;
import com.dradatra.hqj.base.KBaseRecycleViewPageActivity;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.cf99.adapter.CF99WithdrawalAdapter;
import com.dradatra.hqj.view.acti.cf99.bean.CF99ResponseListData;
import com.dradatra.hqj.view.acti.cf99.bean.CF99WithdrawalItem;

public class CF99WithdrawalListActivity extends KBaseRecycleViewPageActivity {

    @Override
    public int getFirstPageIndex() {
        return 1;
    }

    @Override
    public String getTitleName() {
        return "待审记录";
    }

    @Override
    public KBaseAdapter createAdapter() {
        return new CF99WithdrawalAdapter();
    }

    @Override
    public void initView() {
        // Base set-up runs first. The title bar then gets two opaque ARGB colors, a light gray and
        // a dark gray, and the status bar mode is set with the gray background color.
        super.initView();
        setTitleLayoutColor(0xfff5f5f5, 0xff333333, R.drawable.ic_back);
        StatusBarUtil.setStatusBarMode(this, true, R.color.gray_bg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoad(int page, boolean refresh) {
        // The refresh flag is not used, so only the page number reaches the server and pageLayout.
        Api.qryWithdrawalList(page, new CF99CommonObserver<CF99ResponseListData<CF99WithdrawalItem>>() {
            @Override
            public void onSuccess(CF99ResponseListData<CF99WithdrawalItem> result) {
                pageLayout.setLoadData(page, result.rows);
            }

            @Override
            public void onComplete() {
                pageLayout.complete();
            }
        });
    }

    public static void show(Activity context) {
        Intent intent = new Intent(context, CF99WithdrawalListActivity.class);
        show(context, intent);
    }
}
