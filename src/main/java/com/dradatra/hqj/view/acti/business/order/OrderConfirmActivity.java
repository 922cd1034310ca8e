/*
 * Shows one shop's cart items for checkout, lets the user choose deductions and attach a remark
 * with photos, and submits the order. initView parses the ShopCartItem passed in the intent,
 * resets each item's state and sums the price; onResume then fetches deduction info, which chains
 * into the seller discount request that sets up deductionView. Submitting runs orderVerify, then
 * blance picks one HttpUtil submit call from the deduction state; on success submitRemark uploads
 * photos one at a time, posts the remark, and gotopay opens the pay screen or the result screen.
 * The static balance methods start the screen and store the caller and a cart-removal flag in
 * static fields that gotopay reads later.
 */
package com.dradatra.hqj.view.acti.business.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.coupon.CouponItem;
import com.dradatra.hqj.dialog.MyAlertDialog;
import com.dradatra.hqj.model.SellerInfo;
import com.dradatra.hqj.tool.ToolLog;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.business.KViewHolder;
import com.dradatra.hqj.view.acti.business.ModelAdapter;
import com.dradatra.hqj.view.acti.business.custom.SwipeMenuLayout;
import com.dradatra.hqj.view.acti.business.evaluation.ImageItem;
import com.dradatra.hqj.view.acti.business.evaluation.ImageViewPagerDialog;
import com.dradatra.hqj.view.acti.business.evaluation.PickerImageActivity;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.http.ResponseCallBack;
import com.dradatra.hqj.view.acti.business.http.ResponseCallBack2;
import com.dradatra.hqj.view.acti.business.shopcart.GoodStateItem;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartFragment;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartGoodsItem;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartItem;
import com.dradatra.hqj.view.acti.business.utils.BigDecimalUtil;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.deduction.DeductionLayout;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.acti.order.OrderPayActivity;
import com.dradatra.hqj.view.acti.preferred.ShopCart;
import com.dradatra.hqj.view.acti.takedelivery.TakeDeliveryDeductionInfo;
import com.dradatra.hqj.view.custom.ClearEditText;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单页
 */
public class OrderConfirmActivity extends PickerImageActivity {
    /**
     * Key under which balance stores the item's string form; initView parses that string as JSON
     * into a ShopCartItem.
     */
    private static final String KEY_SHOP_CART_ITEM = "shopCartItem";
    TextView tvTitle;
    TextView tvFinish;
    LinearLayout layout_invalid_header;
    View shop_offTheShelf;
    CheckBox shopSelect;
    ImageView shopTypeImg;
    TextView shopName;
    ImageView shopRoleImg;
    LinearLayout layoutShop;
    ListView goodsList;
    /**
     * 留言
     */
    ClearEditText etMsg;
    DeductionLayout deductionView;
    TextView tvAllMoney;
    EditText etRemark;
    TextView tvTip;
    LinearLayout photosLayout;
    ImageView addPhoto;
    /**
     * Read from the yx_type extra and 0 when absent. It is passed to every submit call and to
     * ShopCart.remove, and the take-delivery value is applied only when it is 0.
     */
    private int yxType;
    private ShopCartItem shopCartItem;//待结算商家
    private GoodsAdapter adapter;
    /**
     * Sum of buyCount × oldprice over the shop's items, e.g. 2 × 10.5 + 1 × 3 = 24.0, in plain
     * double arithmetic; it feeds deductionView, while orderVerify computes its own total.
     */
    private double price = 0;
    /**
     * Set by balance when keepFormActivity is true, null otherwise; gotopay finishes it after
     * leaving. Being static, it outlives this instance and is overwritten by the next balance
     * call.
     */
    private static Activity formActivity = null;
    /**
     * Static flag from balance; when true, gotopay removes each ordered goods id from ShopCart.
     */
    private static boolean removeFromShopcart = false;

