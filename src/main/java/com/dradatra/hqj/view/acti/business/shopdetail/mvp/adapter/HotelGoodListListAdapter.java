/*
 * Binds each goods entry to an item_hotel_goodlist row showing a picture with a placeholder, a
 * star rating, name, original price, sales count and a coupon-reduction tip that stays hidden.
 * Only the btn_pre button is registered as a child click for the host to handle.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.GoodsListBean;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.custom.RatingBar;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HotelGoodListListAdapter extends BaseQuickAdapter<GoodsListBean.ValueBean, BaseViewHolder> {

    int mRole;

    public HotelGoodListListAdapter(List<GoodsListBean.ValueBean> dataList, int role) {
        super(R.layout.item_hotel_goodlist,dataList);
        mRole=role;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.ValueBean valueBean) {
        // Same star formula as the other goods lists, e.g. a star sum of 10 gives 1 + 2 = 3.0,
        // passed to the RatingBar as a float.
        double score = 1 + 0.2 * (valueBean.getGoodsstar1() + valueBean.getGoodsstar2() + valueBean.getGoodsstar3() + valueBean.getGoodsstar4());
        double mPrice = valueBean.getPrice();
        double mOldPrice = valueBean.getOldprice();
        String mPicture = valueBean.getMainpicture();
        // The stored picture value is a relative path joined to a fixed image host prefix.
        String s = "http://images.shop.example/" + mPicture;
        ImageView ivPic = helper.getView(R.id.iv_main_photo);
        Picasso.get().load(s).placeholder(R.drawable.default_image).into(ivPic);
        ((RatingBar)helper.getView(R.id.ratingbar)).setStar((float) score);
        helper.setText(R.id.tv_room_name, valueBean.getName());
        helper.setText(R.id.tv_hotel_price, Util.format(mOldPrice));
        // The tip is hidden but its text is still filled in, so showing the view later needs only
        // a visibility change.
        helper.setVisible(R.id.tv_price_tip, false);

        helper.setText(R.id.tv_price_tip, "权益券最高可减" + Util.format(mOldPrice - mPrice) + "元");
        helper.setText(R.id.tv_issale, String.valueOf(valueBean.getSalenum()));

        helper.addOnClickListener(R.id.btn_pre)
        ;
    }
}
