/*
 * Shows a paged list of goods for the shop named in the chat partner's extension map and hands the
 * tapped item back to the caller. onCreate resolves the shop id, registers this activity as the
 * page layout's load listener and starts a refresh. Each onLoad posts the page number, parses the
 * JSON reply into a GoodsListBean and passes its items to the page layout. A child click ends the
 * activity with RESULT_OK and the item under KEY_GOODS.
 */
package com.garnevel.administrator.dradatra.im.contact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.bean.GoodsListBean;
import com.garnevel.administrator.dradatra.im.bean.GoodsListItemBean;
import com.garnevel.administrator.dradatra.im.contact.activity.adapter.GoodsListAdapter;
import com.garnevel.administrator.dradatra.im.http.HttpPath;
import com.garnevel.administrator.dradatra.im.http.ResponseJson;
import com.garnevel.administrator.dradatra.im.http.ResponseJsonCallback;
import com.garnevel.administrator.dradatra.im.util.recycleview.RecycleViewPageLayout;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

public class GoodsListActivity extends UI implements RecycleViewPageLayout.OnPageLoadListener, BaseQuickAdapter.OnItemChildClickListener{

    public static final String KEY_USER_ID = "userId";
    public static final String KEY_GOODS = "goods";
    private static final String TAG = "GoodsListActivity";
    private String account;
    private NimUserInfo userInfo;
    private Map<String, Object> map;
    private String shopid;

    RecycleViewPageLayout pageLayout;
    private GoodsListAdapter mAdapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        account = getIntent().getStringExtra(KEY_USER_ID);
        userInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(account);
        // Without the user or its extension map there is no shop id to query, so the activity
        // shows a toast and finishes; the return keeps onCreate from going on with a null map.
        if (userInfo == null || userInfo.getExtensionMap() == null) {
            Toast.makeText(this, "获取商家信息失败", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        map = userInfo.getExtensionMap();
        // The shop id feeds the list request, the shop button and every item returned to the
        // caller.
        shopid = (String) map.get("shopid");
        Log.d(TAG, "onCreate: map:" + map.toString());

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
                // The shop screen is opened by an implicit action string rather than a class, with
                // the shop id passed as the "id" extra.
                intent.setAction("android.intent.action.MainBusinessActivity");
                intent.putExtra("id", shopid);
                startActivity(intent);
            }
        });

        pageLayout = (RecycleViewPageLayout) findViewById(R.id.pageLayout);
        mAdapter = new GoodsListAdapter();
        pageLayout.setAdapter(1, mAdapter, this, true);
        mAdapter.setEmptyView(R.layout.layout_im_empty_view);
        // The refresh starts only after setAdapter has registered this activity as the load
        // listener and the empty view is in place.
        pageLayout.onRefresh();
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onLoad(final int page, boolean isManual) {
        // The shop id and page number are appended as query parameters, with a fixed page size of
        // 10.
        OkHttpUtils.post().url(HttpPath.IM_GET_GOODS_LIST+"shopid="+shopid+"&pageNum="+page+"&pageSize=10").build()
                .execute(new ResponseJsonCallback() {
                    @Override
                    public void onSuccess(ResponseJson responseJson, int i) {
                        Gson gson = new Gson();
                        GoodsListBean bean = gson.fromJson(responseJson.resultMsg, GoodsListBean.class);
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
                        // Runs once the request is over, so the page layout leaves its loading
                        // state whether or not the request succeeded.
                        pageLayout.complete();
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        GoodsListItemBean bean = (GoodsListItemBean) adapter.getItem(position);
        // The shop id is copied onto the item, so the result carries the shop along with the
        // goods.
        bean.setShopid(shopid);
        intent.putExtra(KEY_GOODS, bean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
