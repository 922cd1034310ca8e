/*
 * Binds Shop records to list_item_shop rows through BaseQuickAdapter, which calls convert for each
 * displayed row with a recycled holder. convert sets the name, full address and distance, and
 * loads the shop image. It then shows or hides the info block and the role badge from roleid, and
 * sets the score text and a half-star rating.
 */
package com.dradatra.hqj.view.fragment.page.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.util.StringUtils;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.sesrch.bean.Shop;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BusinessListAdapter extends BaseQuickAdapter<Shop, BaseViewHolder> {
    private Context mContext;

    /**
     * Uses the same row layout as the list constructor but passes no initial data.
     */
    public BusinessListAdapter(Context context) {
        super(R.layout.list_item_shop);
        mContext = context;
    }

    public BusinessListAdapter(List<Shop> list, Context context) {
        super(R.layout.list_item_shop, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Shop item) {
        // Distance is formatted by StringUtils.doubleTwo from its string form and suffixed with
        // km; the address is shown untruncated.
        helper.setText(R.id.tv_name_item_commoditylist, item.getName())
                .setText(R.id.tv_name_item_adr, item.getAddress())
                .setText(R.id.tv_distance, StringUtils.doubleTwo(item.getDistance() + "") + "km");
        // Role 6 pictures load from the value as given, and other roles from the image host plus
        // the value. Both show default_image while loading and are resized to 100 by 95 dp,
        // converted to pixels for this screen.
        if (item.getRoleid() == 6) {
            Picasso.get().load(item.getPicture()).
                    placeholder(R.drawable.default_image).
                    resize(ScreenUtil.dip2px(mContext, 100f), ScreenUtil.dip2px(mContext, 95)).
                    into((ImageView) helper.getView(R.id.iv_logo_item_commoditylist));
        } else {
            Picasso.get().load("http://img.example/" + item.getPicture()).
                    placeholder(R.drawable.default_image).
                    resize(ScreenUtil.dip2px(mContext, 100f), ScreenUtil.dip2px(mContext, 95)).
                    into((ImageView) helper.getView(R.id.iv_logo_item_commoditylist));
        }
        if (item.getRoleid() == 2 || item.getRoleid() == 5 || item.getRoleid() == 6) {
            (helper.getView(R.id.linearLayout)).setVisibility(View.INVISIBLE);
        } else {
            (helper.getView(R.id.linearLayout)).setVisibility(View.VISIBLE);
        }
        // The badge is set as the view's background; each case also makes it visible, since the
        // default case may have hidden a recycled row's badge.
        switch (item.getRoleid()) {
            case 1:
                helper.setVisible(R.id.imageView11, true).setBackgroundRes(R.id.imageView11, R.drawable.icon_cooperation);
                break;
            case 2:
                helper.setVisible(R.id.imageView11, true).setBackgroundRes(R.id.imageView11, R.drawable.icon_union);
                break;
            case 3:
                helper.setVisible(R.id.imageView11, true).setBackgroundRes(R.id.imageView11, R.drawable.icon_stock);
                break;
            case 4:
                helper.setVisible(R.id.imageView11, true).setBackgroundRes(R.id.imageView11, R.drawable.icon_gtt);
                break;
            case 5:
                helper.setVisible(R.id.imageView11, true).setBackgroundRes(R.id.imageView11, R.drawable.icon_certification);
                break;
            default:
                helper.setVisible(R.id.imageView11, false);
                break;
        }

        double mark = item.getMark();
        helper.setText(R.id.tv_name_item_point,Util.format1(mark) + "分");
        // round the score down to a half star
        float halfStep = (int) mark + 0.5f;
        // For example, mark 4.9 gives halfStep 4.5 and is not below it, so 4.5 stars; mark 4.0
        // gives halfStep 4.5 and is below it, so 4.0 stars.
        float starMark = mark < halfStep ? halfStep - 0.5f : halfStep;
        ((RatingBar) helper.getView(R.id.rb_score)).setRating(starMark);
    }
}
