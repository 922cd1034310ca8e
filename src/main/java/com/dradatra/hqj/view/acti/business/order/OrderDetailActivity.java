/*
 * Shows one order's details. It reads the order id and a success flag from the launching intent,
 * fetches the order asynchronously and fills the bound views from the returned item. The loaded
 * item is shared state read by the click handlers: pay, copy and sale-code clicks skip their work
 * while it is null, and the contact click shows a toast instead. A refresh link re-runs the same
 * load; it appears after a failed load, or on a success launch while the order is in neither the
 * 'to be used' nor the 'to be reviewed' state. A pending order gets a pay button, and an order
 * awaiting use gets a button that shows its sale code as a QR dialog.
 */
package com.dradatra.hqj.view.acti.business.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.util.DialogUtils;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.util.Utils;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.zxing.createcode.CreatCodeBitmap;
import com.netease.nim.uikit.common.util.string.StringUtil;

/**
 * Launch it through show or showSuccess so the intent carries the id that initView reads back;
 * getContentViewId and initView override hooks of the base activity.
 */
public class OrderDetailActivity extends KBaseActivity {
    /**
     * Extra keys shared by the launch helpers and initView; a missing success extra reads as
     * false.
     */
    public static final String KEY_ORDER_ID = "id";
    public static final String KEY_ORDER_SUCCESS = "success";
    @Bind(R.id.tv_order_state)
    TextView tvOrderState;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.ll_goods)
    LinearLayout llGoods;
    @Bind(R.id.ll_order_cart)
    LinearLayout llOrderCart;
    @Bind(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.tv_wuwudou_money)
    TextView tvWuwudouMoney;
    @Bind(R.id.rl_wuwudou)
    RelativeLayout rlWuwudou;
    @Bind(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @Bind(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @Bind(R.id.tv_actualpayment)
    TextView tvActualpayment;
    @Bind(R.id.tv_RY)
    TextView tvRY;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_order_payment_method)
    TextView tvOrderPaymentMethod;
    @Bind(R.id.tv_order_type)
    TextView tvOrderType;
    @Bind(R.id.tv_people)
    TextView tvPeople;
    @Bind(R.id.ll_people)
    LinearLayout llPeople;
    @Bind(R.id.tv_tables)
    TextView tvTables;
    @Bind(R.id.ll_tables)
    LinearLayout llTables;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.ll_remark)
    LinearLayout llRemark;
    @Bind(R.id.tv_wuwudou_1_money)
    TextView tvWuwudou1Money;
    @Bind(R.id.rl_wuwudou_1)
    RelativeLayout rlWuwudou1;
    @Bind(R.id.tv_coupon_name)
    TextView tvCouponName;
    @Bind(R.id.rl_take_delivery)
    RelativeLayout rlTakeDelivery;
    @Bind(R.id.tv_take_delivery_amount)
    TextView tvTakeDeliveryAmount;
    //待付款时支付
    @Bind(R.id.btn_pay)
    Button btnPay;
    @Bind(R.id.rl_cf99_value)
    RelativeLayout rlCf99Value;
    @Bind(R.id.tv_cf99_value)
    TextView tvCf99Value;
    @Bind(R.id.tv_cf_tips)
    TextView tvCfTips;
    @Bind(R.id.btn_use)
    Button btnUse;
    @Bind(R.id.tv_reflush)
    TextView tvReflush;

    @Bind(R.id.ll_shop_remark)
    LinearLayout llShopRemark;

    private LayoutInflater mLayoutInflater;

    /**
     * The order from the last successful load; null until one succeeds, and replaced on each
     * successful reload.
     */
    private OrderItem item;

    /**
     * Order id from the intent, kept so the refresh link can reload the same order even when no
     * load has succeeded.
     */
    private String id;
    private boolean success;
    /**
     * Created on the first sale-code request and reused on later ones.
     */
    private Dialog qrcodeDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        mLayoutInflater = LayoutInflater.from(this);
        id = getIntent().getStringExtra(KEY_ORDER_ID);
        success = getIntent().getBooleanExtra(KEY_ORDER_SUCCESS, false);
        // The load starts at once; an intent without the id extra passes null on to the request.
        load(id);
    }

    private void load(String id) {
        // The loading dialog is dismissed only in onComplete below.
        showLoadingDialog();
        Api.getOrderInfoById(id, new CommonObserver<OrderItem>() {
            @Override
            public void onSuccess(OrderItem orderItem) {
                item = orderItem;
                initOrderDetail();
                // On a success launch the refresh link appears unless the order has already
                // reached 待使用 (to be used) or 待评价 (to be reviewed), letting the user load it
                // again.
                if (success && !"待使用".equals(item.state) && !"待评价".equals(item.state)) {
                    tvReflush.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int resultCode, String error) {
                super.onFail(resultCode, error);
                // A failed or erroring request leaves item as it was and only offers the refresh
                // link.
                tvReflush.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                tvReflush.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Renders item into the views. It runs after every successful load, so the steps that reset
     * state first keep a reload from showing old buttons or duplicated goods rows.
     */
    private void initOrderDetail() {
        tvOrderState.setText(item.state);
        tvShopName.setText(item.shopname);
        //支付按钮
        btnPay.setVisibility(View.GONE);
        // Both action buttons start hidden and then at most one is shown: pay for 待付款 (awaiting
        // payment), use for 待使用; any other state shows neither.
        btnUse.setVisibility(View.GONE);
        if ("待付款".equals(item.state)) {
            btnPay.setVisibility(View.VISIBLE);
        } else if ("待使用".equals(item.state)) {
            btnUse.setVisibility(View.VISIBLE);
        }
        // Clearing first keeps a reload from appending a second copy of every goods row.
        llGoods.removeAllViews();
        if (item.goodsList != null && item.goodsList.size() > 0) {
            llOrderCart.setVisibility(View.VISIBLE);
            for (OrderGoodsItem goodsItem : item.goodsList) {
                llGoods.addView(getGoodsLayout(goodsItem));
            }
        }
        // The count gets the unit suffix 份, e.g. 3 shows "3份".
        tvGoodsCount.setText(item.count + "份");
        tvTotalMoney.setText("¥" + Util.format(item.price));
        if (item.share > 0) {
            rlWuwudou1.setVisibility(View.VISIBLE);
            tvWuwudou1Money.setText("¥" + Util.format(item.share));
        }
        // This deduction row shows allbeendeducted, not beendeducted, and appears when either
        // beendeducted or share is positive: share 0 with beendeducted 5 shows only this row,
        // while share 2 also shows the share row above.
        if (item.beendeducted > 0 || item.share > 0) {
            rlWuwudou.setVisibility(View.VISIBLE);
            tvWuwudouMoney.setText("-¥" + Util.format(item.allbeendeducted));
        }
        // A couponid of 0 means the order has no coupon row.
        if (item.couponid != 0) {
            rlCoupon.setVisibility(View.VISIBLE);
            tvCouponName.setText(item.couponname);
            tvCouponMoney.setText("-¥" + Util.format(item.couponsprice));
        }
        if (item.thqactualpayment > 0) {
            rlTakeDelivery.setVisibility(View.VISIBLE);
            tvTakeDeliveryAmount.setText("-¥" + Util.format(item.thqactualpayment));
        }
        tvActualpayment.setText("¥" + Util.format(item.actualpayment));
        tvRY.setText(StringUtil.doubleToString(item.zhValue) + "个");
        // usercreationprice 3.5 shows "3.50"; %.2f follows the device's default locale, so the
        // decimal separator can differ.
        if (!TextUtils.isEmpty(item.ladorderid) || item.usercreationprice != 0) {
            rlCf99Value.setVisibility(View.VISIBLE);
            tvCf99Value.setText(String.format("%.2f", item.usercreationprice));
        }
        tvOrderId.setText(item.id);
        tvOrderTime.setText(item.getTime());
        // Code 1 splits on isYxOrder; codes with no case, such as 9 to 11 or 14, fall to the
        // default label 其他 (other).
        switch (item.payway) {
            case 1:
                if (item.isYxOrder()) {
                    tvOrderPaymentMethod.setText("预约券兑换");
                } else {
                    tvOrderPaymentMethod.setText("物物券兑换");
                }
                break;
            case 2:
                tvOrderPaymentMethod.setText("支付宝");
                break;
            case 3:
                tvOrderPaymentMethod.setText("微信");
                break;
            case 4:
                tvOrderPaymentMethod.setText("银联");
                break;
            case 5:
                tvOrderPaymentMethod.setText("建行-支付宝");
                break;
            case 6:
                tvOrderPaymentMethod.setText("建行-微信");
                break;
            case 7:
                tvOrderPaymentMethod.setText("建行银联");
                break;
            case 8:
                tvOrderPaymentMethod.setText("建行-龙支付");
                break;
            case 12:
                tvOrderPaymentMethod.setText("建行支付");
                break;
            case 13:
                tvOrderPaymentMethod.setText("提货券");
                break;
            case 15:
                tvOrderPaymentMethod.setText("银联-微信");
                break;
            case 16:
                tvOrderPaymentMethod.setText("银联-支付宝");
                break;
            case 17:
                tvOrderPaymentMethod.setText("银联-云闪付");
                break;
            default:
                tvOrderPaymentMethod.setText("其他");
                break;
        }

        // A non-empty tables value marks a scan-to-order order and takes precedence over the
        // type-based label; only then are the people and table rows shown.
        if (!TextUtils.isEmpty(item.tables)){
            llPeople.setVisibility(View.VISIBLE);
            llTables.setVisibility(View.VISIBLE);
            tvPeople.setText(item.getPeople() +"人");
            tvTables.setText(item.tables);
            tvOrderType.setText("扫码点餐");
        }else {
            if (item.type==1){
                tvOrderType.setText("购物车订单");
            }else if (item.type==2){
                tvOrderType.setText("付款订单");
            }else {
                tvOrderType.setText("其他订单");
            }
        }

        // Both remark rows are set either way, so a reload whose order no longer has a remark
        // hides the row again.
        if (item.hasRemark()) {
            llRemark.setVisibility(View.VISIBLE);
        } else {
            llRemark.setVisibility(View.GONE);
        }

        if (item.hasShopRemark()) {
            llShopRemark.setVisibility(View.VISIBLE);
        } else {
            llShopRemark.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one goods row from a fresh inflation. With a null parent the row root's layout
     * attributes are not applied, and llGoods.addView in the caller gives it default layout
     * params. The local llGoods shadows the field of the same name.
     */
    private LinearLayout getGoodsLayout(OrderGoodsItem goodsItem) {
        LinearLayout llGoods = (LinearLayout) mLayoutInflater.inflate(R.layout.layout_order_goods_item, null);
        ImageView ivImg = (ImageView) llGoods.findViewById(R.id.iv_goods_img);
        // An empty or null photoUrl gets the bundled default image; otherwise the path goes
        // through HttpUtil.getPhotoUrl before loading.
        if (TextUtils.isEmpty(goodsItem.photoUrl)) {
            ivImg.setImageResource(R.drawable.default_image);
        } else {
            PicassoUtils.picNoUtil(this, HttpUtil.getPhotoUrl(goodsItem.photoUrl), ivImg);
        }
        TextView tv = (TextView) llGoods.findViewById(R.id.tv_goods_name);
        tv.setText(goodsItem.name);
        tv = (TextView) llGoods.findViewById(R.id.tv_goods_price);
        tv.setText("¥" + Util.format(goodsItem.price));
        tv = (TextView) llGoods.findViewById(R.id.tv_goods_count);
        // The count shows as "x" plus the number, e.g. 2 shows "x2".
        tv.setText("x" + goodsItem.count);
        return llGoods;
    }


    /**
     * Opens the detail without the success flag, so the refresh link only appears after a failed
     * load.
     */
    public static void show(Context context, String id) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(OrderDetailActivity.KEY_ORDER_ID, id);
        context.startActivity(intent);
    }

    /**
     * Sets the success flag, which lets load show the refresh link for an order in neither the
     * to-be-used nor the to-be-reviewed state.
     */
    public static void showSuccess(Context context, String id) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(OrderDetailActivity.KEY_ORDER_ID, id);
        intent.putExtra(OrderDetailActivity.KEY_ORDER_SUCCESS, true);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_back, R.id.ll_contact, R.id.tv_copy_order_id, R.id.btn_pay, R.id.btn_use, R.id.tv_cf_tips,
            R.id.tv_reflush, R.id.tv_remark, R.id.tv_shop_remark})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_contact:
                // With no loaded order or an empty phone number, the user gets a toast instead of
                // a call.
                if (item == null || TextUtils.isEmpty(item.mobile)) {
                    ToastUtil.showLong("暂无商家联系电话");
                    return;
                }
                Utils.call(this, item.mobile);
                break;
            case R.id.tv_copy_order_id:
                if (item != null) {
                    Util.copyClipboard(item.id);
                }
                break;
            case R.id.btn_pay:
                if (item != null) {
                    // Hands payment to the item and then finishes this screen at once, without
                    // waiting for a payment result.
                    item.pay(this);
                    finish();
                }
                break;
            case R.id.btn_use:
                if (item != null) {
                    showQRcodeDialog(item.shopname, item.getGoodsListName(), item.salecode);
                }
                break;
            case R.id.tv_cf_tips:
                DialogUtils.dialog_ok(this, "提示", "订单获得创值已奖励至您的【创富99】小程序会员“创值”账户，请登录【创富99】小程序查看");
                break;
            case R.id.tv_reflush:
                // Reloads by the id from the intent, not item.id, so this also works when the
                // first load failed and item is still null.
                load(id);
                break;
            case R.id.tv_remark:
                ShopRemarkActivity.show(this, "用户备注", item.remark, item.remarkpicture);
                break;
            case R.id.tv_shop_remark:
                ShopRemarkActivity.show(this, "商家备注", item.getShopremark(), item.getShopremarkpicture());
                break;
        }
    }

    /**
     * Shows the sale code as spaced text and as a QR image in a translucent full-screen dialog.
     */
    private void showQRcodeDialog(String shopName, String goodsName, String saleCode) {
        // An empty or null code gets a toast and no dialog.
        if (TextUtils.isEmpty(saleCode)) {
            ToastUtil.showLong("消费码错误，请稍候再试");
            return;
        }
        // The dialog is built once and reused; tapping its content area dismisses it, and later
        // calls only refresh its texts and image.
        if (qrcodeDialog == null) {
            qrcodeDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            qrcodeDialog.setContentView(R.layout.dialog_salecode);
            qrcodeDialog.findViewById(R.id.dialog_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qrcodeDialog.dismiss();
                }
            });
        }
        TextView tv = (TextView) qrcodeDialog.findViewById(R.id.shop_name);
        tv.setText(shopName);
        tv = (TextView) qrcodeDialog.findViewById(R.id.goods_name);
        tv.setText(goodsName);
        tv = (TextView) qrcodeDialog.findViewById(R.id.salecode);
        tv.setText(Util.formatSpaceIn4Text(saleCode));
        ImageView ivCode = (ImageView) qrcodeDialog.findViewById(R.id.qr_code);
        ivCode.setVisibility(View.VISIBLE);
        // The delete icon and the success panel in this layout are hidden, so only the code view
        // shows.
        qrcodeDialog.findViewById(R.id.iv_del).setVisibility(View.GONE);
        // The QR bitmap is 250 dp square, converted to pixels for the current screen, and is
        // generated again on every call.
        int dimension = ScreenUtil.dip2px(this, 250);
        Bitmap pic = CreatCodeBitmap.createQRImage(saleCode, dimension, dimension, 1);
        ivCode.setImageBitmap(pic);
        LinearLayout llSuccess = (LinearLayout) qrcodeDialog.findViewById(R.id.ll_success);
        llSuccess.setVisibility(View.GONE);
        qrcodeDialog.show();
    }

}
