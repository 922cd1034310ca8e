/*
 * Binds each JDGoodsItem to one row of the jd_item_goods layout for a BaseQuickAdapter list. Each
 * row shows the shop, a coupon badge, the product image, the name with a tag icon in front, the
 * coupon price, the JD price and the 30-day sales count. It also registers the share button as a
 * child-click target, so the hosting screen's item-child listener receives those taps.
 */
package com.dradatra.hqj.mall.jd;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.squareup.picasso.Picasso;

public class JDGoodsAdapter extends BaseQuickAdapter<JDGoodsItem, BaseViewHolder> {


    public JDGoodsAdapter() {
        super(R.layout.jd_item_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, JDGoodsItem item) {
        helper.setText(R.id.tv_shopname,item.shopName);
        // The coupon badge appears only when a coupon link exists; its amount comes from discount,
        // formatted by Util.format0.
        if (TextUtils.isEmpty(item.couponUrl)) {
            helper.setVisible(R.id.tv_coupon_money, false);
        } else {
            helper.setVisible(R.id.tv_coupon_money, true);
            helper.setText(R.id.tv_coupon_money, Util.format0(item.discount)+"元券");
        }
        ImageView iv_icon = helper.getView(R.id.iv_icon);

        // Picasso shows the default icon while loading and on failure; an empty URL skips the
        // request and sets the same icon directly.
        if (!TextUtils.isEmpty(item.imgUrl)) {
            Picasso.get()
                    .load(item.imgUrl)
                    .placeholder(R.drawable.icon_ww_default)
                    .error(R.drawable.icon_ww_default)
                    .into(iv_icon);
        } else {
            iv_icon.setImageResource(R.drawable.icon_ww_default);
        }

        // The leading space is replaced by the JD tag icon
        SpannableString spannableString = new SpannableString("  "
                +item.skuName);
        // Only index 0 is covered, so the second space stays as a gap between the icon and the
        // name.
        spannableString.setSpan(new ImageSpan(mContext,R.drawable.jd_tip,ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.tv_goods_name, spannableString);
        helper.setText(R.id.tv_goods_price, "¥"+Util.format(item.couponPrice));
        helper.setText(R.id.tv_jd_price, "京东"+Util.format(item.lowestPrice));
        helper.setText(R.id.tv_sale_num, "已售"+item.inOrderCount30DaysSku);
        // Taps on tv_share go to the adapter's item-child click listener, which the activity wires
        // to sharing.
        helper.addOnClickListener(R.id.tv_share);

    }
}
