/*
 * Builds a hotel room booking screen. The goods detail arrives as a JSON extra or is loaded by id,
 * then fills the labels and starts a two-request chain: deduction info, then the seller discount.
 * That chain sets up the DeductionLayout, which owns the payable price shown in the price label.
 * Editing the room count recomputes oldprice × nights × rooms and pushes the result into the
 * deduction view. Submitting checks login and the form, shows an advisory dialog, and its pay
 * button calls orderSubmit. orderSubmit picks one of several HttpUtil submit calls from the
 * deduction view's state and then opens either a result screen or a payment screen.
 */
package com.dradatra.hqj.view.acti.business.goodsdetail;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.coupon.CouponItem;
import com.dradatra.hqj.dialog.MyAlertDialog;
import com.dradatra.hqj.model.SellerInfo;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.util.Utils;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.KViewHolder;
import com.dradatra.hqj.view.acti.business.ModelAdapter;
import com.dradatra.hqj.view.acti.business.StatusBarCompat.StatusBarCompat;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.http.ResponseCallBack;
import com.dradatra.hqj.view.acti.business.order.OrderPushItem;
import com.dradatra.hqj.view.acti.business.order.OrderResultActvity;
import com.dradatra.hqj.view.acti.business.order.OrderSubmitData;
import com.dradatra.hqj.view.acti.business.order.OrderSubmitGoodsItem;
import com.dradatra.hqj.view.acti.business.utils.BigDecimalUtil;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.deduction.DeductionLayout;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.acti.order.OrderPayActivity;
import com.dradatra.hqj.view.acti.takedelivery.TakeDeliveryDeductionInfo;
import com.dradatra.hqj.view.custom.LoadingDialog;

import java.util.ArrayList;

public class HotelOrderSubmitActivity extends KBaseActivity {
    /**
     * These intent extra keys are shared by the two show overloads, which write them, and
     * initView, which reads them. The yx_type key is written as a literal in both places.
     */
    private static final String KEY_GOODSID = "goodsID";
    private static final String KEY_GOODSDETAIL = "goodsDetail";
    private static final String KEY_INDATE = "indate";
    private static final String KEY_OUTDATE = "outdate";
    private static final String KEY_DAY = "day";
    View statusBar;
    TextView hotelName;
    TextView goodsName;
    TextView ivDate;
    TextView ivInfo;
    TextView ivTip;
    EditText roomCount;
    EditText name;
    EditText phone;
    TextView arrivalTime;
    TextView price;
    LinearLayout layoutDeduction;
    DeductionLayout deductionView;
    private int day;
    private String inDate, outDate;
    /**
     * count starts at 1 and is changed only by the room count watcher. That watcher sets it to 0
     * when the text is not an integer.
     */
    private int count = 1;//预约房间数

