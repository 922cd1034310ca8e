/*
 * Lists, page by page, the orders tied to the logged-in user and to the shop of the chat partner
 * named by KEY_USER_ID, and returns the tapped order to the caller. onCreate takes shopid from the
 * partner's extension map and userid from the current account's map; both maps must exist before
 * any view is wired. Each onLoad posts both ids with the page number, parses the reply into an
 * OrderListBean and passes its items to the page layout.
 */
package com.garnevel.administrator.dradatra.im.contact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garnevel.administrator.dradatra.im.ImCache;
import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.bean.OrderListBean;
import com.garnevel.administrator.dradatra.im.bean.OrderListItemBean;
import com.garnevel.administrator.dradatra.im.contact.activity.adapter.OrderListAdapter;
import com.garnevel.administrator.dradatra.im.http.HttpPath;
import com.garnevel.administrator.dradatra.im.http.ResponseJson;
import com.garnevel.administrator.dradatra.im.http.ResponseJsonCallback;
import com.garnevel.administrator.dradatra.im.util.recycleview.RecycleViewPageLayout;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

public class OrderListActivity extends UI implements RecycleViewPageLayout.OnPageLoadListener, BaseQuickAdapter.OnItemChildClickListener {
    public static final String KEY_USER_ID = "userId";
    private static final String TAG = "OrderListActivity";
    public static final String KEY_ORDER = "ordear";

    private String account;
    private NimUserInfo userInfo;
    private Map<String, Object> youMap;
    private Map<String, Object> myMap;
    private String shopid;
    private String userid;

    RecycleViewPageLayout pageLayout;
    private OrderListAdapter mAdapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_list);
        account = getIntent().getStringExtra(KEY_USER_ID);
        youMap = getUserMapEx(account);
        // The second lookup is for the current session's account from ImCache, not for the
        // partner.
        myMap = getUserMapEx(ImCache.getAccount());

        // On failure getUserMapEx has already shown a toast and called finish; returning here
        // keeps the views and the first load from being set up.
        if (youMap == null || myMap == null) return;

        shopid = (String) youMap.get("shopid");
        userid = (String) myMap.get("userid");

        findView(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findView(R.id.iv_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.MainBusinessActivity");
                intent.putExtra("id", shopid);
                startActivity(intent);
            }
        });

        pageLayout = (RecycleViewPageLayout) findViewById(R.id.pageLayout);
        mAdapter = new OrderListAdapter();
        pageLayout.setAdapter(1, mAdapter, this, true);
        mAdapter.setEmptyView(R.layout.layout_im_empty_view);
        pageLayout.onRefresh();
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Fetches the account's user info through the UIKit provider and returns its extension map, or
     * returns null after showing a toast and finishing the activity. It also overwrites the
     * userInfo field, which ends up holding whichever account was looked up last.
     */
    private Map<String, Object> getUserMapEx(String account) {
        userInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (userInfo == null || userInfo.getExtensionMap() == null) {
            Toast.makeText(this, "获取信息失败", Toast.LENGTH_LONG).show();
            finish();
            return null;
        }
        Map<String, Object> map = userInfo.getExtensionMap();
        Log.d(TAG, "onCreate: map:" + map.toString());
        return map;
    }


    @Override
    public void onLoad(final int page, boolean isManual) {
        // userid, shopid and the page number go in as query parameters, with a fixed page size of
        // 10.
        OkHttpUtils.post().url(HttpPath.IM_GET_ORDER_LIST + "userid=" + userid + "&shopid=" + shopid + "&pageNum=" + page + "&pageSize=10").build()
                .execute(new ResponseJsonCallback() {
                    @Override
                    public void onSuccess(ResponseJson responseJson, int i) {
                        Gson gson = new Gson();
                        OrderListBean bean = gson.fromJson(responseJson.resultMsg, OrderListBean.class);
                        //已加载条数达到总数时没有下一页（第一页除外）
                        int totalCount = mAdapter.getData().size();
                        if (bean.getList() != null) {
                            totalCount += bean.getList().size();
                        }
                        int total = bean.getTotal();
                        pageLayout.setLoadData(page, totalCount >= total && page != 1, bean.getList());
                    }

                    @Override
                    public void onAfter(int i) {
                        super.onAfter(i);
                        // Ends the layout's loading state once the request is over, whatever its
                        // outcome.
                        pageLayout.complete();
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        OrderListItemBean itemBean = (OrderListItemBean) adapter.getItem(position);
        // Unlike the goods list, the item is returned as it is, with no shop id added.
        intent.putExtra(KEY_ORDER, itemBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
