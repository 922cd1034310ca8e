/*
 * Shows a paged list of records under the title 城市运营人, with a header that opens the agency info
 * screen. The base page activity drives loading: it calls onLoad with a page number starting at
 * getFirstPageIndex. Each response's rows go back to pageLayout together with that page number,
 * and pageLayout is completed when the request ends.
 */
package com.dradatra.hqj.view.acti.cf99;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.cf99.CF99CommonObserver;
import com.dradatra.hqj.base.KBaseRecycleViewPageActivity;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.cf99.adapter.CF99AreaCashAdapter;
import com.dradatra.hqj.view.acti.cf99.bean.CF99CashBean;
import com.dradatra.hqj.view.acti.cf99.bean.CF99ResponseListData;

public class CF99AreaCashListActivity extends KBaseRecycleViewPageActivity {


    @Override
    public KBaseAdapter createAdapter() {
        return new CF99AreaCashAdapter();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleLayoutColor(0xFFF5F5F5,0xFF333333, R.drawable.back_black);
        StatusBarUtil.setStatusBarMode(this, true, R.color.bg_grey);
        // The header is inflated without a parent and then handed to the adapter as a header view.
        View header = LayoutInflater.from(this).inflate(R.layout.cf99_layout_area_header, null);
        header.findViewById(R.id.tv_area_info).setOnClickListener((v)->{
            CF99AreaAgencyInfoActivity.show(this);
        });
        getAdapter().addHeaderView(header);
        // Keeps the header visible together with the empty view when there are no rows.
        getAdapter().setHeaderAndEmpty(true);
    }

    @Override
    public int getFirstPageIndex() {
        // Pages count from 1, so the first request asks for page 1.
        return 1;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void onLoad(int page, boolean fromCache) {
        // fromCache is not used, so every load issues the same request for the given page.
        Api.selectLadUserCashRecordList(4, page, new CF99CommonObserver<CF99ResponseListData<CF99CashBean>>() {
            @Override
            public void onSuccess(CF99ResponseListData<CF99CashBean> bean) {
                pageLayout.setLoadData(page,bean.rows);
            }

            @Override
            public void onComplete() {
                pageLayout.complete();
            }
        });
    }

    @Override
    public String getTitleName() {
        return "城市运营人";
    }


    public static void show(Context context) {
        Intent intent = new Intent(context, CF99AreaCashListActivity.class);
        show(context, intent);
    }
}
