/*
 * Screen showing one voucher order's detail: show() packs a TakeDeliveryInfoItem for the shop and
 * a TakeDeliveryOrderItem for the order into Serializable extras, and initView() reads them back
 * to fill logo, shop and voucher name, face value, code and creation date. The view fields are
 * assigned by TakeDeliveryDetailActivity$$ViewBinder, and the back button just finishes the
 * screen.
 */
package com.dradatra.hqj.view.acti.takedelivery;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class TakeDeliveryDetailActivity extends KBaseActivity {
    private static final String KEY_ID = "id";
    RoundedImageView ivLogo;
    TextView tvShopName;
    TextView tvOrderNo;
    TextView tvQuota;
    TextView tvDate;
    private static final String KEY_INFO_ITEM = "TakeDeliveryInfoItem";
    private static final String KEY_INFO_ORDER_ITEM = "TakeDeliveryOrderItem";
    private TakeDeliveryInfoItem takeDeliveryInfoItem;
    private TakeDeliveryOrderItem takeDeliveryOrderItem;

    @Override
    public int getContentViewId() {
        return R.layout.activity_take_delivery_detail;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.bg_grey);
        // Both extras are required: initTakeDeliveryInfoView dereferences them without null
        // checks, so this screen must be started through show().
        takeDeliveryInfoItem = (TakeDeliveryInfoItem) getIntent().getSerializableExtra(KEY_INFO_ITEM);
        takeDeliveryOrderItem = (TakeDeliveryOrderItem) getIntent().getSerializableExtra(KEY_INFO_ORDER_ITEM);
        initTakeDeliveryInfoView();
    }

    private void initTakeDeliveryInfoView() {
        if (TextUtils.isEmpty(takeDeliveryInfoItem.getShoplogo())) {
            ivLogo.setImageResource(R.drawable.default_image);
        } else {
            PicassoUtils.picUtil(takeDeliveryInfoItem.getShoplogo(), ivLogo);
        }
        // Title joins shop and voucher names, e.g. "ShopA" and "Gift1" give "ShopA-Gift1".
        tvShopName.setText(takeDeliveryInfoItem.getShopname() + "-" + takeDeliveryOrderItem.getName());
        // giftprice is a String, so it is shown exactly as received with no number formatting.
        tvQuota.setText(takeDeliveryOrderItem.getGiftprice());
        tvOrderNo.setText(takeDeliveryOrderItem.getThjcode());
        tvDate.setText(TimeUtils.formatTimeToDay(takeDeliveryOrderItem.getCreatetime()));
    }

    public void onClick() {
        finish();
    }

    /**
     * The extra keys here must match the ones read back in initView().
     */
    public static void show(Context context, TakeDeliveryInfoItem infoItem, TakeDeliveryOrderItem orderItem) {
        Intent intent = new Intent(context, TakeDeliveryDetailActivity.class);

        intent.putExtra(KEY_INFO_ITEM, infoItem);
        intent.putExtra(KEY_INFO_ORDER_ITEM, orderItem);
        context.startActivity(intent);
    }

}
