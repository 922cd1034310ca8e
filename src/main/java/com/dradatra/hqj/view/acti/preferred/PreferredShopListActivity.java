/*
 * Paged list of preferred shops for the cached city, which also rewards the user for staying on
 * the screen. The base page activity calls onLoad with page numbers starting at 1, and
 * ShopItemAdapter draws each shop. A tap opens the shop's business page with its id and role id. A
 * 15-second countdown starts in onCreate; when it ends, it asks the server to add lottery draws
 * and shows a toast on success. onDestroy cancels it, so leaving early earns nothing.
 */
package com.dradatra.hqj.view.acti.preferred;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.RxHttp.ResponseListData;
import com.dradatra.hqj.base.KBaseRecycleViewPageActivity;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.sesrch.bean.Shop;

/**
 * 优选商家
 */
public class PreferredShopListActivity extends KBaseRecycleViewPageActivity {

    private static final String TAG = "PreferredShopListActivity";

    /**
     * 停留该时长后增加抽奖次数
     */
    private static final int time = 15 * 1000;

    @Override
    public KBaseAdapter createAdapter() {
        return new ShopItemAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Shop shop = (Shop) adapter.getItem(position);
        MainBusinessActivity.showYXMainBusiness(this, shop.id, String.valueOf(shop.roleid));
    }

    @Override
    public void onLoad(final int page, boolean refresh) {
        // The city is read from the ACache entry cityMsg and passed to the request as read.
        String cityName = ACache.get(this).getAsString("cityMsg");
        Api.yxShopList(cityName, page, new CommonObserver<ResponseListData<Shop>>() {
            @Override
            public void onSuccess(ResponseListData<Shop> data) {
                // Each callback checks pageLayout for null before using it.
                if (pageLayout != null) {
                    pageLayout.setLoadData(page, data.isLastPage, data.list);
                }
            }

            @Override
            public void onFail(int code, String errMsg) {
                super.onFail(code, errMsg);
                if (pageLayout != null) {
                    // A failed page marks load-more as failed on the adapter, after the base
                    // observer has handled the error.
                    pageLayout.getAdapter().loadMoreFail();
                }
            }

            @Override
            public void onComplete() {
                if (pageLayout != null) {
                    pageLayout.complete();
                }
            }
        });
    }

    /**
     * onTick does nothing; only onFinish matters, after 15 000 ms.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(time, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The arguments 3 and an empty string are passed as they stand. Only onSuccess is
            // overridden here, so a failure shows no toast from this screen.
            Api.addUserNum(3, "", new JfObserver<String>() {
                @Override
                public void onSuccess(String data) {
                    ToastUtils.showToast("成功增加抽奖次数！");
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //停留满15秒后增加抽奖次数
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer here keeps onFinish from running after the screen is destroyed.
        // Nulling it drops the reference.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public String getTitleName() {
        return "优选go商家";
    }

    @Override
    public int getFirstPageIndex() {
        return 1;
    }
}
