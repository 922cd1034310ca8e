/*
 * Binds each CouponItem to an item_union_coupon row: shop icon, name, face value, minimum-spend
 * text, validity, claimed percentage and progress bar, applicable merchants, and an action button.
 * The button's text, background, badge and colors follow the coupon state. The action button is
 * registered as a child click, so the dialog and the coupon list screen, which both use this
 * adapter, handle claiming and using in their own OnItemChildClickListener.
 */
package com.dradatra.hqj.coupon;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.LogUtils;
import com.squareup.picasso.Picasso;

/**
 * 联盟优惠券列表
 */
public class UnionCouponAdapter extends KBaseAdapter<CouponItem> {

    public UnionCouponAdapter() {
        super(R.layout.item_union_coupon);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    protected void convert(BaseViewHolder helper, CouponItem item) {
        //店铺icon
        if (TextUtils.isEmpty(item.getIcon())) {
            // With no icon URL the default image is loaded directly; with a URL the same default
            // appears only if that load fails.
            Picasso.get().load(R.drawable.default_image).into((ImageView) helper.getView(R.id.riv_icon));
        } else {
            Picasso.get().load(item.getIcon()).error(R.drawable.default_image).into((ImageView) helper.getView(R.id.riv_icon));
        }
        //名称
        helper.setText(R.id.tv_coupon_text, item.getCouponName());

        LogUtils.e("UnionCouponAdapter","price="+item.getPrice());
        //面值
        helper.setText(R.id.tv_coupon_value, item.getPrice());


        //设置满减等
        helper.setText(R.id.tv_minPriceText, mContext.getString(R.string.coupon_min_price_text, String.valueOf(item.getMinPrice())));
        //折扣
        if ("折".equals(item.getPreferenceType())) {
            // A 折 preference type shows the discount label and hides the ¥ sign, and every other
            // type does the reverse. Each branch sets both views because a recycled row keeps the
            // visibility left by its previous item.
            helper.setVisible(R.id.tv_money, false);
            helper.setVisible(R.id.tv_discount, true);
            helper.setText(R.id.tv_coupon_validity, item.getDuration());
        } else {
            //显示￥
            helper.setVisible(R.id.tv_money, true);
            helper.setVisible(R.id.tv_discount, false);
            // For a 限 type the validity line shows a fixed prompt to view the usage time instead
            // of the duration.
            if ("限".equals(item.getPreferenceType())) {
                helper.setText(R.id.tv_coupon_validity, "查看使用时间>>");
            } else {
                //有效期
                helper.setText(R.id.tv_coupon_validity, item.getDuration());
            }
        }


        //百分比
        helper.setText(R.id.tv_coupon_percent, "已领" + (int)item.getRate() + "%");
        //进度
        helper.setProgress(R.id.pb_coupon_percent, (int)item.getRate());
        //适用商家
        helper.setText(R.id.tv_coupon_shops, item.getLimit());
        //立即领取，已领完，立即使用，不可用
        helper.addOnClickListener(R.id.tv_coupon_action);

        TextView tv_coupon_action = helper.getView(R.id.tv_coupon_action);

        // State 0 offers claiming, 1 offers use and shows the received badge, 2 means fully
        // claimed and shows the finished badge, and any other value is unavailable. For 2 and for
        // unknown states the row is greyed through setCouponColorEnable(false), and the progress
        // bar is reset to 0. That reset overrides the value set above from the rate, which was
        // truncated to int (45.9 becomes 45 and shows as 已领45%).
        switch (item.getCurstate()) {
            case 0://立即领取
                tv_coupon_action.setText("立即领取");
                tv_coupon_action.setBackgroundResource(R.drawable.btn_bg_coupon_get);
                helper.setVisible(R.id.iv_coupon_state, false);
                setCouponColorEnable(helper, true);
                break;
            case 1://立即使用
                tv_coupon_action.setText("立即使用");
                tv_coupon_action.setBackgroundResource(R.drawable.btn_bg_coupon_use);
                helper.setVisible(R.id.iv_coupon_state, true);
                helper.setImageResource(R.id.iv_coupon_state,R.drawable.union_coupon_state_receive);
                setCouponColorEnable(helper, true);
                break;
            case 2://已领完
                tv_coupon_action.setText("已领完");
                tv_coupon_action.setBackgroundResource(R.drawable.btn_bg_coupon_disable);
                helper.setVisible(R.id.iv_coupon_state, true);
                helper.setImageResource(R.id.iv_coupon_state,R.drawable.union_coupon_state_finish);
                setCouponColorEnable(helper, false);
                //无进度
                helper.setProgress(R.id.pb_coupon_percent, 0);
                break;
            default://不可用
                tv_coupon_action.setText("不可用");
                tv_coupon_action.setBackgroundResource(R.drawable.btn_bg_coupon_disable);
                helper.setVisible(R.id.iv_coupon_state, false);
                setCouponColorEnable(helper, false);
                helper.setProgress(R.id.pb_coupon_percent, 0);
                break;
        }
    }

    /**
     * 显示正常状态背景或灰色
     */
    private void setCouponColorEnable(BaseViewHolder helper, boolean enable) {
        // true gives the value, ¥ and discount texts one shared color and false gives them
        // another. This runs on every bind, so a recycled row never keeps the colors of the
        // previous coupon.
        if (enable) {
            helper.setBackgroundRes(R.id.ll_coupon, R.drawable.bg_union_coupon);

            helper.setTextColor(R.id.tv_coupon_value,0xFFFF4F00);
            helper.setTextColor(R.id.tv_money,0xFFFF4F00);//￥文字颜色
            helper.setTextColor(R.id.tv_discount, 0xFFFF4F00);//折扣文字颜色

        } else {
            helper.setBackgroundRes(R.id.ll_coupon, R.drawable.bg_union_coupon);
            helper.setTextColor(R.id.tv_coupon_value, 0xFF9D9C9C);
            helper.setTextColor(R.id.tv_money, 0xFF9D9C9C);
            helper.setTextColor(R.id.tv_discount, 0xFF9D9C9C);
        }
    }
}
