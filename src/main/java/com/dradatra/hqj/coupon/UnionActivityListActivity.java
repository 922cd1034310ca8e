/*
 * Shows the paged list of union activities titled 联盟活动, fetching each page from
 * Api.unionActivityList starting at page 1 and handing the items to pageLayout. Tapping a row
 * opens UnionCouponListActivity with that activity's name as its title and the activity id, and
 * show starts this screen with no extras.
 */
package com.dradatra.hqj.coupon;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.base.KBaseRecycleViewPageActivity;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;

public class UnionActivityListActivity extends KBaseRecycleViewPageActivity {
    @Override
    public int getFirstPageIndex() {
        return 1;
    }

    @Override
    public String getTitleName() {
        return "联盟活动";
    }

    @Override
    public KBaseAdapter createAdapter() {
        return new UnionActivityAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UnionActivityItem item = (UnionActivityItem) adapter.getItem(position);
        UnionCouponListActivity.show(this, item.getActivityName(), item.getId());
    }

    @Override
    public void onLoad(int page, boolean refresh) {
        // page goes straight into the request, so the page counter of the base layout, beginning
        // at getFirstPageIndex, decides which page the server returns.
        Api.unionActivityList(page, new JfObserver<UnionActivityListData>() {
            @Override
            public void onSuccess(UnionActivityListData data) {
                pageLayout.setLoadData(page, false, data.getListData());
            }

            @Override
            public void onFail(int code, String msg) {
                // Instead of reporting an error, code 10015 tells the adapter the list has ended,
                // which stops further load-more requests; every other code goes to the default
                // failure handling of JfObserver.
                if (code == 10015) {//空数据
                    pageLayout.getAdapter().loadMoreEnd();
                } else {
                    super.onFail(code, msg);
                }
            }

            @Override
            public void onComplete() {
                pageLayout.complete();
            }
        });
    }

    /**
     * 显示此页面，不需要参数。
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, UnionActivityListActivity.class);
        context.startActivity(intent);
    }
}
