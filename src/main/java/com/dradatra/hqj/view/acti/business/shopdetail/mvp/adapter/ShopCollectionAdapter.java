/*
 * Binds saved shops to draggable item_shop_collection rows with name, per-person spend, star
 * score, saved time, a role icon and a logo. Roles 2 and 5 hide the per-person and score views
 * while other roles show them, set explicitly both ways because holders are recycled between
 * roles. Taps on the content area and the delete area are registered as child clicks for the host
 * screen to handle.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.adapter;

import android.support.v7.widget.AppCompatRatingBar;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopCollectionBean;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 收藏界面的adapter
 */

public class ShopCollectionAdapter extends BaseItemDraggableAdapter<ShopCollectionBean.ShopListBean, BaseViewHolder> {

    public ShopCollectionAdapter(List<ShopCollectionBean.ShopListBean> data) {
        super(R.layout.item_shop_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCollectionBean.ShopListBean item) {
        String perSore = item.getPercapita();
        int role = item.getRole();

        if (role == 2 || role == 5) {

            helper.setVisible(R.id.tv_perman, false)
                    .setVisible(R.id.tv_score, false)
                    .setVisible(R.id.tv_fen, false)
                    .setVisible(R.id.rb_score, false)
                    .setVisible(R.id.tv_perman_head, false)
                    .setVisible(R.id.tv_perman_foot, false);

        } else {

            helper.setVisible(R.id.tv_perman, true)
                    .setVisible(R.id.tv_score, true)
                    .setVisible(R.id.tv_fen, true)
                    .setVisible(R.id.rb_score, true)
                    .setVisible(R.id.tv_perman_head, true)
                    .setVisible(R.id.tv_perman_foot, true);
        }

        // A missing per-person value is displayed as 0.
        if (perSore == null)
            perSore = "0";

        // Same star formula as the goods lists, 1 plus 0.2 times the summed star fields, e.g. a
        // sum of 12 gives 3.4.
        double score = 1 + 0.2 * (item.getShopstar1() + item.getShopstar2() + item.getShopstar3() + item.getShopstar4());

        helper.setText(R.id.tv_shopname, item.getName())
                .setText(R.id.tv_perman, perSore)
                .setText(R.id.tv_score, String.valueOf(Util.format1(score)))
                .setText(R.id.tv_date, TimeUtils.formatTimeToMin(item.getTime()));

        helper.addOnClickListener(R.id.ll_content)
                .addOnClickListener(R.id.rl_delete);
        int resource = ShopInfo.getRoleTypeIconResource(item.getRole(), item.getBusinesstype());
        // A resource id of 0 or less means no icon for this role and business type, so the image
        // view is hidden instead.
        if (resource > 0) {
            helper.setVisible(R.id.iv_role, true);
            helper.setImageResource(R.id.iv_role, resource);
        } else {
            helper.setVisible(R.id.iv_role, false);
        }
        double number = score;
        // Rounds the score down to a half step for the rating bar, e.g. 3.4 becomes 3.0 and 3.6
        // becomes 3.5.
        double half = ((int) score + 0.5);

        if (number < half) {
            number = half - 0.5;
        } else if (number >= half) {
            number = half;
        }

        //商铺评比
        ((AppCompatRatingBar) helper.getView(R.id.rb_score)).setRating((float) number);

        // The logo comes from the fixed image host prefix plus the stored path and is resized to
        // 140×140 pixels before display.
        Picasso.get().load("http://images.shop.example/" + item.getPicture()).resize(140, 140).placeholder(R.drawable.icon_header_default).into((ImageView) helper.getView(R.id.iv_shoplogo));
    }

}
