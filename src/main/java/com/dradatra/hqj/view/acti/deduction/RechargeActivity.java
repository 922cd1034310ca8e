/*
 * Screen for buying beans: it shows either a fixed first-recharge offer or a picker of 1 to 99
 * shares, asks the server to create an order, and passes the returned order string to a
 * payment-type dialog. initView picks the layout from Global state, and onResume may redraw it
 * once the server replies. A payment result can arrive through the dialog callback, through
 * onActivityResult, or through a new intent flagged payReturn. Each success path finishes the
 * screen: it returns RESULT_OK to a caller that used showForResult, or else opens
 * RechargeListActivity.
 */
package com.dradatra.hqj.view.acti.deduction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.DialogUtils;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.ScrollTextActivity;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.custom.LoadingDialog;

public class RechargeActivity extends KBaseActivity {
    /**
     * Help text shown full-screen by ScrollTextActivity when iv_help is tapped.
     */
    private static final String DEDUCTION_INFO = "       为实现 “ 让消费者走到天涯海角都能享受到物超所值的优质产品和真诚服务 ” 的愿景，【物物地图】倾力推出“物物豆“服务，帮助消费者实现生态消费\n" +
            "\n" +
            "一、“物物豆”充值规则\n" +
            "1、物物豆有专门的管理账户，消费时可直接使用账户内物物豆抵扣部分现金；\n" +
            "2、新用户首次充值仅需0.1元，即可获得100个物物豆，限充值一份（仅限首次购买“物物豆”）；\n" +
            "3、非首充用户充值1元，可获得100个物物豆，不限充值份数，充值额度累加；\n" +
            "4、物物豆充值记录可在“ 我的  >> 可用物物豆   >>  充值管理”查询；\n" +
            "5、物物豆账户余额不限使用期限，充值金额不退；\n" +
            "6、物物豆为虚拟商品，不可折现或退款。\n" +
            "二、“物物豆”使用规则\n" +
            "1、充值获得的物物豆数量，每1个物物豆在消费结算时可抵扣1元现金使用；\n" +
            "2、单笔消费可使用的物物豆数量因商家不同而不同，消费越多可使用物物豆数量越大；\n" +
            "3、已使用的物物豆，同步从“物物豆管理账户”扣减；\n" +
            "4、物物豆使用记录可在“ 我的  >> 消费次数   >>  消费明细”查询；\n" +
            "5、1个物物豆消费结算时可抵扣1元现金使用。\n" +
            "三、“+1元购买物物豆”\n" +
            "若消费者没有购买过“物物豆”，或者“物物豆”剩余数量不足时，可在结算时选择“+1元购买物物豆”，结算时可抵扣部分消费金额\n" +
            "1、“+1元购买物物豆”单份最大可抵扣100元；\n" +
            "2、“+1元购买物物豆”现买现用，一次性使用完毕，没有余额，不会计入“充值管理账户”余额；\n" +
            "3、“+1元购买物物豆”可购买份数及可抵扣额度因商家不同而不同；\n" +
            "四、其他\n" +
            "【物物地图】对“物物豆”充值规则及使用规则拥有最终解释权，如有疑问请联系客服：4000000000";
    /**
     * Intent extra key; only showForResult sets it.
     */
    private static final String KEY_FOR_RESULT = "forResult";
    /**
     * When true, success sets RESULT_OK for the caller instead of opening the recharge list.
     */
    private boolean forResult;
    View statusBar;
    TextView tvTipTitle;
    TextView tvNum;
    LinearLayout llNum;
    TextView tvNum1;
    TextView tvPrice;
    /**
     * Number of shares, kept between 1 and 99 by the minus and plus buttons; each share gives 100
     * beans.
     */
    private int num = 1;
    private LoadingDialog loadingDialog;
    private PayTypeDialog payTypeDialog;
    /**
     * Set in onNewIntent and used once in onResume.
     */
    private boolean isPayReturn = false;

    @Override
    public void initView() {
        // Defaults to false, so an activity started with show() opens the list screen on success.
        forResult = getIntent().getBooleanExtra(KEY_FOR_RESULT, false);
        StatusBarUtil.setTranslucentStatus(this);
        // The spacer takes the system status bar height so the layout below is not hidden under
        // the translucent status bar.
        statusBar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(this);
        loadingDialog = new LoadingDialog(this, "加载中，请稍候...");
        setFirstView(Global.isFirstRecharge());
    }

