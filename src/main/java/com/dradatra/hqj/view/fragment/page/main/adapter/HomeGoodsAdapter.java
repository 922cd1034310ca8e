/*
 * Fills each row of the home goods list from a GoodsModel through CommonViewHolder lookups. Each
 * bind builds a shop-name label with an optional role icon, sets a cart badge, prices, distance,
 * per-capita spend, address and score, then loads the main picture with rounded corners.
 */
package com.dradatra.hqj.view.fragment.page.main.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.ImageView;

import com.dradatra.R;
import com.dradatra.hqj.base.baseadpter.CommonAdapter;
import com.dradatra.hqj.base.baseadpter.CommonViewHolder;
import com.dradatra.hqj.model.GoodsModel;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.tool.ToolString;
import com.dradatra.hqj.tool.UIUtils;
import com.dradatra.hqj.util.StringUtils;
import com.dradatra.hqj.view.acti.business.shopcart.ShopCartFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.BadgeView;
import com.dradatra.hqj.view.acti.business.utils.Util;

import java.util.List;

public class HomeGoodsAdapter extends CommonAdapter<GoodsModel> {

    private int mSize;
    private int mCorner;
    private Context mContext;

    public HomeGoodsAdapter(Context context, List<GoodsModel> datas) {
        super(context, R.layout.home_goods_item, datas);
        mContext = context;
        // Thumbnail size and corner radius are converted to pixels once and reused for every row's
        // image load.
        mSize = UIUtils.dp2px(80);
        mCorner = UIUtils.dp2px(15);
    }

    @Override
    protected void fillItemData(CommonViewHolder viewHolder,final int position, GoodsModel model) {

        int res=ShopInfo.getRoleTypeIconResource(model.getRoleid(),0);
        // The two leading spaces leave room for the role icon, which replaces only the first
        // character. When the role has no icon (resource 0), both spaces stay as plain padding.
        SpannableString spanString = new SpannableString("  " + model.getShopname());
        if (res!=0) {
            ImageSpan span = new ImageSpan(mContext, res, ImageSpan.ALIGN_BASELINE);
            spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        viewHolder.setTextForTextView(R.id.tv_name,spanString);

        BadgeView badgeView= (BadgeView) viewHolder.getTextForView(R.id.badge);
        int count= ShopCartFragment.getGoodsCount(model.getId());
        // Counts above 99 are shown as the fixed text 99+. Other counts go to setBadgeCount.
        if(count>99){
            badgeView.setText("99+");
        }else {
            badgeView.setBadgeCount(count);
        }

        viewHolder.setTextForTextView(R.id.tv_content, model.getShopname());
        viewHolder.setTextForTextView(R.id.tv_price, Util.format(model.getPrice()));
        viewHolder.setTextForTextView(R.id.tv_old_price, Util.format(model.getOldprice()));
        viewHolder.setTextForTextView(R.id.tv_sale, "已售" + model.getSalenum());
        // Distance is taken as kilometres. Below 1 it is multiplied by 1000 and shown in metres,
        // so 0.35 becomes 350.0 before ToolString.StringSub adds nothing but its own formatting
        // and m is appended. Values of 1 or more go through StringUtils.doubleTwo with a km
        // suffix.
        viewHolder.setTextForTextView(R.id.tv_distance, model.getDistance() < 1 ?
                (ToolString.StringSub(String.valueOf(model.getDistance() * 1000)) + "m")
                : StringUtils.doubleTwo(String.valueOf(model.getDistance())) + "km");
        // A zero average is written as the literal 0.00. Any other value goes through roundDown to
        // two decimals.
        viewHolder.setTextForTextView(R.id.percapita, model.getPercapita() == 0.0 ?
                "人均：" + "¥" + "0.00" :
                "人均：" + "¥" + Util.roundDown(model.getPercapita(), 2));
        viewHolder.setTextForTextView(R.id.goods_address, model.getAddress());
        viewHolder.setTextForTextView(R.id.shop_score, Util.format(model.getShopscore()));

        String url = model.getMainpicture();
        ImageView imageView = viewHolder.getImageForView(R.id.iv_head);
        PicassoUtils.loadPic(url, imageView,mSize,mSize, mCorner);
    }
}