    /**
     * goodsDetail stays null until initView parses it or loadGoodsDetail receives it. The price,
     * deduction and submit code all read it without a null check, so they depend on this having
     * happened.
     */
    private GoodsDetail goodsDetail;
    /**
     * progressDialog is created lazily in loadRechargeData and reused by loadDiscount and
     * showDialog. Those two dereference it directly, so they rely on loadRechargeData having run
     * first.
     */
    private LoadingDialog progressDialog;
    /**
     * yxType comes from the yx_type extra and defaults to 0. It controls whether the take-delivery
     * value is applied, and it is passed through to the submit and payment calls.
     */
    private int yxType;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hotel_order_submit;
    }

    @Override
    public void initView() {

        StatusBarCompat.translucentStatusBar(this, true);
        // The status bar is made translucent, so this placeholder view is sized to the system
        // status bar height to push the content below it.
        statusBar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(this);
        // The default is the first arrival time. StringAdapter marks the selected row by comparing
        // this text with each entry, so the text must match an entry exactly.
        arrivalTime.setText(ARRIVAL_TIMES[0]);

        String id;
        String goodsDetailStr;
        Intent intent = getIntent();
        id = intent.getStringExtra(KEY_GOODSID);
        goodsDetailStr = intent.getStringExtra(KEY_GOODSDETAIL);
        // The screen closes only when both extras are empty. When both are present, the JSON
        // detail is used and the id is ignored.
        if (TextUtils.isEmpty(goodsDetailStr) && TextUtils.isEmpty(id)) {
            ToastUtil.showLong("酒店参数错误，请重试");
            finish();
            return;
        }
        yxType = intent.getIntExtra("yx_type", 0);
        inDate = intent.getStringExtra(KEY_INDATE);
        outDate = intent.getStringExtra(KEY_OUTDATE);
        // With no day extra, the stay counts as one night, and prices multiply by 1.
        day = intent.getIntExtra(KEY_DAY, 1);
        // If either date is missing, only the night count is shown; for example, day 2 gives "
        // 共2晚".
        if (TextUtils.isEmpty(inDate) || TextUtils.isEmpty(outDate)) {
            ivDate.setText(" 共" + day + "晚");
        } else {
            ivDate.setText("入住：" + inDate + "　退房：" + outDate + "　共" + day + "晚");
        }
        if (!TextUtils.isEmpty(goodsDetailStr)) {
            Gson gson = new Gson();
            // The string comes from GoodsDetail.toString in the first show overload, so that
            // method must produce JSON that Gson can read back into GoodsDetail.
            goodsDetail = gson.fromJson(goodsDetailStr, GoodsDetail.class);
            initGoodsDetail();
        } else {
            loadGoodsDetail(id);
        }
    }

    /**
     * First step of the deduction chain. On success it replaces Global.deductionInfo only when the
     * response carries one, so an older value survives otherwise. It then calls loadDiscount and
     * leaves the loading dialog open until that call succeeds or fails.
     */
    private void loadRechargeData() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this, "加载中，请稍候...");
        }
        progressDialog.show();
        Api.getTakeDeliveryDeductionInfo(goodsDetail.memberid, yxType, new CommonObserver<TakeDeliveryDeductionInfo>() {
            @Override
            public void onSuccess(TakeDeliveryDeductionInfo takeDeliveryDeductionInfo) {

                if (takeDeliveryDeductionInfo.getDeductionInfo() != null) {
                    Global.deductionInfo = takeDeliveryDeductionInfo.getDeductionInfo();
                }


                // The take-delivery value is carried into the second request and is used there
                // only when yxType is 0.
                loadDiscount(goodsDetail.memberid, takeDeliveryDeductionInfo.getTakeDeliveryValue());
            }

            @Override
            public void onFail(int error, String message) {
                super.onFail(error, message);
                showDialog("请求服务器失败", message);
            }

            @Override
            public void onError(String e1) {
                super.onError(e1);
                showDialog("网络连接失败", e1);
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }
        });
    }

    /**
     * Shared failure handler for both chain requests. Retry restarts the whole chain from
     * loadRechargeData, and exit closes the screen.
     */
    private void showDialog(String title, String content) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        MyAlertDialog.showDialog(this, title, content, "重试", "退出",
                () -> loadRechargeData(),
                () -> finish()
        ).show();
    }

    /**
     * Second step of the chain. It starts the deduction view with the undiscounted total, the
     * seller's discount and the balance, using 0 when no deduction info is stored. The callback
     * copies deductionView.getmOrderPrice into the price label, so from here on the label shows
     * the price after deductions. For example, oldprice 200, day 2 and count 1 give a base of 400.
     */
    private void loadDiscount(String id, double takeDeliveryValue) {
        Api.jfMemberidGetSellerInfo(id, new JfObserver<SellerInfo>() {
            @Override
            public void onSuccess(SellerInfo sellerInfo) {
                deductionView.init(id, goodsDetail.oldprice * day * count
                        , sellerInfo.getDiscount(), Global.deductionInfo == null ? 0 : Global.deductionInfo.balance, () -> price.setText(Util.format(deductionView.getmOrderPrice())));

                // The take-delivery value is applied only for yxType 0; other types keep the
                // deduction view's default.
                if (yxType == 0) {
                    deductionView.setTakeDeliverValue(takeDeliveryValue);
                }
                // Success is the only path in this step that closes the shared loading dialog; on
                // failure showDialog closes it.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFail(int error, String message) {
                super.onFail(error, message);
                showDialog("请求服务器失败", message);
            }

            @Override
            public void onError(String e1) {
                super.onError(e1);
                showDialog("网络连接失败", e1);
            }
        });

    }


    /**
     * Uses a local LoadingDialog rather than the field, so the chain later creates its own. Any
     * failure closes the screen, and end dismisses the dialog in every case.
     */
    private void loadGoodsDetail(String id) {
        LoadingDialog progressDialog = new LoadingDialog(HotelOrderSubmitActivity.this, "数据加载中，请稍候...");
        progressDialog.show();
        HttpUtil.goodsDetail(id, ToolUser.getUserId(), new ResponseCallBack<GoodsDetail>() {
            @Override
            public void onSuccess(GoodsDetail data) {
                goodsDetail = data;
                initGoodsDetail();
            }

            @Override
            public void onError(Exception error) {
                super.onError(error);
                finish();
            }

            @Override
            public void onFail(int errorNo, String errorMsg) {
                super.onFail(errorNo, errorMsg);
                finish();
            }

            @Override
            public void end() {
                super.end();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private void initGoodsDetail() {
        hotelName.setText(goodsDetail.shopName);
        goodsName.setText(goodsDetail.name);
        ivInfo.setText("早餐：" + goodsDetail.getHasBreakfast() + "　窗户：" + goodsDetail.getHasWidnows());
        ivTip.setText("预订须知：" + goodsDetail.getBookTip());

        // Sets a provisional price before the deduction view is ready. For example, 199.0 × 3
        // nights × 1 room gives 597.
        price.setText(Util.format(goodsDetail.oldprice * day * count));

        // The watcher is added only after goodsDetail is set, because each edit reads oldprice.
        roomCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Empty or non-numeric text makes parseInt throw, which sends control to the
                    // catch block. A text of "0" parses and gives a price of 0.
                    count = Integer.parseInt(editable.toString());
                    TextView priceTv = price;
                    priceTv.setText(Util.format(goodsDetail.oldprice * day * count));
                    // The raw total goes to resetPrice, which forwards it only when the deduction
                    // block is visible. Otherwise the label keeps the undiscounted total.
                    resetPrice(goodsDetail.oldprice * day * count);
                } catch (Exception e) {
                    // Invalid input zeroes both count and the shown price; verify later rejects an
                    // empty field before anything is submitted.
                    count = 0;
                    price.setText("0");
                    resetPrice(0f);

                    e.printStackTrace();
                }

            }
        });
        // The deduction chain starts only here, because it needs goodsDetail.memberid.
        loadRechargeData();
    }


    /**
     * Passes a new base price to the deduction view only while layoutDeduction is visible. If the
     * view throws on the value, it is reset with 0 instead.
     */
    private void resetPrice(double price) {
        if (layoutDeduction.getVisibility() == View.VISIBLE) {
            try {
                deductionView.resetPrice(price);
            } catch (Exception e) {
                deductionView.resetPrice(0f);
                e.printStackTrace();
            }


        }
    }

    /**
     * One handler serves all three bound click targets, dispatched by view id. The arrival dialog
     * is created on first use and then reused.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.arrivalTime:
                if (dialog == null) {
                    dialog = new ArrivalDialog(HotelOrderSubmitActivity.this);
                }
                dialog.show();
                break;
            case R.id.tv_submit:
                verify();
                break;
        }
    }

    /**
     * The checks run in order: login, room count, contact name, phone present, then phone format.
     * The first failure shows a toast, or for login opens the login screen, and stops. Passing all
     * checks opens the advisory dialog rather than submitting.
     */
    private void verify() {
        if (TextUtils.isEmpty(ToolUser.getUserId())) {
            LoginActivity.show(HotelOrderSubmitActivity.this);
            return;
        }
        String countStr = roomCount.getText().toString();
        // Only empty text or the exact string "0" is rejected here. Any other text goes on to the
        // contact checks.
        if (TextUtils.isEmpty(countStr) || "0".equals(countStr)) {
            ToastUtil.showLong("请输入正确的房间数!");
            return;
        }
        String nameStr = name.getText().toString();
        String phoneStr = phone.getText().toString();
        if (TextUtils.isEmpty(nameStr)) {
            ToastUtil.showLong("联系人不能为空！");
            return;
        } else if (TextUtils.isEmpty(phoneStr)) {
            ToastUtil.showLong("手机号不能为空！");
            return;
        }
        // The phone must be exactly 11 characters and start with "1"; a 10-character entry fails
        // this check.
        if (phoneStr.length() != 11 || !phoneStr.startsWith("1")) {
            ToastUtil.showLong("请输入正确的手机号");
            return;
        }
        showAdviseDialog();
    }

    /**
     * These are the rows of the arrival dialog. The first one is the default set in initView.
     */
    private static final String[] ARRIVAL_TIMES = {"18:00 之前（过时仍保留）", "20:00 之前（过时仍保留）", "23:59 之前（过时仍保留）",
            "次日凌晨06:00 之前（过时仍保留）",};

    private ArrivalDialog dialog;

    /**
     * The adapter for the arrival list. setItems copies the array into a list and does nothing
     * when given null.
     */
    private class StringAdapter extends ModelAdapter<String> {

        public StringAdapter(Context context) {
            super(context, R.layout.dialog_hotel_arrivaltime_list_item);
        }

        public void setItems(String[] roles) {
            if (roles != null) {
                ArrayList<String> tempList = new ArrayList<String>();
                for (String obj : roles) {
                    tempList.add(obj);
                }
                setItems(tempList);
            }
        }

        @Override
        public void initConverView(KViewHolder holder) {

        }

        @Override
        public void onBindViewData(KViewHolder holder, String item, int position) {
            TextView tv_text = (TextView) holder.findView(R.id.tv_text);
            tv_text.setText(item);
            ImageView iv_select = (ImageView) holder.findView(R.id.iv_select);
            // The row whose text equals the current arrivalTime text gets red text and a visible
            // check mark. Other rows are grey, with the mark INVISIBLE so row layout does not
            // shift.
            if (arrivalTime.getText().equals(item)) {
                tv_text.setTextColor(Color.parseColor("#ff4754"));
                iv_select.setVisibility(View.VISIBLE);
            } else {
                tv_text.setTextColor(Color.parseColor("#666666"));
                iv_select.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A full-screen translucent dialog listing ARRIVAL_TIMES. Tapping the space view only
     * dismisses it, while tapping a row writes that row's text into arrivalTime and then
     * dismisses. That text later goes into the order remark.
     */
    class ArrivalDialog extends Dialog {

        ListView listview;
        RelativeLayout space;

        public ArrivalDialog(Context context) {
            super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_hotel_arrivaltime_list);
            // Binding must follow setContentView, because the ArrivalDialog binder looks the views
            // up in the dialog's content.
            ButterKnife.bind(this);

            StringAdapter adapter = new StringAdapter(getContext());
            adapter.setItems(ARRIVAL_TIMES);
            space.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrivalDialog.this.dismiss();
                }
            });
            listview.setAdapter(adapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    String item = adapterView.getItemAtPosition(i).toString();
                    arrivalTime.setText(item);
                    ArrivalDialog.this.dismiss();
                }
            });
        }
    }

    /**
     * Builds a single goods item with the unit price and room count. The order total is oldprice ×
     * day × count, computed through BigDecimalUtil.mul; for example, 199.5 × 2 × 2 gives 798.0.
     * The same total is sent with the order and passed to the payment screen.
     */
    private void orderSubmit() {
        String nameStr = name.getText().toString();
        String phoneStr = phone.getText().toString();
        // The progress dialog cannot be cancelled and is dismissed only in the callback's end
        // method.
        ProgressDialog pd = ProgressDialog.show(this, "", "订单提交中，请稍候...",
                false, false);
        // 商品信息
        OrderSubmitGoodsItem goodsItem = new OrderSubmitGoodsItem(goodsDetail.id,
                goodsDetail.oldprice, count);
        ArrayList<OrderSubmitGoodsItem> goods = new ArrayList<OrderSubmitGoodsItem>();
        goods.add(goodsItem);

        double totalMoney = BigDecimalUtil.mul(BigDecimalUtil.mul(goodsDetail.oldprice, day),
                count);

        ResponseCallBack<OrderSubmitData> res = new ResponseCallBack<OrderSubmitData>() {
            @Override
            public void onSuccess(OrderSubmitData data) {
                ArrayList<OrderPushItem> pushGoods = new ArrayList<OrderPushItem>();
                pushGoods.add(new OrderPushItem(goodsDetail.name, String.valueOf(count),
                        String.valueOf(goodsDetail.oldprice)));
                Gson gson = new Gson();
                String pushGood = gson.toJson(pushGoods);
                // With no coupon selected, the payment screen receives id -1 and coupon type 0.
                CouponItem selectCoupon = deductionView.getSelectCoupon();
                long id = -1;
                int couponType = 0;
                if (selectCoupon != null) {
                    id = selectCoupon.getId();
                    couponType = selectCoupon.getCouponType();
                }

                // States 2 and 4 go straight to the result screen without payment. Every other
                // state opens the payment screen with the amounts from the response. The screen
                // finishes in both cases.
                if (data.state == 2 || data.state == 4) {
                    OrderResultActvity.show(HotelOrderSubmitActivity.this,
                            data.orderid, goodsDetail.memberid,
                            goodsDetail.shopClassify, pushGood, null);
                } else {
                    OrderPayActivity.show(HotelOrderSubmitActivity.this, data.orderid, goodsDetail.memberid,
                            goodsDetail.shopName, data.shopLogo, data.role, goodsDetail.name,
                            data.actualpayment,
                            goodsDetail.shopClassify,
                            pushGood, null, totalMoney, id, couponType, data.platformpaidin, data.beendeducted, data.share, data.shoppaidin, yxType, data.thqactualpayment, data.usercreationprice, data.shopcreationprice);
                }
                finish();
            }

            @Override
            public void end() {
                super.end();
                pd.dismiss();
            }
        };
        // The branches are checked in order. isCF99 comes first and sends flag 0 with type "5". A
        // positive take-delivery discount comes next and sends flag 1 with getType() + 1 as text,
        // so type 2 becomes "3". Otherwise getType picks the call: 3 sends deduction and coupon, 2
        // deduction only, 1 coupon only, and anything else a plain order. Cases 3 and 1 read
        // fields of selectCoupon, so they need a selected coupon.
        CouponItem selectCoupon = deductionView.getSelectCoupon();
        if (deductionView.isCF99()) {
            HttpUtil.hotelOrderSubmitAll(ToolUser.getUserId(), goodsDetail.shopID, totalMoney, count, day, goods, getRemark(nameStr, phoneStr), deductionView.get1yuanNum(), deductionView.getDecuctionType(), selectCoupon, 0, "5", res);
        } else if (deductionView.getTakeDeliverDiscountMoney() > 0) {
            String types = String.valueOf(deductionView.getType() + 1);
            HttpUtil.hotelOrderSubmitAll(ToolUser.getUserId(), goodsDetail.shopID, totalMoney, count, day, goods, getRemark(nameStr, phoneStr), deductionView.get1yuanNum(), deductionView.getDecuctionType(), selectCoupon, 1, types, res);


        } else {
            switch (deductionView.getType()) {
                case 3:
                    HttpUtil.hotelOrderSubmitBoth(yxType, ToolUser.getUserId(), goodsDetail.shopID, totalMoney, count, day, goods, getRemark(nameStr, phoneStr), deductionView.get1yuanNum(), deductionView.getDecuctionType(), selectCoupon.getCouponName(), selectCoupon.getId(), selectCoupon.getPrice(), selectCoupon.getCouponNum(), selectCoupon.getCouponType(), res);
                    break;
                case 2:
                    HttpUtil.hotelOrderSubmitDeduction(yxType, ToolUser.getUserId(), goodsDetail.shopID, totalMoney, count, day, goods, getRemark(nameStr, phoneStr), deductionView.get1yuanNum(), deductionView.getDecuctionType(), res);
                    break;
                case 1:
                    HttpUtil.hotelOrderSubmitCoupon(yxType, ToolUser.getUserId(), goodsDetail.shopID,
                            totalMoney, count, day, goods, getRemark(nameStr, phoneStr), selectCoupon.getCouponName(), selectCoupon.getId(),
                            selectCoupon.getPrice(), selectCoupon.getCouponNum(), selectCoupon.getCouponType(), res);
                    break;
                default:
                    HttpUtil.hotelOrderSubmit(yxType, ToolUser.getUserId(), goodsDetail.shopID,
                            totalMoney, count, day, goods, getRemark(nameStr, phoneStr), res);
                    break;
            }
        }
    }

    /**
     * This dialog is the last step before submitting. Back can close it but touches outside it
     * cannot. Pay submits the order and then closes the dialog, and dial calls the hotel's phone
     * from goodsDetail.
     */
    private void showAdviseDialog() {
        final Dialog adviseDialog = new Dialog(HotelOrderSubmitActivity.this,
                android.R.style.Theme_Translucent_NoTitleBar);
        adviseDialog.setCancelable(true);
        adviseDialog.setCanceledOnTouchOutside(false);
        adviseDialog.setContentView(R.layout.dialog_hotel_advise);
        ImageView close = (ImageView) adviseDialog.findViewById(R.id.close);
        close.setOnClickListener(v -> adviseDialog.dismiss());
        View btnPay = adviseDialog.findViewById(R.id.pay);
        btnPay.setOnClickListener(v -> {
            orderSubmit();
            adviseDialog.dismiss();
        });

        View btnDial = adviseDialog.findViewById(R.id.dial);
        btnDial.setOnClickListener(v -> Utils.call(HotelOrderSubmitActivity.this, goodsDetail.phone));

        adviseDialog.show();
    }

    /**
     * Joins the contact name, phone, arrival time and both dates into one remark string. A date
     * that was not passed in appears as "null" through string concatenation.
     */
    private String getRemark(String nameStr, String phoneStr) {
        return "用户名称:" + nameStr + "," + "手机号码:" + phoneStr + "," + "到店时间:"
                + arrivalTime.getText() + "," + "入住日期:" + inDate + ","
                + "离店日期:" + outDate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For request code 111 with RESULT_OK, the deduction view's balance is refreshed from
        // Global.deductionInfo, provided both are present.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            if (deductionView != null && Global.deductionInfo != null) {
                deductionView.resetBalance(Global.deductionInfo.balance);
            }
        }
    }

    /**
     * The two show overloads differ only in what they pass: this one passes the detail as a
     * string, the other only the goods id. initView uses the string when both are present.
     */
    public static void show(Activity activity, GoodsDetail data, String inDate, String outDate, int day, int yxType) {
        Intent intent = new Intent(activity, HotelOrderSubmitActivity.class);
        intent.putExtra(KEY_GOODSDETAIL, data.toString());
        intent.putExtra(KEY_INDATE, inDate);
        intent.putExtra(KEY_OUTDATE, outDate);
        intent.putExtra(KEY_DAY, day);
        intent.putExtra("yx_type", yxType);
        show(activity, intent);
    }

    public static void show(Activity activity, String goodsId, String inDate, String outDate, int day, int yxType) {
        Intent intent = new Intent(activity, HotelOrderSubmitActivity.class);
        intent.putExtra(KEY_GOODSID, goodsId);
        intent.putExtra(KEY_INDATE, inDate);
        intent.putExtra(KEY_OUTDATE, outDate);
        intent.putExtra(KEY_DAY, day);
        intent.putExtra("yx_type", yxType);
        show(activity, intent);
    }
}
