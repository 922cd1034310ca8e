/*
 * A LinearLayout widget that lets the buyer combine several deductions against one payment amount
 * and shows the discount and the amount due. The deductions are a coupon, a balance (物物豆) share,
 * 1-yuan vouchers, take-delivery vouchers and a cf99 option. The host calls an init overload with
 * the merchant, price, discount ratio, balance and a refresh listener. After that, every checkbox
 * change, voucher count change or coupon choice runs calOrderPrice, which recomputes the amounts
 * and calls the listener, and the host reads the results through the getters. setTakeDeliverValue
 * starts network queries that can reveal the thaw button and auto-check the cf99 box, which
 * excludes every other deduction and the coupon.
 */
package com.dradatra.hqj.view.acti.deduction;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.coupon.CouponItem;
import com.dradatra.hqj.coupon.SelectedCouponDialog;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;
import com.dradatra.hqj.view.acti.business.utils.BigDecimalUtil;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.cf99.bean.CF99UserBean;
import com.dradatra.hqj.view.acti.takedelivery.IsThawBalanceBean;
import com.dradatra.hqj.view.acti.takedelivery.TakeDeliveryInfoItem;
import com.dradatra.hqj.view.acti.takedelivery.TakeDeliveryOrderListActivity;

/**
 * 订单类型：优惠券、物物豆、优惠券+物物豆
 */
public class DeductionLayout extends LinearLayout {
    private CheckBox cbTakeDeliverySelected;
    private TextView tvTakeDeliveryTip;
    private LinearLayout llTakeDeliver;
    private TextView tvAmountTip;
    /**
     * Request code used when the recharge page is opened from the tv_recharge click.
     */
    public static final int REQUEST_RECHARGE_CODE = 111;
    public static final int DEDUCTION_BALANCE = 0; //余额
    public static final int DEDUCTION_1YUAN = 1; //1元抵扣
    public static final int DEDUCTION_BOTH = 2; //1元抵扣+余额
    // 1 元券
    private CheckBox cb1yuanSelected;
    private LinearLayout ll1yuanExpland;
    private TextView tv1yuanTip;
    private TextView tvNum;
    private TextView tv1yuanTotal;

    private double maxDiscountMoneyFor1yuan; // 1元券可用的最大额度
    private int max; // 1元券最大可消费数量
    private int num; // 使用1元券张数

    // 余额抵扣
    private CheckBox cbAmountSelected;


    public static final int TYPE_NONE = 0; //优惠券和抵扣都没使用
    public static final int TYPE_COUPON = 1; //优惠券
    public static final int TYPE_DEDUCTION = 2; //抵扣费（折让金额）
    public static final int TYPE_BOTH = 3; //优惠券+抵扣费（折让金额）

    /**
     * 折让比例  0.0-1.0
     */
    private float discountRatio;

    /** 余额 */
    private double balance;

    /** 折让上限 */
    private double maxDiscountMoney;

    // 已选优惠券折让费
    private TextView tvCouponMoney;

    // 总折让费
    private TextView tvDiscountMoney;

    // 最终支付金额
    private TextView tvTotalMoney;

    /**
     * Coupon chosen in the dialog; null means none, and it is cleared by init and by checking the
     * cf99 box.
     */
    private CouponItem selectCoupon;

    /** 支付金额 */
    private double price;

    private CheckBox cb_cf99_value;
    private LinearLayout ll_cf99_value;
    private Button btnThaw;
    /**
     * Shop details handed to the thaw page; built only when qryNothawPrice reports an existing
     * record, so it is null before that.
     */
    private TakeDeliveryInfoItem item;
    /**
     * 交易金额
     */
    private double mOrderPrice = 0.0;
    /**
     * 折让金额（优惠券、1元券、余额、提货券等抵扣的金额之和）
     */
    private double mDiscountMoney = 0.0;
    private String merchantId;
    /**
     * Total take-delivery voucher value, set by setTakeDeliverValue; a positive value shows the
     * section.
     */
    private double mTakeDeliverTotalMoney;
    /**
     * Part of that total applied to the current order; calOrderPrice recomputes it and leaves it
     * at 0 unless the box is checked.
     */
    private double mTakeDeliverDiscountMoney;
    /**
     * Passed through to the coupon dialog; only the goods-taking init overload sets it, and
     * otherwise it stays empty.
     */
    private String goods = "";

