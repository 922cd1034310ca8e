/*
 * Paged list screen of voucher balances per shop: the base page activity asks onLoad for each
 * page, which calls Api.takeDeliveryShopList and hands the result to pageLayout, with rows drawn
 * by TakeDeliveryAdapter.
 */
package com.dradatra.hqj.view.acti.takedelivery;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.RxHttp.ResponseListData;
import com.dradatra.hqj.base.KBaseRecycleViewPageActivity;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;

public class TakeDeliveryMgrActivity extends KBaseRecycleViewPageActivity {

    @Override
    public KBaseAdapter createAdapter() {
        return new TakeDeliveryAdapter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleLayoutColor(0xfff5f5f5,0xff333333,R.drawable.back_black);
        StatusBarUtil.setStatusBarMode(this, true, R.color.bg_grey);
    }

    @Override
    public void onLoad(int page, boolean isRefresh) {
        // The observer captures page so setLoadData places the results at the requested page,
        // together with the response's last-page flag.
        Api.takeDeliveryShopList(page, new CommonObserver<ResponseListData<TakeDeliveryInfoItem>>() {
            @Override
            public void onSuccess(ResponseListData<TakeDeliveryInfoItem> data) {
                pageLayout.setLoadData(page,data.isLastPage,data.list);
            }

            @Override
            public void onComplete() {
                // complete() runs in onComplete so the loading state ends once the request
                // finishes.
                pageLayout.complete();
            }
        });
    }

    @Override
    public int getFirstPageIndex() {
        // Page numbering for this list starts at 1.
        return 1;
    }

    @Override
    public String getTitleName() {
        return "提货券管理";
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }


    public static void show(Context context) {
        show(context,TakeDeliveryMgrActivity.class);
    }

}
