/*
 * Binds recommended shops to layout_recommend_shopdetail_item rows with name, distance in km,
 * sales count, a cart badge, a half-step star rating and a picture. The badge count comes from
 * ShopCartFragment.getGoodsItemsCount for the shop id and shows as 99+ above 99.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.adapter;

import android.support.v7.widget.AppCompatRatingBar;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.Recommend;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.BadgeView;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

public class RecommendListAdapter extends BaseQuickAdapter<Recommend, BaseViewHolder> {

    private Double distance;
    private DecimalFormat format;
    BadgeView badgeView;

    public RecommendListAdapter(List<Recommend> data) {
        super(R.layout.layout_recommend_shopdetail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Recommend item) {

        distance = item.getDistance();
        // Pattern 0.00 always prints two decimals, so a distance of 1.5 shows as 1.50km.
        format = new DecimalFormat("0.00");

        helper.setText(R.id.tv_shopname, item.getName())
                .setText(R.id.tv_distance, format.format(distance) + "km")
                .setText(R.id.tv_sale, "已售 " + item.getSalenum());

        badgeView=(BadgeView)helper.getView(R.id.badge);
        int goodsItemsCount = ShopCartFragment.getGoodsItemsCount(item.getId());
        if (goodsItemsCount>99){
            badgeView.setText("99+");
        }else {
            badgeView.setBadgeCount(goodsItemsCount);
        }
        float mark = item.getMark();
        // Mark is rounded down to a half step: below n.5 it drops to n, otherwise it becomes n.5,
        // e.g. 3.4 gives 3 and 3.7 gives 3.5.
        float half = (float) ((int) mark + 0.5);
        if (mark < half) {
            mark = (int) mark;
        }else {
            mark=half;
        }

        //商铺评比
        ((AppCompatRatingBar) helper.getView(R.id.rb_score)).setRating(mark);
        // Role 6 pictures are loaded from the value as given; other roles get the fixed image host
        // prefix added to the stored path.
        if (item.getRoleid() == 6) {
            Picasso.get().load(item.getPicture()).placeholder(R.drawable.default_image).into((ImageView) helper.getView(R.id.iv_main_photo));
        } else {
            Picasso.get().load("http://images.shop.example/" + item.getPicture()).placeholder(R.drawable.default_image).into((ImageView) helper.getView(R.id.iv_main_photo));
        }


    }
}
