/*
 * Shows one coupon's details, taken from a serializable intent extra. It also offers a button that
 * opens either the issuing merchant's shop or a shop list for the coupon's category. The static
 * show method builds the intent and starts the screen.
 */
package com.dradatra.hqj.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.base.BaseActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.shop.ShopClassifyListActivity;

public class CouponDetailsActivity extends BaseActivity {
    /**
     * Extra key shared by show, which writes the item, and initData, which reads it.
     */
    public static final String strExtraCouponItem = "strExtraCouponItem";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("优惠券详情");
        setBackAndFinish();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_coupon_details);
    }

    @Override
    public void initData() {
        super.initData();
        // Requires the extra that show puts in; without it getSerializableExtra returns null.
        final CouponItem item = (CouponItem) getIntent().getSerializableExtra(strExtraCouponItem);
        ((TextView) (findViewById(R.id.tv_coupon_name))).setText(item.getCouponName());
        // Same marker rule as the list rows: "折" shows the discount marker in place of the money
        // symbol.
        if ("折".equals(item.getPreferenceType())) {
            findViewById(R.id.tv_money).setVisibility(View.GONE);
            findViewById(R.id.tv_discount).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_money).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_discount).setVisibility(View.GONE);
        }
        ((TextView) (findViewById(R.id.tv_coupon_value))).setText(item.getPrice());
        ((TextView) (findViewById(R.id.tv_coupon_type_name))).setText(item.getTypeName());
        ((TextView) (findViewById(R.id.tv_receive))).setText(item.getReceiveText());
        ((TextView) (findViewById(R.id.tv_minPriceText))).setText("满" + item.getMinPrice() + "元可用");
        ((TextView) (findViewById(R.id.tv_coupon_validity))).setText(item.getDuration());
        findViewById(R.id.ll_open_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty merchant id takes priority over the category.
                if (!TextUtils.isEmpty(item.getMerchantId())) {
                    MainBusinessActivity.showMainBusinessNoRole(CouponDetailsActivity.this, item.getMerchantId());
                } else {
                    // cateId stays 0 when typeId is null or not numeric, e.g. "abc" throws
                    // NumberFormatException, which is caught, and category 0 is opened.
                    int cateId = 0;
                    try {
                        cateId = Integer.parseInt(item.getTypeId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ShopClassifyListActivity.show(CouponDetailsActivity.this,
                            cateId);
                }

            }
        });
    }

    public static void show(Context context, CouponItem item) {
        Intent intent = new Intent(context, CouponDetailsActivity.class);
        intent.putExtra(strExtraCouponItem, item);
        context.startActivity(intent);
    }
}
