/*
 * Binds recommendation rows: each RecommendItem fills one layout_recommend_item row with an image,
 * name, star rating, sold count, distance and a cart badge. The constructor's type decides which
 * ShopCartFragment count feeds the badge: the per-shop count for TYPE_SHOP and the per-goods count
 * for TYPE_GOODS.
 */
package com.dradatra.hqj.view.acti.business.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.KViewHolder;
import com.dradatra.hqj.view.acti.business.ModelAdapter;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.BadgeView;
import com.dradatra.hqj.view.custom.AutoImageView;
import com.dradatra.hqj.view.custom.RatingBar;

public class RecommendAdapter extends ModelAdapter<RecommendItem> {
    public static final int TYPE_SHOP = 0;
    public static final int TYPE_GOODS = 1;
    private int type;

    private BadgeView badgeView;

    public RecommendAdapter(Context context, int type) {
        super(context, R.layout.layout_recommend_item);
        this.type = type;
    }

    @Override
    public void initConverView(KViewHolder holder) {
        AutoImageView mIvShopImg = holder.findView(R.id.iv_goods_img);
        // The height ratio is set here, where the row view is prepared, instead of on every bind.
        mIvShopImg.setHeightRatio(0.8235294f);
    }

    @Override
    public void onBindViewData(KViewHolder holder, RecommendItem data, int position) {
        // A null item hides the row but keeps its space, so neighbouring rows stay where they are.
        if (data == null) {
            holder.getConverView().setVisibility(View.INVISIBLE);
            return;
        } else
            holder.getConverView().setVisibility(View.VISIBLE);
        badgeView = holder.findView(R.id.badge);
        int count = 0;
        // Any type value other than the two constants leaves the count at 0.
        if (type == TYPE_SHOP) {
            count = ShopCartFragment.getGoodsItemsCount(data.id);
        } else if (type == TYPE_GOODS) {
            count = ShopCartFragment.getGoodsCount(data.id);
        }
        // Counts above 99 show the text 99+; for example 120 shows 99+ and 42 shows 42.
        if (count > 99)
            badgeView.setText("99+");
        else
            badgeView.setBadgeCount(count);
        if (TextUtils.isEmpty(data.getImgUrl()))
            ((AutoImageView) holder.findView(R.id.iv_goods_img)).setImageResource(R.drawable.icon_ww_default);
        else
            holder.loadImage(R.id.iv_goods_img, data.getImgUrl());

        holder.<TextView>findView(R.id.tv_name).setText(data.name);

        // Rounds the score down to a whole or half star: 3.7 truncates to 3, and because 3.7 >=
        // 3.5 it becomes 3.5, while 3.4 stays 3.
        float shopScore = (int) data.score;
        shopScore = data.score >= (shopScore + 0.5f) ? (shopScore + 0.5f) : shopScore;//取整数或者.5星级
        RatingBar ratingbar = holder.findView(R.id.ratingbar);
        ratingbar.setStar(shopScore);
        holder.<TextView>findView(R.id.tv_sale).setText("已售" + data.saleCount);
        TextView tvDistance = holder.findView(R.id.tv_distance);
        // A distance of exactly 0 hides the label but keeps its space.
        if (data.distance != 0) {
            tvDistance.setVisibility(View.VISIBLE);
            tvDistance.setText(data.getDistance());
        } else {
            tvDistance.setVisibility(View.INVISIBLE);
        }
    }
}
