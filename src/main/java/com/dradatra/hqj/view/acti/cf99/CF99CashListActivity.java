/*
 * One paged list screen serves three kinds of account records, chosen by an int intent extra:
 * service fee, creation value or advertising. The type picks the title, the adapter's mode and
 * which API call loads each page. Pages are numbered from 1, and onLoad sends each page's rows to
 * pageLayout and ends the loading state when the request completes.
 */
package com.dradatra.hqj.view.acti.cf99;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.cf99.CF99CommonObserver;
import com.dradatra.hqj.base.KBaseRecycleViewPageActivity;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.cf99.adapter.CF99CashAdapter;
import com.dradatra.hqj.view.acti.cf99.bean.CF99CashBean;
import com.dradatra.hqj.view.acti.cf99.bean.CF99ResponseListData;

public class CF99CashListActivity extends KBaseRecycleViewPageActivity {

    /**
     * These values are also indexes into the titles array in getTitleName, so their order must
     * match it.
     */
    public static final int TYPE_CASH = 0; //服务费明细
    public static final int TYPE_CZ = 1; //创值明细
    public static final int TYPE_GGQ = 2; //广告泉明细

    private static final String KEY_TYPE = "type"; // 类型

    private int type;

    @Override
    public String getTitleName() {
        String[] titles = new String[]{"服务费明细", "创值明细", "广告泉明细"};
        // This indexing is safe only because initView has already clamped type to the range 0 to
        // 2.
        return titles[type];
    }

    @Override
    public int getFirstPageIndex() {
        return 1;
    }

    @Override
    public KBaseAdapter createAdapter() {
        return new CF99CashAdapter(this, type);
    }

    @Override
    public void initView() {
        // A missing extra gives 0. Out-of-range values, such as 5 or -1, also fall back to 0, the
        // service-fee list. type is set before super.initView runs.
        type = getIntent().getIntExtra(KEY_TYPE, 0);
        if (type < 0 || type > 2)
            type = 0;
        super.initView();

        // The colors are ARGB: a light grey title background with dark grey text and a black back
        // arrow.
        setTitleLayoutColor(0xFFF5F5F5, 0xFF333333, R.drawable.back_black);
        StatusBarUtil.setStatusBarMode(this, true, R.color.bg_grey);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoad(int page, boolean isRefresh) {
        // One observer is shared by all three requests, and the current page is captured in it so
        // rows land on the right page.
        CF99CommonObserver<CF99ResponseListData<CF99CashBean>> observer = new CF99CommonObserver<CF99ResponseListData<CF99CashBean>>() {
            @Override
            public void onSuccess(CF99ResponseListData<CF99CashBean> data) {
                pageLayout.setLoadData(page, data.rows);
            }

            @Override
            public void onComplete() {
                // complete runs on completion whichever request was made.
                pageLayout.complete();
            }
        };
        switch (type) {
            case TYPE_CZ:
                Api.selectLadUserCreationRecordList(page, observer);
                break;
            case TYPE_GGQ:
                Api.selectLadUserAdvertisingRecordList(page, observer);
                break;
            // TYPE_CASH and any other value take this branch, in line with the clamping in
            // initView.
            default:
                Api.selectLadUserCashRecordList(page, observer);
                break;
        }

    }

    public static void show(Context context, int type) {
        Intent intent = new Intent(context, CF99CashListActivity.class);
        intent.putExtra(KEY_TYPE, type);
        show(context, intent);
    }
}