    @Override
    public int getContentViewId() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        return R.layout.activity_order_confirm;
    }

    @Override
    public void initView() {
        yxType = getIntent().getIntExtra("yx_type", 0);

        // A missing or empty extra closes the screen, and the return keeps the rest of initView
        // from using a null shopCartItem.
        String shopCartItemStr = getIntent().getStringExtra(KEY_SHOP_CART_ITEM);
        if (TextUtils.isEmpty(shopCartItemStr)) {
            ToastUtil.showLong("待结算商家ID不能为空！");
            finish();
            return;
        }
        shopCartItem = new Gson().fromJson(shopCartItemStr, ShopCartItem.class);
        // A parsed item with zero total count also closes the screen, so the code below can rely
        // on a non-null item with goods.
        if (shopCartItem == null || shopCartItem.getTotalCount() == 0) {
            ToastUtil.showLong("当前商家无可结算商品！");
            finish();
            return;
        }

        tvTitle.setText("确认订单");

        // Hides the cart-only widgets: the invalid header, the off-shelf marker and the select
        // checkbox.
        layout_invalid_header.setVisibility(View.GONE);
        shop_offTheShelf.setVisibility(View.GONE);
        shopSelect.setVisibility(View.GONE);
        shopTypeImg.setImageResource(shopCartItem.getShopClassifyIconResId());
        shopName.setText(shopCartItem.getShopName());
        // A role resource id of 0 means no icon, so the image is cleared instead of being set from
        // id 0.
        if (shopCartItem.getRoleResId() == 0) {
            shopRoleImg.setImageDrawable(null);
        } else {
            shopRoleImg.setImageResource(shopCartItem.getRoleResId());
        }


        adapter = new GoodsAdapter(this);
        goodsList.setAdapter(adapter);

        // Every item is reset to state 0 with no price change before display, so the adapter's
        // state 4 price badge never shows from cart data; failGoodsItem sets these again after a
        // failed submit.
        for (ShopCartGoodsItem goodsItem : shopCartItem.getGoodsItemList()) {
            if (goodsItem.getState() != 0) {
                goodsItem.setState(0);
                goodsItem.setPriceChange(0);
            }
        }

        adapter.setItems(shopCartItem.getGoodsItemList());
        // Called after setItems so the ListView height is computed from the rows just set.
        ShopCartFragment.setListViewHeightBasedOnChildren(goodsList);
        // Accumulates into price, which starts at 0 from its initializer; initView runs this once.
        for (ShopCartGoodsItem goodsItem : shopCartItem.getGoodsItemList()) {
            price += goodsItem.getBuyCount() * goodsItem.getOldprice();
        }
        initRemark();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back from any other screen reloads
        // the deduction data and sets up deductionView again.
        deductionView.initTakeDeliverCheck();
        loadRechargeData();
    }

    /**
     * Created lazily and reused across reloads by both requests and showDialog; orderVerify uses
     * its own local ProgressDialog under the same name.
     */
    private LoadingDialog progressDialog;

    /**
     * 获取抵扣数据
     */
    private void loadRechargeData() {
        // Shows the loading dialog, then on success stores non-null deduction info in
        // Global.deductionInfo and calls loadDiscount, which is where the dialog is dismissed. On
        // failure or error showDialog dismisses it and offers retry or exit.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this, "加载中，请稍候...");
        }
        progressDialog.show();
        Api.getTakeDeliveryDeductionInfo(shopCartItem.getMemberID(), yxType, new CommonObserver<TakeDeliveryDeductionInfo>() {
            @Override
            public void onSuccess(TakeDeliveryDeductionInfo data) {
                //保存服务器返回的用户余额数据
                if (data.getDeductionInfo() != null)
                    Global.deductionInfo = data.getDeductionInfo();
                //根据商家ID加载相关数据
                loadDiscount(shopCartItem.getMemberID(), data.getTakeDeliveryValue());
            }

            @Override
            public void onFail(int status, String msg) {
                super.onFail(status, msg);
                showDialog("请求服务器失败", msg);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                showDialog("网络连接失败", msg);
            }

            @Override
            public void onComplete() {
                // Only defers to the base class; the dialog stays up until loadDiscount finishes.
                super.onComplete();
            }
        });
    }

    /**
     * 异常弹窗
     */
    private void showDialog(String titile, String message) {
        // Dismisses the loading dialog before the alert; "retry" re-enters loadRechargeData and
        // "exit" finishes the activity.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        MyAlertDialog.showDialog(this, titile, message, "重试", "退出", () ->
                        loadRechargeData()
                , () -> finish()).show();
    }

    /**
     * 加载商家折扣
     *
     * @param memberId
     * @param takeDeliveryValue
     */
    private void loadDiscount(String memberId, double takeDeliveryValue) {
        // Fetches seller info by the shop's member id. Its discount, together with price, the
        // joined goods ids and the stored balance (0 when Global.deductionInfo is null), sets up
        // deductionView, whose callback writes the order price to tvAllMoney.
        Api.jfMemberidGetSellerInfo(memberId, new JfObserver<SellerInfo>() {
            @Override
            public void onSuccess(SellerInfo data) {

                //构造字符串ID类型
                StringBuffer goodIds = new StringBuffer("");
                List<ShopCartGoodsItem> goodsItemList = shopCartItem.getGoodsItemList();
                // Builds a comma-separated id list, e.g. ids a, b, c give "a,b,c"; a null or empty
                // list leaves an empty string.
                if (goodsItemList != null && goodsItemList.size() > 0) {
                    if (goodsItemList.size() == 1) {
                        goodIds.append(goodsItemList.get(0).getGoodId());
                    } else {
                        goodIds.append(goodsItemList.get(0).getGoodId());
                        for (int i = 1; i < goodsItemList.size(); i++) {
                            goodIds.append("," + goodsItemList.get(i).getGoodId());
                        }
                    }
                }
                deductionView.init(shopCartItem.getMemberID(), price, goodIds.toString(),
                        data.getDiscount(), Global.deductionInfo == null ? 0 : Global.deductionInfo.balance, () -> {
                            tvAllMoney.setText("¥" + Util.format(deductionView.getmOrderPrice()));
                        });
                // CF99 user info is loaded only when the shop has a non-empty cfshop value; blance
                // checks deductionView.isCF99 before any other path.
                if (!TextUtils.isEmpty(shopCartItem.getCfshop()))
                    deductionView.loadCF99UserInfo();

                if (yxType == 0) {
                    //设置返现积分
                    deductionView.setTakeDeliverValue(takeDeliveryValue);
                }

                // On success the dialog is dismissed only here, after deductionView has been set
                // up.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }


            }

            @Override
            public void onFail(int status, String msg) {
                super.onFail(status, msg);
                showDialog("请求服务器失败", msg);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                showDialog("网络连接失败", msg);
            }
        });

    }

    /**
     * 商品价格更改
     */
    private void priceChanged() {
        // Recomputes price from the current oldprice values, which failGoodsItem has just updated,
        // and hands it to deductionView.resetPrice so the payable amount follows.
        price = 0;
        for (ShopCartGoodsItem goodsItem : shopCartItem.getGoodsItemList()) {
            price += goodsItem.getBuyCount() * goodsItem.getOldprice();
        }
        deductionView.resetPrice(price);
    }

    public void onViewClicked(View view) {
        // Reached through the binder's listeners on iv_back and tv_submit.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                orderVerify(shopCartItem);
                break;
        }
    }

    private void orderVerify(ShopCartItem sci) {
        // Rejects a null cart or zero count with a toast before any dialog or request starts.
        if (sci == null) {
            ToastUtil.showLong("请先选择待结算的商品！");
            return;
        }
        if (sci.getTotalCount() == 0) {
            ToastUtil.showLong("当前购物车内未添加此商家商品！");
            return;
        }
        // Non-cancelable, and it stays up until blance's callback ends, or until the 2802 prompt
        // dismisses it.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", "订单提交中，请稍候...", false/*不能取消*/, false);
        // Summed through BigDecimalUtil add and mul, e.g. 2 × 10.5 + 1 × 3 gives 24.0; this value,
        // not the price field, is sent to the server and later stored on OrderSubmitData.
        double totalMoney = 0;
        final ArrayList<OrderSubmitGoodsItem> goodsList = new ArrayList<>();
        for (ShopCartGoodsItem goodsItem : sci.getGoodsItemList()) {
            totalMoney = BigDecimalUtil.add(totalMoney, BigDecimalUtil.mul(goodsItem.getBuyCount(), goodsItem.getOldprice()));
            ToolLog.e("tag", "money=" + totalMoney);
            goodsList.add(new OrderSubmitGoodsItem(goodsItem.getGoodId(), goodsItem.getOldprice(), goodsItem.getBuyCount()));
        }
        // Copied to a final local so the anonymous callback can capture it.
        final double finalTotalMoney = totalMoney;
        HttpUtil.orderVerify(ToolUser.getUserId(), sci.getShopID(), null, totalMoney + "",
                new ResponseCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        next();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // 2802 is the only result that stops to ask: "continue" shows progress
                        // again and submits, "cancel" finishes. Success, every other failure code
                        // and any network error go straight on to submit.
                        if (code == 2802) {
                            progressDialog.dismiss();
                            AlertDialog.Builder builder = new AlertDialog.Builder(OrderConfirmActivity.this);
                            builder.setTitle("提示");
                            builder.setMessage(msg);
                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    progressDialog.show();
                                    next();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                            builder.create().show();
                        } else {
                            next();
                        }
                    }

                    @Override
                    public void onError(Exception ex) {
                        next();
                    }

                    // Shared continuation, so every path submits through blance with the same
                    // dialog, items and total.
                    private void next() {
                        blance(progressDialog, goodsList, finalTotalMoney);
                    }
                });
    }

    /**
     * Submits the order. The request is chosen from deductionView: CF99 first, then any
     * take-delivery discount, otherwise a switch on the deduction type. The callback's end
     * dismisses the dialog from orderVerify whatever the outcome, and success stamps the client
     * total on the response before submitRemark.
     */
    private void blance(ProgressDialog progressDialog, final ArrayList<OrderSubmitGoodsItem> goodsList,
                        final double totalMoney) {
        String message = etRemark.getText().toString();
        ResponseCallBack2<OrderSubmitData, OrderFailData> responseCallBack2 = new ResponseCallBack2<OrderSubmitData, OrderFailData>() {
            @Override
            public void onSuccess(OrderSubmitData data) {
                data.totalMoney = totalMoney;
                submitRemark(data);

            }

            @Override
            public void onFail(int code, String msg, OrderFailData data) {
                // 301 and 302 mark the shop with state 1 or 2, report it to the cart fragment and
                // show a dialog that finishes this screen. 303 carries per-goods states for
                // failGoodsItem. Other codes only toast, and only when a message exists.
                if (code == 301 || code == 302) {
                    shopCartItem.setState(code == 301 ? 1 : 2);
                    ShopCartFragment.setShopInvalid(shopCartItem);
                    showInvalidDialog("商家已关店。");
                } else if (code == 303) {
                    failGoodsItem(data.glist);
                } else {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showLong(code + " : " + msg);
                    }
                }
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                ToastUtil.showLong("网络错误，请稍候重试！");
                ex.printStackTrace();
            }

            @Override
            public void end() {
                super.end();
                progressDialog.dismiss();
            }
        };
        CouponItem couponInfo = deductionView.getSelectCoupon();
        if (deductionView.isCF99()) {
            // The CF99 path sends zero deduction counts, no coupon and canuse "5".
            HttpUtil.orderSubmitAll(ToolUser.getUserId(), shopCartItem.getShopID(), totalMoney, shopCartItem.getTotalCount(), goodsList, message, 0, 0, null, 0, "5", responseCallBack2);
        } else if (deductionView.getTakeDeliverDiscountMoney() > 0) {
            // canuse is the deduction type plus one as text, e.g. type 2 sends "3".
            String canuse = String.valueOf(deductionView.getType() + 1);
            HttpUtil.orderSubmitAll(ToolUser.getUserId(), shopCartItem.getShopID(), totalMoney, shopCartItem.getTotalCount(), goodsList, message, deductionView.get1yuanNum(),
                    deductionView.getDecuctionType(), couponInfo, 1, canuse, responseCallBack2);
        } else {
            // Types 1, 2 and 3 send the selected coupon, the deduction, or both; any other type
            // submits without deductions. Cases 1 and 3 call methods on couponInfo, so they need
            // getSelectCoupon to return a coupon for those types.
            switch (deductionView.getType()) {
                case 1://优惠券
                    HttpUtil.orderSubmitCoupon(yxType, ToolUser.getUserId(), shopCartItem.getShopID(), totalMoney,
                            shopCartItem.getTotalCount(), goodsList, message, couponInfo.getCouponName(),
                            couponInfo.getId(), couponInfo.getPrice(), couponInfo.getCouponNum(),
                            couponInfo.getCouponType(), responseCallBack2);
                    break;
                case 2://积分/抵用券
                    HttpUtil.orderSubmitDeduction(yxType, ToolUser.getUserId(), shopCartItem.getShopID(), totalMoney,
                            shopCartItem.getTotalCount(), goodsList, message, deductionView.get1yuanNum(),
                            deductionView.getDecuctionType(), responseCallBack2);
                    break;
                case 3://优惠券、积分/抵用券
                    HttpUtil.orderSubmitBoth(yxType, ToolUser.getUserId(), shopCartItem.getShopID(), totalMoney,
                            shopCartItem.getTotalCount(), goodsList, message, deductionView.get1yuanNum(),
                            deductionView.getDecuctionType(), couponInfo.getCouponName(), couponInfo.getId(),
                            couponInfo.getPrice(), couponInfo.getCouponNum(), couponInfo.getCouponType(),
                            responseCallBack2);
                    break;
                default:
                    HttpUtil.orderSubmit(yxType, ToolUser.getUserId(), shopCartItem.getShopID(), totalMoney,
                            shopCartItem.getTotalCount(), goodsList, message, responseCallBack2);
                    break;
            }
        }

    }


    /**
     * Builds the data for the next screen from the local items: goods names joined with "、", goods
     * ids for cart removal, and a JSON push message with each item's name, count and line total.
     */
    private void gotopay(OrderSubmitData orderSubmitData) {
        final ArrayList<OrderPushItem> pushItems = new ArrayList<>();
        final ArrayList<String> goodsIds = new ArrayList<>();
        String goodsNames = "";
        if (shopCartItem.getGoodsItemList().size() > 0) {

            for (ShopCartGoodsItem goodsItem : shopCartItem.getGoodsItemList()) {
                goodsIds.add(goodsItem.getGoodId());
                // Each name is prefixed with the separator and substring(1) strips the first one,
                // e.g. A and B give "A、B"; the size check keeps substring off an empty string.
                goodsNames += "、" + goodsItem.getName();
                pushItems.add(new OrderPushItem(goodsItem.getName(), String.valueOf(goodsItem.getBuyCount()),
                        String.valueOf(goodsItem.getBuyCount() * goodsItem.getOldprice())));
            }
            goodsNames = goodsNames.substring(1);
        }
        Gson gson = new Gson();
        String pushMsg = gson.toJson(pushItems);
        CouponItem couponInfo = deductionView.getSelectCoupon();
        final long couponId;
        final int couponType;

        // With no coupon selected, id -1 and type 0 are passed on.
        if (couponInfo != null) {
            couponId = couponInfo.getId();
            couponType = couponInfo.getCouponType();
        } else {
            couponId = -1;
            couponType = 0;
        }

        String remark = etRemark.getText().toString();
        // States 2 and 4 skip payment and open OrderResultActvity; any other state opens
        // OrderPayActivity with the server's payment breakdown.
        if (orderSubmitData.state != 2 && orderSubmitData.state != 4) {
            OrderPayActivity.show(this, orderSubmitData.orderid, shopCartItem.getMemberID(),
                    shopCartItem.getShopName(), orderSubmitData.shopLogo, orderSubmitData.role, goodsNames,
                    orderSubmitData.actualpayment, shopCartItem.getShopClassify(), pushMsg, remark,
                    orderSubmitData.totalMoney, couponId, couponType, orderSubmitData.platformpaidin, orderSubmitData.beendeducted,
                    orderSubmitData.share, orderSubmitData.shoppaidin, yxType
                    , orderSubmitData.thqactualpayment,
                    orderSubmitData.usercreationprice, orderSubmitData.shopcreationprice);
        } else {
            OrderResultActvity.show(this, orderSubmitData.orderid,
                    shopCartItem.getMemberID(), shopCartItem.getShopClassify(), pushMsg, remark);
        }

        // Cart entries are removed only after the next screen has been started, and only when
        // balance asked for it.
        if (removeFromShopcart) {
            for (String goodId : goodsIds) {
                ShopCart.remove(yxType, goodId);
            }
        }
        // Closes the caller kept by balance, then this screen.
        if (formActivity != null) {
            formActivity.finish();
        }
        finish();

    }

    private ShopCartGoodsItem getGoodsItem(String goodsid) {
        // Linear search by goods id; returns null when no item matches, and failGoodsItem skips
        // those.
        for (ShopCartGoodsItem goodsItem : shopCartItem.getGoodsItemList()) {
            if (goodsItem.getGoodId().equals(goodsid)) {
                return goodsItem;
            }
        }
        return null;
    }

    /**
     * 商品价格等信息发生变化
     *
     * @param glist 状态发生变化的商品
     */
    private void failGoodsItem(ArrayList<GoodStateItem> glist) {
        // Applies the server's states to matching local items. State 0 and unknown ids are
        // skipped, state 4 updates the price fields, and any other state marks the item invalid;
        // each change is also passed to the cart fragment.
        boolean hasInvalid = false;
        boolean hasPriceChanged = false;
        String invalidHint = "";
        for (GoodStateItem goodStateItem : glist) {
            ShopCartGoodsItem goodsItem = getGoodsItem(goodStateItem.goodsid);
            if (goodsItem == null || goodStateItem.state == 0) {
                continue;
            }
            goodsItem.setState(goodStateItem.state);
            if (goodStateItem.state != 4) {
                hasInvalid = true;

                ShopCartFragment.setGoodsInvalid(shopCartItem.getShopID(), goodsItem);
            } else {
                hasPriceChanged = true;

                goodsItem.setPriceChange(goodStateItem.changeprice);
                goodsItem.setPrice(goodStateItem.price);
                goodsItem.setOldprice(goodStateItem.oldprice);

                ShopCartFragment.setGoodsPriceChanged(shopCartItem.getShopID(), goodsItem);
            }
            //拼接错误描述
            if (!TextUtils.isEmpty(goodStateItem.hint)) {
                // Non-empty hints are joined one per line for the invalid dialog.
                invalidHint += (goodStateItem.hint + "\n");
            }
        }

        // Refreshes the rows so state 4 items show their price badge.
        adapter.notifyDataSetChanged();

        // An invalid item takes precedence, and its dialog finishes the screen; price is
        // recomputed only when no item became invalid. With no hints, the default off-shelf text
        // is shown.
        if (hasInvalid) {
            showInvalidDialog(TextUtils.isEmpty(invalidHint) ? "订单含有已下架商品" : invalidHint);
        } else if (hasPriceChanged) {
            //重新计算处售价总额
            priceChanged();
            showPriceChangedDialog();
        }
    }

    /**
     * 显示商家/商品失效的对话框。
     *
     * @param msg 提示信息。
     */
    private void showInvalidDialog(String msg) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Non-cancelable, so the only way out is OK, which also finishes the activity; an empty
        // msg keeps the layout's own text.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_order_submit_fail);
        TextView tvText = (TextView) dialog.findViewById(R.id.tv_text);
        if (!TextUtils.isEmpty(msg)) {
            tvText.setText(msg);
        }
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * 显示商品价格发生变化的对话框。
     */
    private void showPriceChangedDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.dialog_order_submit_fail_tip);
        // Only dismisses, so the user stays on the screen with the refreshed prices and can submit
        // again.
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On request 111 with RESULT_OK, pushes the balance now in Global.deductionInfo into
        // deductionView; onResume, which follows, also reloads the data.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            if (deductionView != null && Global.deductionInfo != null) {
                deductionView.resetBalance(Global.deductionInfo.balance);
            }
        }
    }


    public static void balance(final Activity formActivity, final ShopCartItem sci, final boolean keepFormActivity, final boolean removeFromShopCart) {
        // Overload that uses yx_type 0.
        balance(0, formActivity, sci, keepFormActivity, removeFromShopCart);
    }

    public static void balance(final int yx_type, final Activity formActivity, final ShopCartItem sci, final boolean keepFormActivity, final boolean removeFromShopCart) {
        // Entry point: it needs a logged-in user (otherwise it opens login) and a cart item,
        // stores both flags in the static fields, and starts this activity with the item's string
        // form.
        if (ToolUser.getUserId() == null) {
            LoginActivity.show(formActivity);
            return;
        }
        if (sci == null) {
            ToastUtil.showLong("请先添加商品");
            return;
        }
        removeFromShopcart = removeFromShopCart;
        if (keepFormActivity) {
            OrderConfirmActivity.formActivity = formActivity;
        } else {
            OrderConfirmActivity.formActivity = null;
        }

        Intent intent = new Intent(formActivity, OrderConfirmActivity.class);
        // yx_type is put only when positive, so initView reads 0 for both 0 and negative values.
        if (yx_type > 0)
            intent.putExtra("yx_type", yx_type);
        intent.putExtra(KEY_SHOP_CART_ITEM, sci.toString());
        show(formActivity, intent);
    }

    /**
     * Set in initRemark and used by getImageItemLayout to inflate thumbnails.
     */
    private LayoutInflater mInflater;

    /**
     * Updates the counter as length/300 after each edit, e.g. 12 characters show "12/300"; the
     * limit itself is not applied here.
     */
    private void initRemark() {
        mInflater = LayoutInflater.from(this);
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                tvTip.setText(length + "/" + 300);
            }
        });
    }

    public void onRemarkViewClicked(View view) {
        // Reached through the binder's listener on addPhoto, which opens the picker dialog.
        switch (view.getId()) {
            case R.id.addPhoto:
                addPhoto();
                break;
        }
    }

    /**
     * Photos come first: they are uploaded and uploadText follows. With text only, the remark is
     * posted; with neither, it goes straight to gotopay.
     */
    private void submitRemark(OrderSubmitData data) {
        String message = etRemark.getText().toString();
        Log.e("tag", "submit");
        if (imageItems.size() > 0) {//有图片
            //上传图片
            uploadBase64Photo(0, data);
        } else if (!TextUtils.isEmpty(message)) {//没有图片,但有文字
            uploadText(data);
        } else {
            gotopay(data);
        }
    }

    /**
     * Uploads one bitmap per call and, on success, stores the returned id on the item and
     * recurses. For example, with three photos, indexes 0, 1 and 2 run in turn, then uploadText.
     */
    private void uploadBase64Photo(final int index, OrderSubmitData data) {
        HttpUtil.file(HttpUtil.getBase64PhotoUploadUrl(), imageItems.get(index).bitmap, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String d) {
                Log.e("tag", "data=" + d);
                imageItems.get(index).imageID = d;
                if ((index + 1) < imageItems.size()) {
                    uploadBase64Photo(index + 1, data);
                } else {
                    uploadText(data);
                }
            }

            @Override
            public void end() {
                super.end();
            }
        });
    }

    /**
     * Joins the image ids with commas, dropping the leading one, and posts them with the text;
     * gotopay runs from onComplete, not onSuccess.
     */
    private void uploadText(OrderSubmitData data) {
        String imageIds = "";
        if (imageItems.size() > 0) {
            for (ImageItem imageItem : imageItems) {
                imageIds += "," + imageItem.imageID;
            }
            imageIds = imageIds.substring(1);
        }
        String message = etRemark.getText().toString();
        Api.remark(data.orderid, message, imageIds, new CommonObserver<Void>() {
            @Override
            public void onComplete() {
                gotopay(data);
            }

            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private void addPhoto() {
        showPickerDialog();
    }

    @Override
    protected File getTempImgDir() {
        return getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * Each loaded bitmap becomes an ImageItem and an 80dp thumbnail with a 2dp right margin; the
     * add button hides once there are three or more.
     */
    private void onLoadImage(Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtil.showLong("图片加载失败!");
            return;
        }
        ImageItem item = new ImageItem();
        item.progress = 0;
        item.bitmap = bitmap;
        imageItems.add(item);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(this, 80), ScreenUtil.dip2px(this, 80));
        layoutParams.rightMargin = ScreenUtil.dip2px(this, 2);
        photosLayout.addView(getImageItemLayout(item), layoutParams);

        if (imageItems.size() >= 3) {
            addPhoto.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResult(String filepath) {
        // Decodes the picked file downsampled toward 750 on its longer side.
        onLoadImage(getimage(filepath, 750, 750, true));
    }

    private static final int COMPRESS_IMG_SIZE = 750;
    /**
     * Kept in the same order as the thumbnails added to photosLayout; uploads walk it by index.
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<>();

    /**
     * Reads only the bounds first, then decodes with an integer inSampleSize. With keepLong the
     * longer side sets the ratio, otherwise the shorter side. For example, 3000×2000 with keepLong
     * and 750 gives 3000/750 = 4, about 750×500. Square images and those within bounds use 1, and
     * a non-positive ratio is clamped to 1.
     */
    public static Bitmap getimage(String srcPath, int reqWidth, int reqHeight, boolean keepLong) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true，即只读边不读内容
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, newOpts);
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int sampleSize;
        if (keepLong) {
            if (w > h && w > reqWidth) {
                sampleSize = (w / reqWidth);
            } else if (w < h && h > reqHeight) {//如果高度高的话根据高度固定大小 缩放
                sampleSize = (h / reqHeight);
            } else {
                sampleSize = 1;
            }
        } else {
            if (w > h && h > reqHeight) {
                sampleSize = (h / reqHeight);
            } else if (w < h && w > reqWidth) {
                sampleSize = (w / reqWidth);
            } else {
                sampleSize = 1;
            }
        }
        if (sampleSize <= 0)
            sampleSize = 1;
        BitmapFactory.Options decodeOpts = new BitmapFactory.Options();
        decodeOpts.inSampleSize = sampleSize;// 设置缩放比例
        decodeOpts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(srcPath, decodeOpts);
    }

    /**
     * Each thumbnail's RelativeLayout carries its ImageItem as a tag. Tapping the image opens the
     * pager at that item's index; tapping delete removes the item and its view and shows the add
     * button again.
     */
    private View.OnClickListener imageItemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RelativeLayout layout = (RelativeLayout) v.getParent();
            ImageItem item = (ImageItem) layout.getTag();

            if (v.getId() == R.id.imgIv) {
                int index = imageItems.indexOf(item);
                if (imageViewPagerDialog == null) {
                    // Created once and reused; its delete callback removes the thumbnail at the
                    // given position and shows the add button again.
                    imageViewPagerDialog = new ImageViewPagerDialog(OrderConfirmActivity.this, true, position -> {
                        //删除position下标图片
                        photosLayout.removeViewAt(position);
                        if (addPhoto.getVisibility() == View.GONE) {
                            addPhoto.setVisibility(View.VISIBLE);
                        }

                    });
                }
                imageViewPagerDialog.showImageItems(index, "", imageItems);
            } else if (v.getId() == R.id.delIv) {
                imageItems.remove(item);
                photosLayout.removeView(layout);
                if (addPhoto.getVisibility() == View.GONE) {
                    addPhoto.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    private ImageViewPagerDialog imageViewPagerDialog;

    private RelativeLayout getImageItemLayout(ImageItem item) {
        // Inflated without a parent, so the layout params come from addView in onLoadImage.
        RelativeLayout layout = (RelativeLayout) mInflater.inflate(R.layout.layout_evaluation_photo, null);
        layout.setTag(item);
        ImageView imgIv = (ImageView) layout.findViewById(R.id.imgIv);
        imgIv.setImageBitmap(item.bitmap);
        imgIv.setOnClickListener(imageItemOnClickListener);
        ImageView delImgIv = (ImageView) layout.findViewById(R.id.delIv);
        delImgIv.setOnClickListener(imageItemOnClickListener);
        return layout;
    }

    /**
     * Shows rows in the cart item layout as read-only: selection and swipe are off, the edit state
     * is hidden, and only state 4 shows the price-change badge.
     */
    private class GoodsAdapter extends ModelAdapter<ShopCartGoodsItem> {

        public GoodsAdapter(Context context) {
            super(context, R.layout.layout_shop_cart_goods_item);
        }

        @Override
        public void initConverView(KViewHolder holder) {

        }

        @Override
        public void onBindViewData(KViewHolder holder, ShopCartGoodsItem item, int position) {
            // Tags the normal-state layout with the goods id.
            holder.findView(R.id.layout_state_normal).setTag(item.getGoodId());
            if (TextUtils.isEmpty(item.getImgUrl())) {
                Picasso.get().load(R.drawable.icon_ww_default).into((ImageView) holder.findView(R.id.iv_goods_img));
            } else {
                Picasso.get().load(item.getImgUrl()).resize(ScreenUtil.dip2px(getContext(), 75), ScreenUtil.dip2px(getContext(), 63))
                        .into((ImageView) holder.findView(R.id.iv_goods_img));
            }
            ((CheckBox) holder.findView(R.id.goods_select)).setVisibility(View.GONE);
            ((SwipeMenuLayout) holder.findView(R.id.swipeMenuLayout)).setSwipeEnable(false);

            holder.findView(R.id.layout_state_normal).setVisibility(View.VISIBLE);
            holder.findView(R.id.layout_state_edit).setVisibility(View.INVISIBLE);

            ((TextView) holder.findView(R.id.tv_goods_name)).setText(item.getName());
            ((TextView) holder.findView(R.id.tv_goods_price)).setText(item.getOldpriceString());
            TextView tvGoodsOldPrice = (TextView) holder.findView(R.id.tv_goods_old_price);
            tvGoodsOldPrice.setText(item.getOldpriceString());
            // The old price is filled in but kept hidden, so the row keeps its layout space.
            tvGoodsOldPrice.setVisibility(View.INVISIBLE);

            TextView tvGoodsPriceChanged = (TextView) holder.findView(R.id.tv_goods_priceChanged);
            if (item.getState() == 4) {
                tvGoodsPriceChanged.setVisibility(View.VISIBLE);
                // A positive change shows orange with a rising icon. Zero or negative shows green
                // with a falling icon and the negated amount, so -1.5 is shown from 1.5.
                if (item.getPriceChange() > 0) {
                    tvGoodsPriceChanged.setTextColor(0xffff6a29);
                    tvGoodsPriceChanged.setText("¥" + Util.format(item.getPriceChange()));
                    tvGoodsPriceChanged.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_price_rising, 0, 0, 0);
                } else {
                    tvGoodsPriceChanged.setTextColor(0xff66cc66);
                    tvGoodsPriceChanged.setText("¥" + Util.format(-item.getPriceChange()));
                    tvGoodsPriceChanged.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_price_descend, 0, 0, 0);
                }
            } else {
                tvGoodsPriceChanged.setVisibility(View.INVISIBLE);
            }

            TextView tvGoodsBuyCount = (TextView) holder.findView(R.id.tv_goods_count);
            tvGoodsBuyCount.setVisibility(View.VISIBLE);
            tvGoodsBuyCount.setText("x" + String.valueOf(item.getBuyCount()));
            holder.findView(R.id.offTheShelf).setVisibility(View.INVISIBLE);
        }
    }
}
