/*
 * Shows a paged list of enterprises fetched through Api.getNoitList and drawn by
 * NoitEnterpriseAdapter, and opens EnterPriseActivity for a tapped entry that has an id. The base
 * class supplies pageLayout and calls onLoad with the page to fetch; each response goes back to
 * pageLayout, and pageLayout.complete() runs when the request finishes.
 */
package com.dradatra.hqj.view.fragment.page.noit;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.base.KBaseRecycleViewPageActivity;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.niot.EnterPriseActivity;

public class NoitEnterpriseActivity extends KBaseRecycleViewPageActivity {
    private static final int PAGE_SIZE = 10;

    private NoitEnterpriseAdapter adapter;

    @Override
    public KBaseAdapter createAdapter() {
        return new NoitEnterpriseAdapter(this);
    }

    @Override
    public void onLoad(int page, boolean loadMore) {
        // Requests PAGE_SIZE entries per page; the page number comes from the base class, starting
        // at getFirstPageIndex.
        Api.getNoitList(page, PAGE_SIZE, new CommonObserver<NoitListBean>() {
            @Override
            public void onSuccess(NoitListBean noitListBean) {
                if (noitListBean != null) {
                    // The second argument is true when the server reports no further page, marking
                    // the end of loading. A null response hands nothing over and leaves only
                    // onComplete to run.
                    pageLayout.setLoadData(page, !noitListBean.isHasNextPage(), noitListBean.getList());
                }
            }

            @Override
            public void onComplete() {
                pageLayout.complete();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NoitBean item = ((NoitBean) adapter.getItem(position));
        // Taps on rows with no id are ignored.
        if (item != null && !TextUtils.isEmpty(item.getId())) {
            EnterPriseActivity.startActivity(this, item.getId());
        }
    }

    @Override
    public int getFirstPageIndex() {
        // Page numbering for this request is one-based.
        return 1;
    }

    @Override
    public String getTitleName() {
        return "溯源企业";
    }
}
