/*
 * Binds each preferred shop to an item_hot_shop row. It fills the picture, name, star rating,
 * score, role icon and address, and hides the heat, distance and enter views. Picasso loads the
 * pictures, with the default image used both as placeholder and on error.
 */
package com.dradatra.hqj.view.acti.preferred;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.sesrch.bean.Shop;
import com.dradatra.hqj.view.custom.RatingBar;
import com.squareup.picasso.Picasso;

public class ShopItemAdapter extends KBaseAdapter<Shop> {
    public ShopItemAdapter() {
        super(R.layout.item_hot_shop);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Shop item) {
        ImageView iv_icon = baseViewHolder.getView(R.id.iv_icon);
        // Shops with role id 6 use the picture value as the full URL. Other roles get the image
        // host prefixed to it. An empty picture shows the default image directly.
        if (!TextUtils.isEmpty(item.getPicture())){
            Picasso.get()
                    .load(item.getRoleid()==6 ? item.getPicture() : "http://img.shopimages.example/" +item.getPicture())
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .into(iv_icon);
        }else{
            Picasso.get().load(R.drawable.default_image).into(iv_icon);
        }

        baseViewHolder.setText(R.id.tv_title, item.getName());
        //热度 要隐藏
        baseViewHolder.setVisible(R.id.tv_hot_count,false);
        baseViewHolder.setVisible(R.id.linearLayout,true);
        //评分
        float f = (int) item.mark + 0.5f;
        float f_ = f > item.mark ? (int) item.mark : f;
        RatingBar ratingBar = baseViewHolder.getView(R.id.ratingbar);
        ratingBar.setStar(f_);
        // The score text shows the mark itself as formatted by Util.format1, not the halved star
        // value.
        baseViewHolder.setText(R.id.tv_name_item_point, Util.format1(item.mark) + "分");
        //角色
        int rt = ShopInfo.getRoleTypeIconResource(item.roleid,item.businesstype);
        // A resource id above 0 shows the role icon. Otherwise the icon is hidden, which also
        // clears an icon left visible on a recycled row.
        if (rt > 0){
            baseViewHolder.setVisible(R.id.iv_role,true);
            baseViewHolder.setImageResource(R.id.iv_role,rt);
        }else {
            baseViewHolder.setVisible(R.id.iv_role,false);
        }
        //地址
        baseViewHolder.setText(R.id.tv_address,item.getAddress());
        //距离，人均消费 要隐藏
        baseViewHolder.setVisible(R.id.tv_distance,false);
        baseViewHolder.setVisible(R.id.tv_enter,false);
    }
}
