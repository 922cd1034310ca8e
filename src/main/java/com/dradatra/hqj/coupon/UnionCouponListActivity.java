/*
 * Lists the union coupons of one activity, whose id and title arrive as intent extras from show.
 * The whole list comes from one Api.unionCouponList call keyed by the activity id, so load-more is
 * turned off. The action button on each row is handled here as a child click: use opens the
 * merchant page, and claim calls Api.addReceive and then rebinds the row.
 */
package com.dradatra.hqj.coupon;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.base.KBaseRecycleViewPageActivity;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;

/**
 * 联盟优惠券列表。从"联盟活动"页面进入。
 */
public class UnionCouponListActivity extends KBaseRecycleViewPageActivity implements BaseQuickAdapter.OnItemChildClickListener {
    private static final String KEY_ACTIVITY_ID = "activityId";
    private static final String KEY_TITLE = "title";
    private String mActivityId;
    private String mTitle;

    @Override
    public int getFirstPageIndex() {
        return 1;
    }

    @Override
    public String getTitleName() {
        if (!TextUtils.isEmpty(mTitle)) {
            return mTitle;
        }
        return "联盟券中心";
    }

    @Override
    public KBaseAdapter createAdapter() {
        return new UnionCouponAdapter();
    }

    /**
     * Row taps do nothing; only the action button is handled, in onItemChildClick.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CouponItem item = (CouponItem) adapter.getItem(position);
        // Only states 0 and 1 react, so fully claimed or unavailable coupons ignore the tap.
        // Unlike the dialog, this screen stays open after opening the merchant page.
        if (item.getCurstate() == 1) {//立即使用
            MainBusinessActivity.showMainBusinessNoRole(this, item.getMerchantId());
        } else if (item.getCurstate() == 0) {//领取
            Api.addReceive(item.getId(), new JfObserver<Void>() {
                @Override
                public void onSuccess(Void result) {
                    ToastUtil.showLong("领取成功");
                    item.setCurstateUnused();
                    adapter.notifyItemChanged(position);
                }
            });
        }
    }


    @Override
    public void initView() {
        // Extras are read before super.initView so that mTitle and mActivityId are already set
        // when the base set-up runs.
        mTitle = getIntent().getStringExtra(KEY_TITLE);
        mActivityId = getIntent().getStringExtra(KEY_ACTIVITY_ID);
        super.initView();
        // The request takes no page number, so further pages are never asked for.
        pageLayout.setEnableLoadMore(false);
        pageLayout.getAdapter().setOnItemChildClickListener(this);
    }

    @Override
    public void onLoad(int page, boolean refresh) {
        // page is only passed back to setLoadData; the request itself depends only on mActivityId.
        Api.unionCouponList(mActivityId, new JfObserver<CouponListData>() {
            @Override
            public void onSuccess(CouponListData data) {
                pageLayout.setLoadData(page, false, data.getListData());
            }

            @Override
            public void onComplete() {
                pageLayout.complete();
            }
        });
    }

    /**
     * 显示此页面。
     *
     * @param title      页面标题。如果为空，显示"联盟券中心"
     * @param activityId 联盟活动的ID。
     */
    public static void show(Context context, String title, String activityId) {
        Intent intent = new Intent(context, UnionCouponListActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }
}
