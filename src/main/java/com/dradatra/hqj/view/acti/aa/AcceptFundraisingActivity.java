/*
 * Shows an incoming fundraising order, lets the member accept it, and then moves on to payment.
 * initView loads the order info with request id 1 when an order id was passed. The confirm button
 * shows a progress dialog and posts the accept request with id 2. initData routes both responses
 * by id and dismisses the dialog first. A successful accept opens AAOrderPaymentActivity with the
 * same order id and closes this screen.
 */
package com.dradatra.hqj.view.acti.aa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.DialogUtils;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AcceptFundraisingActivity extends Activity {

    ImageView mIvBack;
    TextView mTvTitle;
    ImageView mIvScanner;
    TextView mTvUsername;
    TextView mTvOdCount;
    TextView mTvOdName;
    TextView mTvMsg;
    TextView mTvTime;
    Button mBtnSuer;
    RelativeLayout titleLy;
    String memberid;
    String orderid;


    Gson gson;

    /**
     * Shown only before the accept request, but dismissed on every response and error, including
     * those of the info request.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_fundraising);
        ButterKnife.bind(this);
        initView();
    }

    void initData(String url, int id) {

        OkHttpUtils.post().url(url).id(id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.dismiss();
                DialogUtils.creatToast(AcceptFundraisingActivity.this, "请求失败");

            }

            @Override
            public void onResponse(String response, int id) {
                // Dismissing before the switch closes the dialog even when the parsing below
                // throws.
                progressDialog.dismiss();
                switch (id) {
                    case 1:
                        try {
                            initInfo(response);
                        } catch (Exception e) {
                            DialogUtils.creatToast(AcceptFundraisingActivity.this, "请求失败");
                        }
                        break;
                    case 2:
                        try {
                            initCommit(response);
                        } catch (Exception e) {
                            DialogUtils.creatToast(AcceptFundraisingActivity.this, "请求失败");
                        }
                        break;

                }
            }
        });
    }

    void initCommit(String data) {
        MyMap myMap = gson.fromJson(data, MyMap.class);
        // A code other than 49000 shows MyMap's message and keeps this screen open so the member
        // can retry.
        if (myMap.getCode() != 49000) {
            myMap.showMsg();
            return;
        }
        // The payment screen gets the same order id, and finish removes this screen so that going
        // back skips it.
        Intent intent= new Intent(this,AAOrderPaymentActivity.class);
        intent.putExtra("orderid",orderid);
        startActivity(intent);
        finish();
    }

    void initInfo(String data) {
        MyMap myMap = gson.fromJson(data, MyMap.class);
        if (myMap.getCode() != 49000) {
            myMap.showMsg();
            return;
        }

        // name only feeds the heading text; perAmount goes through Util.score2money before the
        // currency sign and unit are added.
        final String name = myMap.getResult().get("masterrealname");
        String sellerrealname = myMap.getResult().get("sellerrealname");
        String count = myMap.getResult().get("perAmount");
        String time = myMap.getResult().get("remaintime");
        mTvUsername.setText(name + "发来的筹款单");
        mTvOdCount.setText("¥" + Util.score2money(count) + "元");
        mTvOdName.setText("(" + sellerrealname + ")");
        mTvTime.setText(time);
    }

    void initView() {
        gson = new Gson();
        mTvTitle.setText("接收筹款");
        mTvTitle.setTextColor(Color.parseColor("#323232"));
        mIvBack.setImageResource(R.drawable.back);
        // The title bar is restyled here with a dark title colour, the back icon and the
        // R.color.withe background.
        titleLy.setBackgroundResource(R.color.withe);

        memberid = GetUserData.get(this).getUser().memberid;
        orderid = getIntent().getStringExtra("orderid");
        // Without an order id no info request is made, yet the confirm button still sends an
        // accept request with the text null as orderid.
        if (orderid!=null){
            initData(HttpPath.AA_FUNDRAISING_INFO + "?orderid=" + orderid, 1);
        }
        progressDialog = DialogUtils.progressDialog(this,"正在加载中");

    }

    /**
     * Receives the clicked view from the binder and acts on its id; any id other than iv_back or
     * btn_suer does nothing.
     */
    void onclick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_suer:
                progressDialog.show();
                initData(HttpPath.AA_ACCEPT_FUNDRAISING + "?orderid=" + orderid + "&fromid=" + memberid + "&hash="
                        + ToolUser.getHash(), 2);
                break;
        }
    }
}
