/*
 * Lets the user pay the SVIP staff invite-code fee and then shows the resulting record. initData
 * registers a WeChat Pay result receiver and fills the header with the masked phone number, the
 * linked merchant and the avatar. The pay button opens a chooser between Alipay and WeChat. Each
 * choice shows the loading dialog, asks the server for an order and hands it to the matching
 * payment helper. On success, either path calls getDate, which queries the payment, opens
 * SVIPPayRecordActivity with the result and closes this screen. onDestroy unregisters the
 * receiver.
 */
package com.dradatra.hqj.view.acti.svip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.base.BaseActivity;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.popwindow.PopItemAction;
import com.dradatra.hqj.util.popwindow.PopWindow;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.pay.alipay.AlipayUtil;
import com.dradatra.hqj.view.acti.pay.wxapi.WXPayUtil;
import com.dradatra.hqj.view.acti.pay.wxapi.Wxmsg;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.squareup.picasso.Picasso;

/**
 * SVIP员工邀请码支付界面：
 */
public class SVIPPayActivity extends BaseActivity {


    private static final String TAG = "SVIPPayActivity";
    /**
     * Filled by SVIPPayActivity$$ViewBinder from the layout.
     */
    ImageView ivHead;
    TextView tvPhone;
    TextView tv_shop_name;

    /**
     * Created in initData with empty text and replaced in getDate, so every later dismiss acts on
     * the newest instance.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_svippay);
        setTitle("SVIP员工邀请码");
        setBackAndFinish();

    }

    @Override
    public void initData() {
        super.initData();

        // The WeChat result arrives through this listener, not from WXPayUtil.pay, so it must be
        // registered before any payment starts. Success leads to the same getDate query as Alipay;
        // failure only logs.
        WXPayUtil.registerWXReceiver(this, new WXPayUtil.WXPayListener() {
            @Override
            public void paySuccess() {
                Log.d(TAG, "WXpaySuccess: ");
                ToastUtil.showLong(SVIPPayActivity.this, "支付成功");
                getDate();
            }

            @Override
            public void payFail() {
                Log.d(TAG, "WXpayFail: ");
            }
        });

        loadingDialog = new LoadingDialog(this, "");

        // Masks the middle four digits of any 11-digit run, e.g. 12345678901 becomes 123****8901;
        // text with no such run is shown unchanged.
        tvPhone.setText((Global.getUser().mobile).replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        tv_shop_name.setText("关联商家："+(Global.getUser().merchantName));
        // The avatar loads only when the profile has an icon URL; otherwise ivHead keeps what the
        // layout gives it.
        if (!TextUtils.isEmpty(ToolUser.getMyInfo().result.icon)) {
            Picasso.get().load(ToolUser.getMyInfo().result.icon).into(ivHead);
        }

    }

    /**
     * Reached through the view binder's debounced listener on the pay button.
     */
    public void onClick() {
        //付款
        showPopUp();
    }

    /**
     * Builds a bottom pop-up with Alipay, WeChat and a cancel item whose handler is empty.
     */
    private void showPopUp() {
        PopWindow popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setTitle("选择支付方式")
                .addItemAction(new PopItemAction("支付宝", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        Alipay();
                    }
                }))
                .addItemAction(new PopItemAction("微信", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        WXPay();
                    }
                }))
                .addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                    }
                }))
                .create();
        popWindow.show();
    }

    /**
     * Shows the loading dialog, fetches an order string from the server and passes it to the
     * Alipay helper. The dialog is dismissed in onComplete of the order request.
     */
    private void Alipay() {
        Log.d(TAG, "pay: ");
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Api.getAliPayOrder(new JfObserver<SvipPayBean>() {
            @Override
            public void onSuccess(SvipPayBean bean) {
                Log.d(TAG, "onSuccess: " + bean.getOrderStr());
                // Only a success result triggers the payment query; failure and unknown results
                // just show a toast and leave the user on this screen.
                AlipayUtil.aliPay(SVIPPayActivity.this, bean.getOrderStr(), new AlipayUtil.AlipayListener() {
                    @Override
                    public void paySuccess() {
                        Log.d(TAG, "paySuccess: ");
                        ToastUtil.showLong(SVIPPayActivity.this, "支付成功");
                        getDate();
                    }

                    @Override
                    public void payFail() {
                        Log.d(TAG, "payFail: ");
                        ToastUtil.showLong(SVIPPayActivity.this, "支付失败");
                    }

                    @Override
                    public void payUnknown() {
                        Log.d(TAG, "payUnknown: ");
                        ToastUtil.showLong(SVIPPayActivity.this, "支付结果确认中");

                    }
                });

            }
            @Override
            public void onComplete() {
                super.onComplete();
                loadingDialog.dismiss();

            }
        });

    }

    /**
     * Same order-then-pay flow as Alipay, but the outcome comes back through the receiver
     * registered in initData.
     */
    private void WXPay() {
        Log.d(TAG, "pay: ");
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Api.getWXPayOrder(new JfObserver<Wxmsg>() {
            @Override
            public void onSuccess(Wxmsg wxmsg) {
                Log.d(TAG, "WXonSuccess: ");
                WXPayUtil.pay(SVIPPayActivity.this, wxmsg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Queries the server for the payment just made and, on success, opens the record screen with
     * the query bean as a Serializable extra.
     */
    private void getDate() {

        // The new dialog replaces the field so that its text reads "querying".
        loadingDialog = new LoadingDialog(this, "查询中...");
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        Api.getPayQuery(new JfObserver<SvipPayQueryBean>() {

            @Override
            public void onSuccess(SvipPayQueryBean bean) {
               Intent intent =new Intent(SVIPPayActivity.this,SVIPPayRecordActivity.class);
               // The key must match the one SVIPPayRecordActivity reads with getSerializableExtra.
               intent.putExtra("SvipPayQueryBean",bean);
               startActivity(intent);

            }

            @Override
            public void onComplete() {
                super.onComplete();
                loadingDialog.dismiss();
                // When onComplete runs, the pay screen closes, so back from the record screen does
                // not return to it.
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the WeChat receiver does not outlive the
        // activity.
        WXPayUtil.unregisterXReceiver(this);
    }
}
