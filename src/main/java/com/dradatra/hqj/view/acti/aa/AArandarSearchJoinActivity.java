/*
 * Shows the details of one fundraising order and lets the signed-in member accept it. initView
 * reads the order id from the launching intent and the member id from stored user data, then posts
 * to the info endpoint with request id 1; that response fills four text views. onClick, wired to
 * the time button by the view binder, posts an accept request with id 2. A success code on that
 * response shows a toast and closes the screen.
 */
package com.dradatra.hqj.view.acti.aa;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AArandarSearchJoinActivity extends Activity {
    /**
     * Read once in initView from the "orderid" intent extra; if the extra is absent it stays null
     * and is concatenated into both URLs as the text null.
     */
    String orderid;
    String memberid;
    TextView tvName;
    TextView tvCount;
    TextView tvBName;
    TextView tvTime;

    Gson mGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        setContentView(R.layout.activity_aarandar_search_join);
        // Must come after setContentView so the lookups search this layout; the TextView fields
        // stay null until it runs.
        ButterKnife.bind(this);
        mGson = new Gson();
        orderid = getIntent().getStringExtra("orderid");
        memberid = GetUserData.get(this).getUser().memberid;
        getData(HttpPath.AA_FUNDRAISING_INFO + "?orderid=" + orderid, 1);
    }

    /**
     * The code is sent as the request id and comes back in onResponse to choose the handler. A
     * response that throws while being parsed leaves the screen unchanged and shows a failure toast.
     */
    void getData(String url, int code) {
        OkHttpUtils.post().url(url).id(code).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                switch (id) {
                    case 1:
                        try {
                            initInfo(response);
                        } catch (Exception e) {
                            ToastUtil.showLong("请求失败,请重试");
                        }
                        break;
                    case 2:
                        try {
                            initCommit(response);
                        } catch (Exception e) {
                            ToastUtil.showLong("请求失败,请重试");
                        }
                        break;

                }
            }
        });
    }

    void initCommit(String data) {
        MyMap myMap = mGson.fromJson(data, MyMap.class);
        // Any code other than 49000 lets MyMap show its own message and skips the toast and
        // finish.
        if (myMap.getCode() != 49000) {
            myMap.showMsg();
            return;
        }
        ToastUtil.showLong("成功接收筹款");
        finish();
    }

    void initInfo(String data) {
        MyMap myMap = mGson.fromJson(data, MyMap.class);
        if (myMap.getCode() != 49000) {
            myMap.showMsg();
            return;
        }
        // Each text comes from the result map by key; perAmount is first converted by
        // Util.score2money and then framed by a currency sign and unit.
        tvName.setText((CharSequence) myMap.getResult().get("masterrealname"));
        tvCount.setText("¥" + Util.score2money(myMap.getResult().get("perAmount")) + "元");
        tvBName.setText((CharSequence) myMap.getResult().get("sellerrealname"));
        tvTime.setText("付款截止时间为:" + myMap.getResult().get("remaintime"));
    }

    public void initData() {

    }


    /**
     * The user's hash from ToolUser is added as a query parameter; request id 2 sends the response
     * to initCommit.
     */
    public void onClick() {
        getData(HttpPath.AA_ACCEPT_FUNDRAISING + "?orderid=" + orderid + "&fromid=" + memberid + "&hash="
                + ToolUser.getHash(), 2);

    }
}