    /**
     * 首充布局
     */
    private void setFirstView(boolean isFirst) {
        // First recharge hides the share picker and shows one fixed share priced at 0.1.
        if (isFirst) {
            tvTipTitle.setText("首充0.1元，可得100个物物豆");
            llNum.setVisibility(View.GONE);
            tvNum1.setVisibility(View.VISIBLE);
            tvPrice.setText("¥0.1（100个物物豆）");
        } else {
            tvTipTitle.setText("充值1元，可得100个物物豆");
            llNum.setVisibility(View.VISIBLE);
            tvNum1.setVisibility(View.GONE);
            tvPrice.setText("¥1（100个物物豆）");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only records the flag; the work happens in onResume, which Android calls after
        // onNewIntent when the activity comes back to the front.
        isPayReturn = intent.getBooleanExtra("payReturn", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the request only when the cached info already says isfirst is 0, so the screen
        // checks again on each resume while the user is first-time or unknown.
        if (Global.deductionInfo == null || Global.deductionInfo.isfirst != 0) {
            loadRechargeData(); // 获取首充用户首充信息
        }
        if (isPayReturn) {
            // The flag is cleared first so that a later resume does not repeat the finish.
            isPayReturn = false;
            if (forResult) {
                setResult(RESULT_OK);
            } else {
                RechargeListActivity.show(this);
            }
            if (payTypeDialog != null) {
                payTypeDialog.dismiss();
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result carries no pay_result, so nothing changes.
        if (data == null) {
            return;
        }
        // Compared case-insensitively; any value other than success, fail or cancel is ignored.
        String result = data.getExtras().getString("pay_result");
        if (result.equalsIgnoreCase("success")) {
            // 支付成功
            if (forResult) {
                setResult(RESULT_OK);
            } else {
                RechargeListActivity.show(this);
            }
            if (payTypeDialog != null) {
                payTypeDialog.dismiss();
            }
            finish();
        } else if (result.equalsIgnoreCase("fail")) {
            DialogUtils.creatToast(this, "支付失败！");
        } else if (result.equalsIgnoreCase("cancel")) {
            DialogUtils.creatToast(this, "用户取消了支付");
        }
    }

    /**
     * 获取物物豆充值信息
     */
    private void loadRechargeData() {
        loadingDialog.show();
        Api.getDeductionInfo(ToolUser.getUserId(), new CommonObserver<DeductionInfo>() {
            @Override
            public void onSuccess(DeductionInfo deductionInfo) {
                Global.deductionInfo = deductionInfo;
                // Only isfirst equal to 1 picks the first-recharge layout; any other value shows
                // the regular picker.
                setFirstView(deductionInfo.isfirst == 1);
            }

            @Override
            public void onFail(int code, String message) {
                // Without this info the price cannot be chosen, so the screen closes, along with
                // any open payment dialog.
                super.onFail(code, message);
                if (payTypeDialog != null) {
                    payTypeDialog.dismiss();
                }
                finish();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if (payTypeDialog != null) {
                    payTypeDialog.dismiss();
                }
                finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // onComplete dismisses the loading dialog opened at the start of the request.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_help:
                ScrollTextActivity.show(this, "物物豆说明", DEDUCTION_INFO);
                break;
            case R.id.iv_num_reduce:
                // Lower bound of 1; for example, num 3 becomes 2 and the price shows ¥2 with 200
                // beans.
                if (num > 1) {
                    num = num - 1;
                    tvNum.setText(String.valueOf(num));
                    tvPrice.setText("¥" + num + "（" + (num * 100) + "个物物豆）");
                } else {
                    ToastUtil.showLong("最少购买1份");
                }
                break;
            case R.id.iv_num_add:
                // Upper bound of 99 shares per order.
                if (num < 99) {
                    num = num + 1;
                    tvNum.setText(String.valueOf(num));
                    tvPrice.setText("¥" + num + "（" + (num * 100) + "个物物豆）");
                } else {
                    ToastUtil.showLong("单次最多购买99份");
                }
                break;
            case R.id.tv_recharge:
                createOrder();
                break;
            default:
                break;
        }
    }

    /**
     * 创建充值物物豆订单
     */
    private void createOrder() {
        loadingDialog.show();
        // A first recharge always charges 0.1 whatever num is; otherwise the price is num yuan,
        // for example 5 shares cost 5.
        double price = Global.isFirstRecharge() ? 0.1f : num;
        Api.createDeductionOrder(ToolUser.getUserId(), Util.format(price), new CommonObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // The server's order string goes to the dialog together with the same price and
                // share count.
                showPayTypeDialog(s, price, num);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 选择支付方式弹窗
     */
    private void showPayTypeDialog(String payInfo, double price, int num) {
        payTypeDialog = new PayTypeDialog(this, payInfo, price, () -> {
            // 充值成功后增加相应物物豆
            Global.deductionInfo.balance = Global.deductionInfo.balance + num * 100;

            if (forResult) {
                setResult(RESULT_OK);
            } else {
                RechargeListActivity.show(this);
            }
            finish();
        });
        payTypeDialog.show();
    }

    /**
     * Plain launch without KEY_FOR_RESULT, so success opens RechargeListActivity.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, RechargeActivity.class));
    }

    public static void showForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, RechargeActivity.class);
        // Marks the launch so that success goes back to the caller's onActivityResult with
        // RESULT_OK.
        intent.putExtra(KEY_FOR_RESULT, true);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_deduction_recharge;
    }

}
