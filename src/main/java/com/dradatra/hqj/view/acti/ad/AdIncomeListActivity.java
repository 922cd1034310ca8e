/*
 * Lists ad reward records under a header of total, yesterday's and point figures. The header comes
 * from an AdScoreData passed in the intent, or from Api when none was passed. The list pages
 * through RecycleViewPageLayout, which calls onLoad for each page. Each reply goes back to the
 * layout through setLoadData, and complete is called when the request completes.
 */
package com.dradatra.hqj.view.acti.ad;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.util.recycleview.RecycleViewPageLayout;
import com.dradatra.hqj.view.acti.ad.bean.AdPointListData;
import com.dradatra.hqj.view.acti.ad.bean.AdScoreData;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.utils.Util;

public class AdIncomeListActivity extends KBaseActivity implements RecycleViewPageLayout.OnPageLoadListener {
    TextView tvAdScoreTotal;
    TextView tvAdScoreYestoday;
    TextView tvAdMyPoint;
    RecycleViewPageLayout pageLayout;

    private AdPointAdapter mAdapter;

    private static final String KEY_ADSCOREDATA = "AdScoreData";

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        // show adds this extra only for non-null data, so null here means the caller had none, as
        // with ADMainActivity before its first load succeeds.
        AdScoreData adScoreData = (AdScoreData) getIntent().getSerializableExtra(KEY_ADSCOREDATA);
        if(adScoreData == null){
            load();
        }else {
            initData(adScoreData);
        }

        // The adapter is created only once, so a second initView call does not attach a new
        // adapter or restart the list.
        if(mAdapter == null) {
            mAdapter = new AdPointAdapter();
            pageLayout.setAdapter(1, mAdapter, this, true);
            // onRefresh starts the first page load, which arrives in onLoad.
            pageLayout.onRefresh();
        }
    }

    private void load(){
        showLoadingDialog();
        Api.getAdScoreData(new CommonObserver<AdScoreData>() {
            @Override
            public void onSuccess(AdScoreData adScoreData) {
                initData(adScoreData);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    private void initData(AdScoreData adScoreData){
        // This can run from a network reply after the views were unbound, so it returns while they
        // are null.
        if(tvAdScoreTotal == null) return;
        if(adScoreData != null){
            tvAdScoreTotal.setText(Util.roundDown(adScoreData.getTotalReward(),5));
            tvAdScoreYestoday.setText(Util.roundDown(adScoreData.getYesterdayTotalReward(),5));
            tvAdMyPoint.setText(String.valueOf(adScoreData.getUnExchangeTotalTicket()));
        }
    }

    public void onClick() {
        finish();
    }

    @Override
    public void onLoad(int page, boolean pullToRefresh) {
        Api.getAdRewardRcordList(page, new CommonObserver<AdPointListData>() {
            @Override
            public void onSuccess(AdPointListData adPointListData) {
                if (pageLayout != null) {
                    // The requested page number is passed back with the records so the layout
                    // knows where to place them. The second argument is always false here.
                    pageLayout.setLoadData(page, false, adPointListData.getList());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if(pageLayout != null){
                    // Ends the layout's loading state when the request completes, if the view is
                    // still bound.
                    pageLayout.complete();
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_ad_income;
    }

    /**
     * The data is attached only when it is non-null, which initView relies on to choose between
     * using it and calling load.
     */
    public static void show(Context context,AdScoreData adScoreData){
        Intent intent = new Intent(context, AdIncomeListActivity.class);
        if(adScoreData != null) {
            intent.putExtra(KEY_ADSCOREDATA, adScoreData);
        }
        context.startActivity(intent);
    }
}