    /**
     * Every constructor inflates and wires the child views through initView.
     */
    public DeductionLayout(Context context) {
        super(context);
        initView(getContext());
    }

    public DeductionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(getContext());
    }

    public DeductionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(getContext());
    }

    private void initView(final Context context) {
        // attachToRoot is true, so the children join this layout and the findViewById calls below
        // search them.
        LayoutInflater.from(context).inflate(R.layout.view_deduction, this, true);
        // 余额抵扣--------------------------------
        cbAmountSelected = findViewById(R.id.cb_amount_selected);
        tvAmountTip = findViewById(R.id.tv_amount_tip);

        // 1元券-------------------------
        ll1yuanExpland = findViewById(R.id.ll_1yuan_expland);
        cb1yuanSelected = findViewById(R.id.cb_1yuan_selected);
        tv1yuanTip = findViewById(R.id.tv_1yuan_tip);
        tvNum = findViewById(R.id.tv_num);
        tv1yuanTotal = findViewById(R.id.tv_1yuan_total);

        // 优惠券--------------
        tvCouponMoney = findViewById(R.id.tv_coupon_money);

        // 总折让费
        tvDiscountMoney = findViewById(R.id.tv_discount_money);

        // 最终支付金额
        tvTotalMoney = findViewById(R.id.tv_total_money);

        // 提货券
        llTakeDeliver = findViewById(R.id.ll_take_delivery);
        cbTakeDeliverySelected = findViewById(R.id.cb_take_delivery_selected);
        tvTakeDeliveryTip = findViewById(R.id.tv_take_delivery_tip);

        // cf99抵扣
        ll_cf99_value = findViewById(R.id.ll_cf99_value);
        cb_cf99_value = findViewById(R.id.cb_cf99_value);




        btnThaw = findViewById(R.id.btn_thaw);
        // Casts the context to Activity, so this view must be created with an Activity context;
        // item stays null until qryNothawPrice finds a record.
        btnThaw.setOnClickListener(v -> TakeDeliveryOrderListActivity.show((Activity) getContext(),item));

        // 充值
        findViewById(R.id.tv_recharge).setOnClickListener(v -> RechargeActivity.showForResult((Activity) getContext(), REQUEST_RECHARGE_CODE));

        // The voucher count steps down no lower than 1, and each change recomputes the totals.
        findViewById(R.id.iv_num_reduce).setOnClickListener(v -> {
            if (num > 1) {
                set1yuanNum(num - 1);
                calOrderPrice();
            } else {
                ToastUtil.showLong("最少购买1份");
            }
        });
        findViewById(R.id.iv_num_add).setOnClickListener(v -> {
            // The count is capped at 99 and at max, the number of vouchers the remaining allowance
            // permits.
            if (num >= 99 || num >= max) {
                ToastUtil.showLong("已达到最大数量");
            } else {
                set1yuanNum(num + 1);
                calOrderPrice();
            }
        });

        // 优惠券
        findViewById(R.id.rl_coupon).setOnClickListener(view -> showSelectedCouponDialog());
        // Checking the balance box drops cf99. If vouchers are also checked, their cap is
        // recomputed first, because the balance now takes its share of maxDiscountMoney.
        cbAmountSelected.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                hideCF99Cb();
                tvAmountTip.setVisibility(VISIBLE);
            } else {
                tvAmountTip.setVisibility(GONE);
            }

            if (cb1yuanSelected.isChecked()) {
                reset1yuanInfo();
            }
            calOrderPrice();
        });

        // Checking the voucher box recomputes its cap from the last maxDiscountMoney before the
        // count controls are shown; calOrderPrice then clamps the count again.
        cb1yuanSelected.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                hideCF99Cb();
                reset1yuanInfo();
                ll1yuanExpland.setVisibility(VISIBLE);
            } else {
                ll1yuanExpland.setVisibility(GONE);
            }
            calOrderPrice();
        });

        cbTakeDeliverySelected.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                hideCF99Cb();
                tvTakeDeliveryTip.setVisibility(VISIBLE);

            } else {
                tvTakeDeliveryTip.setVisibility(GONE);
            }
            // The tip is reset to zero on every toggle; calOrderPrice rewrites it only when the
            // box is checked and the total is positive.
            tvTakeDeliveryTip.setText("本单可抵扣0元，可用提货券0");
            calOrderPrice();
        });

        // Checking cf99 unchecks the other three boxes, and each of those fires its own listener
        // and recalculation. It then clears the coupon and recalculates once more; unchecking only
        // updates isCF99.
        cb_cf99_value.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbAmountSelected.setChecked(false);
                    cb1yuanSelected.setChecked(false);
                    cbTakeDeliverySelected.setChecked(false);
                    selectCoupon = null;
                    tvCouponMoney.setText("");
                    calOrderPrice();
                }
                isCF99 = isChecked;
            }
        });




    }

    private void hideCF99Cb() {
        cb_cf99_value.setChecked(false);
    }

    /**
     * @param discountRatio 折让比例 0-1
     * @param balance       余额
     */
    public void init(String merchantId, double price, float discountRatio, double balance, onDeductionRefreshListener lis) {
        // Delegates with resetCount true; goods keeps whatever value it last had.
        init(merchantId, price, discountRatio, balance, lis, true);
    }

    /**
     * @param discountRatio 折让比例 0-1
     * @param balance       余额
     */
    public void init(String merchantId, double price, String goods, float discountRatio, double balance, onDeductionRefreshListener lis) {
        this.goods = goods;
        init(merchantId, price, discountRatio, balance, lis, true);
    }

    /**
     * @param discountRatio 折让比例 0-1
     * @param balance       余额
     */
    public void init(String merchantId, double price, float discountRatio, double balance, onDeductionRefreshListener lis, boolean resetCount) {
        // A ratio outside 0..1 becomes 1.0, which makes maxDiscountMoney 0 in calOrderPrice, so no
        // deduction is allowed. Example: 1.5 becomes 1.0, and 200 - 1.0*200 = 0.
        if (discountRatio > 1 || discountRatio < 0) {
            discountRatio = 1.0f;
        }
        this.mDiscountMoney = 0;
        this.price = price;
        this.mOrderPrice = price;
        this.merchantId = merchantId;
        this.discountRatio = discountRatio;
        this.balance = balance;
        // The listener is stored before calOrderPrice runs, so it receives the refresh for the new
        // values.
        this.listener = lis;
        // Every init drops the coupon and returns the voucher count to 1, including the inits run
        // by resetPrice and resetBalance.
        this.selectCoupon = null;
        tvCouponMoney.setText("");
        set1yuanNum(1);
        calOrderPrice();
    }

    public void setTakeDeliverValue(double takeDeliverTotalMoney){
        mTakeDeliverTotalMoney = takeDeliverTotalMoney;
        // The section is shown only for a positive total, but qryNothawPrice may still show it
        // when a thaw record exists.
        llTakeDeliver.setVisibility(takeDeliverTotalMoney > 0 ? View.VISIBLE:View.GONE);
        qryNothawPrice();
    }

    /**
     * Same as the one-argument form, but first replaces the merchant id that the query uses.
     */
    public void setTakeDeliverValue(String merchantId, double takeDeliverTotalMoney){
        this.merchantId = merchantId;
        mTakeDeliverTotalMoney = takeDeliverTotalMoney;
        llTakeDeliver.setVisibility(takeDeliverTotalMoney > 0 ? View.VISIBLE:View.GONE);
        qryNothawPrice();
    }

    public void initTakeDeliverCheck(){
        // If the box was checked, unchecking it fires its listener, which resets the tip and
        // recalculates.
        cbTakeDeliverySelected.setChecked(false);
    }

    public void resetPrice(double newPrice) {
        // Exact comparison: only a changed amount triggers a full re-init, which also clears the
        // coupon and the voucher count.
        if (this.price != newPrice) {
            init(merchantId, newPrice, discountRatio, balance, listener, false);
        }
    }

    public void resetBalance(double balance) {
        if (this.balance != balance) {
            init(merchantId, price, discountRatio, balance, listener, false);
        }
    }

    private void set1yuanNum(int num) {
        this.num = num;
        tvNum.setText(String.valueOf(this.num));
        // Each voucher covers up to 100, limited by the remaining allowance. Example: 2 vouchers
        // with a 150 allowance show 150.
        double money = Math.min(this.num * 100, maxDiscountMoneyFor1yuan);
        tv1yuanTotal.setText("已购买" + this.num + "份，可抵扣¥" + Util.format(money) + "元");
        tv1yuanTip.setText("本单可购买" + max + "份，最高抵扣" + Util.format(maxDiscountMoneyFor1yuan) + "元");
    }

    /**
     * 重置1元卷信息
     */
    private void reset1yuanInfo() {
        if (cbAmountSelected.isChecked()) {
            // With the balance also checked, the whole balance is taken off the cap, clamped at 0.
            maxDiscountMoneyFor1yuan = this.maxDiscountMoney - balance;
            if (maxDiscountMoneyFor1yuan < 0) {
                maxDiscountMoneyFor1yuan = 0;
            }
        } else {
            maxDiscountMoneyFor1yuan = this.maxDiscountMoney;
        }
        // Adding 99.99 before integer division rounds up to whole vouchers: 150 gives 249/100 = 2,
        // 200 gives 2, and 200.5 gives 3. A cap of 0 yields 0, which the floor then raises to 1.
        max = ((int) (maxDiscountMoneyFor1yuan + 99.99)) / 100;
        if (max < 1) {
            max = 1;
        }
        // A count above the new max is pulled down through set1yuanNum; otherwise only the texts
        // are refreshed with the new cap.
        if (this.num > max) {
            set1yuanNum(max);
        } else {
            double money = Math.min(this.num * 100, maxDiscountMoneyFor1yuan);
            tv1yuanTotal.setText("已购买" + this.num + "份，可抵扣¥" + Util.format(money) + "元");
            tv1yuanTip.setText("本单可购买" + max + "份，最高抵扣" + Util.format(maxDiscountMoneyFor1yuan) + "元");
        }
    }

    /**
     * 清空选中的优惠券
     */
    private void clearCoupon() {
        // Acts, and toasts, only when a coupon was actually set.
        if (selectCoupon != null) {
            selectCoupon = null;
            tvCouponMoney.setText("");
            ToastUtil.showLong("优惠券不与抵扣同享");
        }
    }

    /**
     * 清空余额与1元券抵扣
     */
    private void clearDeduction() {
        // Unchecking either box fires its listener and recalculation; the toast appears once even
        // if both were checked.
        boolean toast = false;
        if (cbAmountSelected.isChecked()) {
            toast = true;
            cbAmountSelected.setChecked(false);
        }
        if (cb1yuanSelected.isChecked()) {
            toast = true;
            cb1yuanSelected.setChecked(false);
        }
        if (toast) {
            ToastUtil.showLong("优惠券不与抵扣同享");
        }
    }

    /**
     * 显示选择优惠券对话框
     */
    private void showSelectedCouponDialog() {
        // The dialog needs a merchant id and a positive price, so it is not opened without them.
        if (TextUtils.isEmpty(merchantId)) {
            ToastUtil.showLong("加载商家信息出错，请关闭页面后重试");
            return;
        }
        if (price <= 0) {
            ToastUtil.showLong("请先确认支付金额");
            return;
        }

        // 0 is passed when nothing is selected; otherwise the current coupon id goes with the
        // request.
        long couponId = selectCoupon == null ? 0 : selectCoupon.getId();
        new SelectedCouponDialog(getContext(), merchantId, price, goods, couponId, new SelectedCouponDialog.SelectedCouponDialogListener() {
            @Override
            public void onSelected(CouponItem item) {
                // Any choice, including null, unchecks cf99.
                hideCF99Cb();
                selectCoupon = item;
                if (selectCoupon == null) {
                    tvCouponMoney.setText("");
                } else if ("折".equals(item.getPreferenceType())) { // 计算折扣
                    double s = price * Double.parseDouble(item.getPrice()) / 10;
                    tvCouponMoney.setText("优惠¥" + BigDecimalUtil.sub(price, s) + "元");
                } else {
                    tvCouponMoney.setText("优惠¥" + item.getPrice() + "元");
                }
                calOrderPrice();
            }

            @Override
            public void hasNoCoupons() {
                selectCoupon = null;
                tvCouponMoney.setText("");
                calOrderPrice();
                ToastUtil.showLong("无可用优惠券");
            }
        }).show();
    }

    /**
     * 计算最终支付金额
     */
    private void calOrderPrice() {

        // Starts from the raw price each time, so repeated calls do not stack earlier deductions.
        this.mOrderPrice = price;

        double couponPay = 0;
        if (selectCoupon != null) {
            // Discount coupon: price 200 with "8" gives mOrderPrice 160 and couponPay 40. A fixed
            // coupon "20" gives 180 and 20.
            if ("折".equals(selectCoupon.getPreferenceType())) {
                mOrderPrice = BigDecimalUtil.mul(String.valueOf(price / 10), selectCoupon.getPrice());
                couponPay = price - mOrderPrice;
            } else {
                couponPay = Double.parseDouble(selectCoupon.getPrice());
                mOrderPrice = price - couponPay;
            }
        }

        // The cap is the post-coupon amount times (1 - discountRatio), rounded to 2 places.
        // Rounding absorbs float error: 200 with ratio 0.8f gives about 39.9999976, stored as 40.
        // Values under 0.01 become 0.
        maxDiscountMoney = BigDecimalUtil.round(String.valueOf(this.mOrderPrice - this.discountRatio * this.mOrderPrice), 2);
        if (maxDiscountMoney < 0.01) {
            maxDiscountMoney = 0;
        }
        // 余额抵扣
        maxDiscountMoneyFor1yuan = maxDiscountMoney;
        String money2 = Util.format(maxDiscountMoney);
        tvAmountTip.setText("本单可抵扣" + money2 + "元，可用物物豆" + Util.format(balance) + "个");

        // 1元券
        max = ((int) (maxDiscountMoney + 99.99)) / 100;
        if (max < 1) {
            max = 1;
        }
        tv1yuanTip.setText("本单可购买" + max + "份，最高抵扣" + money2 + "元");

        double discountAmount = 0;
        double orderPrice = this.mOrderPrice;
        // The balance takes the first share, min(cap, balance). Example: cap 40 and balance 30
        // deduct 30, leaving 170.
        if (cbAmountSelected.isChecked()) {
            double money = Math.min(maxDiscountMoney, balance);
            discountAmount += money;
            mOrderPrice -= money;
        }
        // Vouchers get what remains of the cap; with cap 40 and 30 already taken by the balance,
        // the allowance is 10 and max is 1.
        if (cb1yuanSelected.isChecked()) {
            maxDiscountMoneyFor1yuan = maxDiscountMoney - discountAmount;
            if (maxDiscountMoneyFor1yuan < 0) {
                maxDiscountMoneyFor1yuan = 0;
            }
            max = ((int) (maxDiscountMoneyFor1yuan + 99.99)) / 100;
            if (max < 1) {
                max = 1;
            }
            // The count may shrink to the new max before its deduction is taken.
            set1yuanNum(Math.min(max, num));
            double money = Math.min(num * 100, maxDiscountMoneyFor1yuan);
            discountAmount += money;
            // Rebuilt from the post-coupon amount rather than decremented, with num added back at
            // one per voucher: 200 - 40 + 1 = 161.
            mOrderPrice = orderPrice - discountAmount + num;
        }

        mTakeDeliverDiscountMoney = 0;
        // Take-delivery covers at most what is left of the post-coupon amount after the balance
        // and vouchers, without the added voucher count. Example: with 200 and 40 deducted, up to
        // 160.
        if(cbTakeDeliverySelected.isChecked() && mTakeDeliverTotalMoney > 0){
            mTakeDeliverDiscountMoney = Math.min(mTakeDeliverTotalMoney, orderPrice - discountAmount);
            tvTakeDeliveryTip.setText("本单可抵扣" + Util.format(mTakeDeliverDiscountMoney) + "元，可用提货券" + Util.format(mTakeDeliverTotalMoney));
            mOrderPrice -= mTakeDeliverDiscountMoney;
        }

        // The total discount sums the coupon saving and the balance, voucher and take-delivery
        // portions; cf99 plays no part in these amounts.
        mDiscountMoney = discountAmount + couponPay + mTakeDeliverDiscountMoney;

        tvDiscountMoney.setText("¥" + Util.format(mDiscountMoney));
        tvTotalMoney.setText("¥" + Util.format(mOrderPrice));

        // The host is notified after every recalculation, including those run by init.
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /**
     * 获取支付类型
     */
    public int getType() {
        // Only the balance box, the voucher box and the coupon decide the type; take-delivery and
        // cf99 are not considered.
        if (cbAmountSelected.isChecked() || cb1yuanSelected.isChecked()) {
            if (selectCoupon != null) {
                return TYPE_BOTH;
            }
            return TYPE_DEDUCTION;
        } else {
            if (selectCoupon != null) {
                return TYPE_COUPON;
            }
            return TYPE_NONE;
        }
    }

    public CouponItem getSelectCoupon() {
        return selectCoupon;
    }

    /**
     * 获取最终支付金额
     */
    public double getmOrderPrice() {
        return mOrderPrice;
    }

    /**
     * 获取折让金额
     */
    public double getmDiscountMoney() {
        return mDiscountMoney;
    }

    /**
     * 获取可用余额抵扣金额
     */
    public double getAvailableCreditDiscountMoney() {
        // Uses the same min as calOrderPrice applies to the balance share, taken from the last
        // computed cap.
        return cbAmountSelected.isChecked() ? Math.min(maxDiscountMoney, balance) : 0;
    }


    /**
     * 获取一元卷个数
     */
    public int get1yuanNum() {
        return cb1yuanSelected.isChecked() ? num : 0;
    }

    /**
     * 获取抵扣类型
     */
    public int getDecuctionType() {
        // get1yuanNum is positive only while the voucher box is checked, since num is at least 1
        // after init. Otherwise DEDUCTION_BALANCE is returned whether or not the balance box is
        // checked.
        if (get1yuanNum() > 0) {
            return cbAmountSelected.isChecked() ? DEDUCTION_BOTH : DEDUCTION_1YUAN;
        }
        return DEDUCTION_BALANCE;
    }

    public interface onDeductionRefreshListener {
        void onRefresh();
    }

    private onDeductionRefreshListener listener;
    public double getTakeDeliverTotalMoney() {
        return mTakeDeliverTotalMoney;
    }

    public double getTakeDeliverDiscountMoney() {
        return mTakeDeliverDiscountMoney;
    }

    /**
     * The result drives two things: a nested shop lookup that may load the cf99 binding, and the
     * thaw button along with the item it opens.
     */
    public void qryNothawPrice(){
        Api.qryNothawPrice(merchantId, new CommonObserver<IsThawBalanceBean>() {
            @Override
            public void onSuccess(IsThawBalanceBean isThawBalanceBean) {



                // Reads the current user's memberid from Global for the shop lookup.
                Api.getShopInfo(isThawBalanceBean.getShopid(), Global.getUser().memberid, 0, new CommonObserver<ShopInfo>() {
                    @Override
                    public void onSuccess(ShopInfo shopInfo) {
                        // A non-empty cfshop value is what triggers the cf99 binding check.
                        if(!TextUtils.isEmpty(shopInfo.getCfshop())){
                            loadCF99UserInfo();
                        }
                    }
                });

                // An existing record shows the section even when the take-delivery total is 0, and
                // builds the item that the thaw button passes on.
                if(isThawBalanceBean.isIsexist()){
                    llTakeDeliver.setVisibility(View.VISIBLE);
                    btnThaw.setVisibility(View.VISIBLE);
                    item = new TakeDeliveryInfoItem();
                    item.setShopid(isThawBalanceBean.getShopid());
                    item.setShoplogo(isThawBalanceBean.getShoplogo());
                    item.setShopname(isThawBalanceBean.getName());

                }else{
                    btnThaw.setVisibility(GONE);
                }

            }
        });
    }


    public void loadCF99UserInfo(){
        Api.qryUserBindcfByWwUserId(new CommonObserver<CF99UserBean>() {
            @Override
            public void onSuccess(CF99UserBean data) {
                // A bound user id shows the cf99 row and checks it, which through its listener
                // clears the coupon and the other deductions.
                if(data!=null&&data.getUserId()!=null){
                    ll_cf99_value.setVisibility(VISIBLE);
                    cb_cf99_value.setChecked(true);
                }
            }
        });
    }

    /**
     * Mirrors the cf99 box; only that box's listener writes it.
     */
    private boolean isCF99;

    public boolean isCF99(){
        return isCF99;
    }





}
