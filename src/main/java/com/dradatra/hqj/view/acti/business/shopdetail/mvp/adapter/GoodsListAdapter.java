/*
 * Binds each goods entry to an item_goodlist row showing picture, name, formatted original price,
 * sales count, a star score and plus/minus cart controls. The quantity beside the controls comes
 * from ShopCart for the category set by setType, and the minus button and count are hidden while
 * that quantity is zero. The two buttons are registered as child clicks, so the hosting screen
 * reacts to them through the adapter's child-click callback rather than here.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.tool.UIUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.GoodsListBean;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.preferred.ShopCart;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsListBean.ValueBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    private int role;
    private int type;
    private int mIconSize;
    private int mCorner;

    public GoodsListAdapter() {
        super(R.layout.item_goodlist);
    }

    public GoodsListAdapter(List<GoodsListBean.ValueBean> dataList, int role) {
        super(R.layout.item_goodlist, dataList);
        this.role = role;
        // Pixel sizes are computed only in this constructor, so the no-argument constructor leaves
        // icon size, corner and role at 0.
        mIconSize = UIUtils.dp2px( 100);
        mCorner = UIUtils.dp2px( 15);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.ValueBean valueBean) {
        // Score starts at 1 and adds 0.2 per summed star value, e.g. stars 5, 4, 5 and 4 give 1 +
        // 0.2 × 18 = 4.6.
        double score = 1 + 0.2 * (valueBean.getGoodsstar1() + valueBean.getGoodsstar2() + valueBean.getGoodsstar3() + valueBean.getGoodsstar4());
        double mPrice = valueBean.getPrice();
        double mOldPrice = valueBean.getOldprice();
        String mPicture = valueBean.getMainpicture();
        ImageView ivPic = helper.getView(R.id.iv_main_photo);
        PicassoUtils.loadPic(mPicture, ivPic, mIconSize, mIconSize, mCorner);
        helper.setText(R.id.tv_room_name, valueBean.getName());
        helper.setText(R.id.tv_hotel_price, Util.format(mOldPrice));

        helper.setVisible(R.id.tv_price_tip, !valueBean.isheadgoods());

        helper.setVisible(R.id.tv_price_tip, false);
        // Tip text states the maximum coupon reduction in yuan, computed as old price minus
        // current price, e.g. 120 and 98 give 22 before Util.format.
        helper.setText(R.id.tv_price_tip, "权益券最高可减" + Util.format(mOldPrice - mPrice) + "元");

        helper.setText(R.id.tv_issale, String.valueOf(valueBean.getSalenum()));
        helper.setText(R.id.tv_score, String.valueOf(Util.format1(score)));
        helper.addOnClickListener(R.id.iv_num_reduce)
                .addOnClickListener(R.id.iv_num_add);
        int goodCount = ShopCart.getGoodsCount(type, valueBean.getId());
        // A zero quantity hides the minus button and count with INVISIBLE, which keeps their space
        // so the plus button does not shift.
        if (goodCount == 0) {
            helper.getView(R.id.iv_num_reduce).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_num).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.iv_num_reduce).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_num).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_num, String.valueOf(goodCount));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
