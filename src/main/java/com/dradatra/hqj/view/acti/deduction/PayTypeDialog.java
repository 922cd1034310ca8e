/*
 * A bottom sheet that lets the user choose Alipay, WeChat Pay or UnionPay for an order and then
 * starts that payment. Clicks arrive in onViewClicked. The three pay rows call setPayType, which
 * records the choice and moves the check mark, and the recharge button calls recharge, which
 * dispatches on payType. Alipay reports back through its own listener. A WeChat success comes
 * through the receiver that the constructor registers and dismiss unregisters. On either success
 * the dialog closes and PayListener.onSuccess runs.
 */
package com.dradatra.hqj.view.acti.deduction;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.dialog.BottomDialog;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.http.JsonObjectCallBack;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.pay.alipay.AlipayUtil;
import com.dradatra.hqj.view.acti.pay.wxapi.WXPayUtil;
import com.dradatra.hqj.view.acti.pay.wxapi.Wxmsg;
import com.dradatra.hqj.view.acti.unionPay.UnionPayUtils;
import com.dradatra.hqj.view.custom.LoadingDialog;

public class PayTypeDialog extends BottomDialog {
    private static final int PAY_ALIPAY = 0;
    private static final int PAY_WX = 1;
    private static final int PAY_UNION = 2;
    TextView tvPrice;
    ImageView ivAlipayCheck;
    ImageView ivWxCheck;
    ImageView ivUnionCheck;
    private Activity activity;
    private PayListener payListener;
    private String orderid;
    private double price;
    private int payType;

    /**
     * The layout must be set before ButterKnife.bind, and binding must come before the price text
     * and setPayType, because both use the bound views. Back and outside touches cannot cancel the
     * dialog, so it closes only through dismiss: from the close button or after a successful
     * payment.
     */
    protected PayTypeDialog(Activity activity, String orderid, double price, PayListener payListener) {
        super(activity, true);
        setContentView(R.layout.dialog_deduction_paytype);
        ButterKnife.bind(this);
        this.activity = activity;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.payListener = payListener;
        this.orderid = orderid;
        this.price = price;
        tvPrice.setText(Util.format(price));
        setPayType(PAY_ALIPAY);
        // wxPay's own request callback has no success path, so this listener is where a WeChat
        // payment closes the dialog and notifies payListener.
        WXPayUtil.registerWXReceiver(activity, new WXPayUtil.WXPayListener() {
            @Override
            public void paySuccess() {
                ToastUtil.showLong("支付成功");
                dismiss();
                if (payListener != null) {
                    payListener.onSuccess();
                }
            }

            @Override
            public void payFail() {

            }
        });
    }

    @Override
    public void dismiss() {
        // activity is cleared last because unregistering the receiver still needs it.
        WXPayUtil.unregisterXReceiver(activity);
        super.dismiss();
        activity = null;
    }

    /**
     * Exactly one of the three check icons is left visible, matching the stored payType; for
     * example, 5 is stored first and then replaced by 0 in the default branch.
     */
    private void setPayType(int payType) {
        this.payType = payType;
        switch (payType) {
            case PAY_ALIPAY:
            default:
                // unknown types fall back to Alipay
                this.payType = PAY_ALIPAY;
                ivAlipayCheck.setVisibility(View.VISIBLE);
                ivWxCheck.setVisibility(View.GONE);
                ivUnionCheck.setVisibility(View.GONE);
                break;
            case PAY_WX:
                ivAlipayCheck.setVisibility(View.GONE);
                ivWxCheck.setVisibility(View.VISIBLE);
                ivUnionCheck.setVisibility(View.GONE);
                break;
            case PAY_UNION:
                ivAlipayCheck.setVisibility(View.GONE);
                ivWxCheck.setVisibility(View.GONE);
                ivUnionCheck.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rl_pay_alipay:
                setPayType(PAY_ALIPAY);
                break;
            case R.id.rl_pay_weixin:
                setPayType(PAY_WX);
                break;
            case R.id.rl_pay_union:
                setPayType(PAY_UNION);
                break;
            case R.id.tv_recharge:
                recharge();
                break;
        }
    }

    private void recharge() {
        switch (payType) {
            case PAY_ALIPAY:
            default:
                alipay();
                break;
            case PAY_WX:
                wxPay();
                break;
            case PAY_UNION:
                UnionPayUtils.getInstance().getPayOrderId(activity, orderid, 3, activity.getClass().getName());
                break;
        }
    }

    /**
     * Only a successful payment closes the dialog. Failure and an unknown result just show a toast
     * and leave it open, so the user can try again or pick another method.
     */
    private void alipay() {
        AlipayUtil.aliPay(activity, "充值", "充值购买物物豆", price, orderid, new AlipayUtil.AlipayListener() {
            @Override
            public void paySuccess() {
                ToastUtil.showLong("支付成功");
                dismiss();
                if (payListener != null) {
                    payListener.onSuccess();
                }
            }

            @Override
            public void payFail() {
                ToastUtil.showLong("支付失败");
            }

            @Override
            public void payUnknown() {
                ToastUtil.showLong("交易结果未知，在支付状态未明确前，请勿重复支付");
            }
        });
    }

    /**
     * A loading dialog covers the request for WeChat prepay data. The parameters are joined onto
     * HttpPath.WX_PREID as a query string, such as orderid=A1&userid=42.
     */
    private void wxPay() {
        String msg = "支付提交中，请稍候...";
        final LoadingDialog loadingDialog = new LoadingDialog(activity, msg);
        loadingDialog.show();
        String params = "orderid=" + orderid + "&userid=" + Global.getUser().memberid;
        HttpUtil.post(HttpPath.WX_PREID
                + params, new JsonObjectCallBack<Wxmsg>() {

            @Override
            public void onError(Exception e) {
                super.onError(e);
                Toast.makeText(activity, "提交失败，请重试",
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Wxmsg wxmsg) {
                // This callback only hands the Wxmsg on; closing the dialog is left to paySuccess
                // in the WeChat receiver set up in the constructor.
                WXPayUtil.pay(getContext(), wxmsg);
            }

            @Override
            public void end() {
                super.end();
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Called after the dialog has been dismissed, when an Alipay or WeChat payment succeeds; the
     * listener may be null.
     */
    public interface PayListener {
        void onSuccess();
    }
}
