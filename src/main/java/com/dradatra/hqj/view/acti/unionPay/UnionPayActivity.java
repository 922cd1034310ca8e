/*
 * Hosts the order-payment screen. initView inflates the activity_union_pay layout, initData runs
 * the base setup and titles the screen, and the generated view binder fills the three view fields
 * from that layout. A timeout dialog, built on first use, sends the user to the order list and
 * closes this screen. The other fields and constants hold order, price and payment-choice state
 * that none of the shown methods read.
 */
package com.dradatra.hqj.view.acti.unionPay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.base.BaseActivity;
import com.dradatra.hqj.coupon.CouponItem;
import com.dradatra.hqj.view.acti.business.order.OrderListActivity;
import com.dradatra.hqj.view.custom.LoadingDialog;

public class UnionPayActivity extends BaseActivity {
    private static final String TAG = "UnionPayActivity";
    private final String mMode = "00";
    private static final String KEY_GOODS_NAME = "goodsName";
    private static final String KEY_ORDER_ID = "order_id";
    private static final String KEY_SHOP_LOGO = "shopLogo";
    private static final String KEY_SHOP_NAME = "shopname";
    private static final String KEY_PRICE = "price";
    private static final String KEY_ROLE = "role";
    private static final String KEY_GOODLIST_JSON = "goodlistJson";
    private static final String KEY_ORDER = "order";
    private static final String KEY_REMARK = "remark";
    private static final String KEY_CLASSIFY = "classify";
    private static final String KEY_SHOP_MEMBER_ID = "shop_member_id";
    private static final int SDK_PAY_BS = 1;
    private static final int SDK_PAY_WX = 2;
    private static final int SDK_PAY_ALI = 3;
    private static final int SDK_PAY_UNION = 4;
    private static final int PAY_ERRPR = -1;
    private int classify;
    private String remark;
    private double price;
    private CouponItem selectCoupon;

    private AlertDialog timeOutDialog;

    private Dialog bounsNotEnoughDialog;
    private boolean canUseActivityScore;
    private double companyShare;
    private double deduct;
    private Dialog dialog;
    private int discountType;
    private String goodlistJson;
    private String goodsName;
    private ImageView iv_check1;
    private ImageView iv_check2;
    private ImageView iv_check3;
    private ImageView iv_check4;
    private ImageView iv_checkbouns;
    private ImageView iv_checkmoney;
    private Button mbtnPay;
    private String order_id;
    private TextView price_confirm;
    private LoadingDialog progressDialog;
    private int quote;
    private RelativeLayout rlayout;
    private String role;
    private String shopLogo;
    private String shopName;
    private String shop_member_id;
    private double shoppaidin;
    private double thqactualpayment;
    private String totalPrice;
    private TextView tv_need_bouns;
    private TextView tv_pay_way;
    private TextView tv_price;
    private TextView tv_shopname;
    private String user_id;
    private int yxType;
    private int pay = 1;
    Gson gsons = new Gson();

    /**
     * These are package-private rather than private so that UnionPayActivity$$ViewBinder, in the
     * same package, can assign them. They are null until bind runs and again after unbind.
     */
    ImageView mIvLogo;
    LinearLayout llNomarlPay;
    RelativeLayout rlPayBookBouns;
    /**
     * Creates the dialog on the first call and reuses it afterwards, so repeated timeouts show one
     * instance. It is not cancelable, so the user can leave only through its button.
     */
    private void showTimeOutDialog() {
        if (timeOutDialog == null) {
            timeOutDialog = new AlertDialog.Builder(this)
                    .setMessage("网络延时，请到订单列表中查看")
                    .setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the order list with argument 0, then finishes this activity so
                            // it is removed from the back stack.
                            OrderListActivity.show(UnionPayActivity.this, 0);
                            finish();
                        }
                    })
                    .create();
        }
        timeOutDialog.show();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_union_pay);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("订单支付");
    }
}
