/*
 * Shows one order's payment details and submits its payment with a trade password. On start,
 * initView reads the member id and the "orderid" extra and posts request 1. When that reply
 * arrives, initInfo fills the names, the amount and the remaining bonus. The confirm button posts
 * request 2 with the password, and initCommit opens AAPartDeliverShowActivity and closes this
 * screen when the reply succeeds. Both requests go through one initData, and the numeric id
 * travels with each call so the shared callback can pick the parser. The callback and onClick both
 * use progressDialog.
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
import com.dradatra.hqj.base.BaseEdText;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.DialogUtils;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.custom.ClearEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AAOrderPaymentActivity extends Activity {
    ImageView mIvBack;
    TextView mTvTitle;
    ImageView mIvScanner;
    TextView mTvBName;
    TextView mTvPName;
    TextView mTvCount;
    TextView mTvType;
    TextView mTvMyBouns;
    ClearEditText mEdPwd;
    Button mBtnSure;
    ProgressDialog progressDialog;
    String orderid,memberid;
    Gson mGson;
    RelativeLayout titleLy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aaorder_payment);
        ButterKnife.bind(this);
        initView();
    }

    void initView() {
        mGson = new Gson();
        mTvTitle.setText("订单付款");
        titleLy.setBackgroundResource(R.color.withe);
        mTvTitle.setTextColor(Color.parseColor("#323232"));
        mIvBack.setImageResource(R.drawable.back);
        memberid = GetUserData.get(this).getUser().memberid;
        orderid = getIntent().getStringExtra("orderid");
        // The query string carries the order id, the member id and a hash from ToolUser; this is
        // request 1, the order info.
        initData(HttpPath.AA_PAYMENT_INFO + "?orderid=" + orderid + "&memberid=" + memberid + "&hash=" + ToolUser.getHash(),1);
        mEdPwd.addTextChangedListener(new EtCls());
        // The dialog is created after the first request has been sent, and it is not shown for
        // that load. The response callback dismisses it, so it must exist before any reply comes
        // back.
        progressDialog= DialogUtils.progressDialog(this,"正在加载中...");
    }

    void initData(final String url, final int id) {
        initData(url, id, new HashMap<String, String>());
    }

    /**
     * OkHttpUtils returns the id given here to onError and onResponse. The switch in onResponse
     * uses it to choose between initInfo and initCommit.
     */
    private void initData(final String url, final int id, Map<String, String> params) {
        OkHttpUtils.post().url(url).params(params).id(id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Dismissing before parsing means the dialog goes away whether the reply is
                // handled or falls into the catch below.
                progressDialog.dismiss();
                // A reply that can't be read keeps the screen's current contents and says so.
                try {
                    // 1: 订单信息, 2: 付款结果
                    switch (id) {
                        case 1:
                            initInfo(response);
                            break;
                        case 2:
                            initCommit(response);
                            break;
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(AAOrderPaymentActivity.this, "数据解析失败");
                }
            }
        });
    }
String ToastUrl;
    /**
     * A code other than 49000 shows the server's message and leaves this screen open, so the user
     * can enter the password again.
     */
    void initCommit(String Json) {
        progressDialog.dismiss();
        MyMap myMap = mGson.fromJson(Json, MyMap.class);
        if (myMap.getCode()!= 49000) {
            myMap.showMsg();
            return;
        } else {
            // The order id goes along so the next screen can load the same order. Calling finish
            // removes the payment screen, so going back from the next screen does not return to
            // it.
            Intent i = new Intent(AAOrderPaymentActivity.this, AAPartDeliverShowActivity.class);
            i.putExtra("orderid",orderid);
            startActivity(i);
            AAOrderPaymentActivity.this.finish();
        }
    }

    /**
     * Reads flat string values from the result map. A missing key gives null, and null is what the
     * text views then show.
     */
    void initInfo(String Json) {
        MyMap myMap = mGson.fromJson(Json, MyMap.class);
        if (myMap.getCode() != 49000) {
            myMap.showMsg();
            return;
        } else {
            String trealname = myMap.getResult().get("trealname");
            String masterrealname = myMap.getResult().get("masterrealname");
            String amount = myMap.getResult().get("amount");
            String paytype = myMap.getResult().get("paytype");
            String remainBonus = myMap.getResult().get("remainBonus");
            mTvBName.setText(trealname);
            mTvPName.setText(masterrealname);
            // The amount string goes through Util.score2money, and "元" is added after it.
            mTvCount.setText(Util.score2money(amount) + "元");
            mTvMyBouns.setText(Util.format(remainBonus));
        }
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_sure:
                // With an empty password field, no request is sent and only a toast appears.
                if(mEdPwd.getText().length()!=0){
                    progressDialog.show();
                    // The order and member ids travel in the query string; the password travels
                    // only in the POST body as "tradepwd".
                    ToastUrl = HttpPath.AA_PAYMENT_PAY + "?orderid=" + orderid + "&memberid="+memberid+"&hash=" + ToolUser.getHash();
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("tradepwd", mEdPwd.getText().toString());
                    initData(ToastUrl,2,params);
                }else
                    ToastUtils.showToast(this,"请输入交易密码");
                break;
        }
    }

    /**
     * Sets the confirm button's background from the password field's length. beforeTextChanged
     * runs before the edit is applied, so the length checked is the text as it stood before this
     * change.
     */
    class EtCls extends BaseEdText{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
            if(mEdPwd.getText().length()!=0)
                mBtnSure.setBackgroundResource(R.drawable.shape_login);
            else
                mBtnSure.setBackgroundResource(R.drawable.shape_login_enable);
        }
    }
}
