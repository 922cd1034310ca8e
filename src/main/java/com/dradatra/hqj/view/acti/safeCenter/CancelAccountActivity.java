/*
 * Runs account deletion as a chain of checks. The cancel button stays disabled until the agreement
 * checkbox is ticked. Pressing it queries the user's orders, then the unpaid AA order count, then
 * the account balances; each step starts the next only when nothing blocks, and otherwise shows an
 * explanatory dialog. The last dialog shows the balances and, on confirmation, calls the delete
 * API, and success ends in a non-cancellable dialog that logs out and returns RESULT_OK.
 * settingLink turns the agreement title inside the text into a coloured link to the agreement
 * page.
 */
package com.dradatra.hqj.view.acti.safeCenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.base.BaseActivity;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.model.SearchBean;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.DialogUtils;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.http.ArrayResponseCallBack;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.order.OrderItem;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.acti.pay.personal.PersonalActivity;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

public class CancelAccountActivity extends BaseActivity {
    private static final String TAG = "CancelAccountActivity";
    TextView tvAgree;
    ImageView ivCheck;
    Button btnCancel;
    /**
     * Kept in step with the checkbox image and with btnCancel's enabled state and background;
     * onClick always changes all three together.
     */
    private boolean isAgree = false;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        // initData reads tvAgree and btnCancel, so those views must already be bound from this
        // layout when it runs.
        setContentView(R.layout.activity_cancel_account);
        setTitle("注销账号服务");
    }

    @Override
    public void initData() {
        super.initData();
        // settingLink reads the text the layout already holds, so the agreement wording must be in
        // place before this call.
        settingLink(tvAgree);

        // Starts disabled with the greyed background to match isAgree being false.
        btnCancel.setEnabled(false);
        btnCancel.setBackgroundResource(R.drawable.shape_login_no);
        loadingDialog = new LoadingDialog(this, "");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_check:
                // Toggles the state: ticked becomes unticked and disables the button with the grey
                // background, while unticked becomes ticked and enables it with the selectable
                // background.
                if (isAgree) {
                    ivCheck.setImageResource(R.drawable.icon_check_false);
                    isAgree = false;
                    btnCancel.setEnabled(false);
                    btnCancel.setBackgroundResource(R.drawable.shape_login_no);
                } else {
                    ivCheck.setImageResource(R.drawable.icon_check_true);
                    isAgree = true;
                    btnCancel.setEnabled(true);
                    btnCancel.setBackgroundResource(R.drawable.select_login);
                }
                break;
            case R.id.btn_cancel:
                // First step of the chain; every later check runs only from a success callback of
                // the step before it.
                queryNotUsedOrder();// 还会有未使用订单
                break;
            default:
                break;
        }
    }

    /**
     * 检查是否有未使用的订单
     */
    private void queryNotUsedOrder() {
        // Queries the current user's orders across a wide fixed date range; any non-empty result
        // blocks deletion, so only whether an order exists matters, not how many.
        HttpUtil.orderList(2, ToolUser.getUserId(), 0, 1, new SearchBean(0, "1999-1-1", "2199-12-31"), new ArrayResponseCallBack<OrderItem>() {
            @Override
            public void onSuccess(ArrayList<OrderItem> data) {
                if (data != null && data.size() >= 1) {
                    Log.d(TAG, "onSuccess: 有未使用订单");
                    // No click callback is passed, so closing this dialog does not continue the
                    // chain.
                    DialogUtils.showCancelInfoDialog(CancelAccountActivity.this,
                            null,
                            0, false, null);
                } else {
                    Log.d(TAG, "onSuccess: 无未使用订单");
                    CancelAccountActivity.this.queryUnpaidAAOrder();

                }
            }

            @Override
            public void end() {
                super.end();
                Log.d(TAG, "end: ");
            }

        });
    }


    /**
     * 查看未支付的AA订单
     */
    private void queryUnpaidAAOrder() {

        // The member id and hash go in the query string of a POST; id(1) tags the request and
        // comes back to both callbacks as id.
        String url = HttpPath.AA_NO_PAYMENT_COUNT + "?memberid=" + GetUserData.get(this).getUser().memberid + "&hash=" + ToolUser.getHash();
        OkHttpUtils.post().url(url).id(1).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError: 查询未支付AA订单失败", e);
                // On a network error the chain stops here with a toast, and nothing further is
                // requested.
                Toast.makeText(CancelAccountActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                MyMap map = new Gson().fromJson(response, MyMap.class);
                // Any code other than 49000 shows the server's message and stops; with 49000, the
                // count entry of the result map decides the next step.
                if (map.getCode() != 49000) {
                    map.showMsg();
                } else {
                    String count = map.getResult().get("count");
                    // The count is compared as text: "0" continues to the balance lookup, and any
                    // other value, e.g. "2", shows the type-1 dialog instead.
                    if (count.equals("0")) {
                        Log.d(TAG, "onResponse: 无未支付AA订单");
                        CancelAccountActivity.this.getCancelUserInfo();
                    } else {
                        Log.d(TAG, "onResponse: 有未支付AA订单");
                        DialogUtils.showCancelInfoDialog(CancelAccountActivity.this,
                                null,
                                1, false, null);
                    }
                }

            }
        });
    }


    /**
     * 获取用户账户信息
     */
    private void getCancelUserInfo() {
        Api.getTakeDeliveryAndWuwubean(new CommonObserver<TakeDeliveryAndWuwuBean>() {
            @Override
            public void onSuccess(TakeDeliveryAndWuwuBean takeDeliveryAndWuwuBean) {
                Log.d(TAG, "onSuccess: ");
                // The bean takes the two balances from the response and the name, phone and
                // rounded figures from the global user.
                CancelInfoBean bean = new CancelInfoBean(takeDeliveryAndWuwuBean.getThqBalance(), takeDeliveryAndWuwuBean.getWwdBalance());
                // Unlike the two blocking dialogs, this call passes a callback, true and the bean;
                // only its confirm button leads on to Cancel.
                DialogUtils.showCancelInfoDialog(CancelAccountActivity.this, new DialogUtils.DialogOnclick() {
                    @Override
                    public void onCancelClickListener() {
                        Log.d(TAG, "onCancelClickListener: 取消注销");
                    }

                    @Override
                    public void onDetermineClickListener() {
                        //确定注销
                        CancelAccountActivity.this.Cancel();
                        Log.d(TAG, "onDetermineClickListener: 确定注销");

                    }
                }, 0, true, bean);
            }


        });
    }

    /**
     * 注销
     */
    private void Cancel() {
        Log.d(TAG, "Cancel: ");
        // Deletion happens on the server. Only onSuccess moves on to the final dialog, while
        // onFail falls back to JfObserver's own handling.
        Api.consumerDelete(new JfObserver<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "onSuccess: 注销成功");
                CancelAccountActivity.this.createDialog();
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
            }
        });
    }


    /**
     * 协议点击变色
     */

    private void settingLink(TextView tv) {
        String tvText = tv.getText().toString();
        String url = HttpPath.CANCEL_AGREEMENT_H5;
        String protocolName;
        // If the title is not in the text, the method returns and the view keeps plain,
        // non-clickable text.
        if (tvText.contains("《物物地图账号注销协议》")) {
            protocolName = "《物物地图账号注销协议》";
        } else {
            return;
        }
        // The range covers exactly the title, with end exclusive; e.g. a title starting at index
        // 10 and 12 characters long gives the range 10 to 22.
        int start = tvText.indexOf(protocolName);
        int end = start + protocolName.length();
        SpannableStringBuilder spannable = new SpannableStringBuilder(tvText);

        // Two spans share one range: the clickable span opens the agreement page and the colour
        // span recolours the title. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside
        // both spans.
        spannable.setSpan(new CustomUrlSpan(this, url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff4949"));
        spannable.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setLinksClickable(true);// 设置可点击
        tv.setMovementMethod(LinkMovementMethod.getInstance());// 加入这行才能实现点击内容中的地址时，跳转到指定url，否则没有反应。
        tv.setText(spannable);
    }

    /**
     * Non-static inner class; it opens the web page through the Context given to its constructor.
     */
    class CustomUrlSpan extends ClickableSpan {// 继承ClickableSpan
        private String url;//文字附带的链接地址
        private Context context;

        public CustomUrlSpan(Context c, String url) {
            this.context = c;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {  //文字点击事件

            JSWebActivity.show(context, "注销协议", url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the link colour and underline from the paint state, and the underline
            // is then switched off.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);  //这里设置是否添加下划线

        }
    }


    /**
     * Reached only after a successful delete. Because it cannot be cancelled, the user must press
     * its button, which runs the logout sequence.
     */
    public void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("账号注销成功，请退出重新登录");
        builder.setNegativeButton("确定", (dialog, which) -> {
            // Removes the file at this fixed path if it exists, clears PersonalActivity.select,
            // logs out through LoginActivity, and returns RESULT_OK before finishing.
            File file = new File("/sdcard/wuwuditu_head.jpg");
            if (file.exists()) {
                file.delete();
            }
            PersonalActivity.select = false;
            LoginActivity.logout(this, true);
            setResult(RESULT_OK);
            this.finish();

        });
        builder.setCancelable(false);
        builder.create().show();
    }
}
