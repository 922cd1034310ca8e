/*
 * Binds each collected goods entry into a row with shop name, goods name, price, time, a 140x140
 * thumbnail, and a score built from four star values. Roles 2 and 5 hide the score. Taps on the
 * delete area and the content area are registered as child clicks, so the host handles them
 * through the adapter's child-click listener.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.adapter;

import android.support.v7.widget.AppCompatRatingBar;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.GoodsCollectionBean;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GoodsCollectionAdapter extends BaseQuickAdapter<GoodsCollectionBean.GoodsListBean, BaseViewHolder> {

    public GoodsCollectionAdapter(List<GoodsCollectionBean.GoodsListBean> dataList) {
        super(R.layout.item_goods_collection, dataList);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsCollectionBean.GoodsListBean goodsBean) {

        // Visibility is set in both branches because rows are recycled and may have been hidden by
        // an earlier bind.
        if (goodsBean.getRole() == 2 || goodsBean.getRole() == 5) {
            helper.setVisible(R.id.rb_score, false)
                    .setVisible(R.id.tv_score, false)
                    .setVisible(R.id.tv_score_foot, false);
        } else {
            helper.setVisible(R.id.rb_score, true)
                    .setVisible(R.id.tv_score, true)
                    .setVisible(R.id.tv_score_foot, true);
        }

        // The score is 1 plus 0.2 times the sum of the four star values; a sum of 13 gives 1 + 2.6
        // = 3.6.
        double mark = goodsBean.getGoodsstar1() + goodsBean.getGoodsstar2()
                + goodsBean.getGoodsstar3() + goodsBean.getGoodsstar4();
        mark = 1 + mark * 0.2;

        helper.setText(R.id.tv_shopname, goodsBean.getShopname())
                .setText(R.id.tv_score, String.valueOf(Util.format1(mark)))
                .setText(R.id.tv_goodsname, goodsBean.getGoodsname())
                .setText(R.id.tv_price, Util.format(goodsBean.getPrice()))
                .setText(R.id.tv_date, TimeUtils.formatTimeToMin(goodsBean.getTime()));

        helper.addOnClickListener(R.id.rl_delete).addOnClickListener(R.id.ll_content);

        // 评分取到 0.5 的整数倍（向下）
        double result;
        // The bar rounds down to a half star: 3.6 gives star 3, and 3.6 >= 3.5 gives 3.5; 3.4
        // gives 3.0. The text view still shows the unrounded score through format1.
        int star = (int) mark;
        if (mark < (star + 0.5f)) {
            result = star;
        } else {
            result = star + 0.5f;
        }
        AppCompatRatingBar ratingBar = helper.getView(R.id.rb_score);
        ratingBar.setRating((float) result);

        // The main picture name is appended to the fixed image host prefix, and the default avatar
        // shows until the download finishes.
        Picasso.get()
                .load("http://img.example/" + goodsBean.getMainpicture())
                .resize(140, 140)
                .placeholder(R.drawable.icon_header_default)
                .into((ImageView) helper.getView(R.id.iv_main_photo));

    }
}
