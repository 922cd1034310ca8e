/*
 * Binds a list of Shop records to list_item_shop rows, one row per list entry by position. The
 * constructor decodes five badge bitmaps once, and getView picks one per row from the shop's
 * roleid, along with the name, shortened address, image, distance and score. Rows are recycled
 * through a ViewHolder stored as the view's tag, so getView resets every text and visibility on
 * each call.
 */
package com.dradatra.hqj.view.fragment.page.business.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradatra.R;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.util.StringUtils;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.sesrch.bean.Shop;

import java.util.List;

public class AdapterBussiness extends BaseAdapter {
    private List<Shop> list;
    private Context mContext;
    /**
     * Badge bitmaps shared by all rows; they are decoded once in the constructor, so scrolling
     * does not decode them again.
     */
    Bitmap bitmap_hege, bitmap_shegnming, bitmap_hezuo, bitmap_gufen, bitmap_lianmen;

    public AdapterBussiness(Context mContext, List<Shop> list) {
        this.mContext = mContext;
        this.list = list;
        Resources res = mContext.getResources();
        bitmap_hezuo = BitmapFactory.decodeResource(res, R.drawable.icon_cooperation);//获取图片
        bitmap_lianmen = BitmapFactory.decodeResource(res, R.drawable.icon_union);//获取图片
        bitmap_gufen = BitmapFactory.decodeResource(res, R.drawable.icon_stock);//获取图片
        bitmap_hege = BitmapFactory.decodeResource(res, R.drawable.icon_certification);//获取图片
        bitmap_shegnming = BitmapFactory.decodeResource(res, R.drawable.icon_gtt);//获取图片
    }

    @Override
    public int getCount() {
        // The list passed to the constructor is kept by reference, so it must not be null, and
        // changes to it show after setAdapter.
        return list.size();
    }

    @Override
    public Shop getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        ImageView mIvLogoItemCommoditylist;
        TextView mTvNameItemCommoditylist;
        ImageView mImageView11;
        TextView mTvNameItemPoint;
        LinearLayout mLinearLayout;
        ImageView mImageView10;
        TextView mTvNameItemAdr;
        TextView mTvDistance;
        RatingBar mRbScore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new rows inflate and bind a holder; a recycled row gets its holder back from the
        // tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_shop, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Roles 2, 5 and 6 make the block invisible while keeping its space; every other role
        // shows it again, which a recycled row needs.
        if (getItem(position).roleid == 2 || getItem(position).roleid == 5 || getItem(position).roleid == 6) {
            holder.mLinearLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.mLinearLayout.setVisibility(View.VISIBLE);
        }
        holder.mTvNameItemCommoditylist.setText(getItem(position).name);
        String address = getItem(position).address;
        // Addresses over 10 characters become their first 9 characters plus "...", so a
        // 12-character address shows 9 characters and the dots, while a 10-character one is shown
        // whole. A null address throws here.
        if (address.length() > 10) {
            holder.mTvNameItemAdr.setText(getItem(position).address.substring(0, 9) + "...");
        } else {
            holder.mTvNameItemAdr.setText(address);
        }

        // Role 6 pictures go to picNoUtil as given; all other roles are prefixed with the image
        // host before loading.
        if (getItem(position).roleid == 6) {
            PicassoUtils.picNoUtil(mContext, getItem(position).picture, holder.mIvLogoItemCommoditylist);
        } else {
            PicassoUtils.picUtil("http://img.example/" +
                    getItem(position).picture, holder.mIvLogoItemCommoditylist);
        }
        double d = getItem(position).distance;
        holder.mTvDistance.setText(StringUtils.doubleTwo(d + "") + "km");
        // The badge follows the role: 1 cooperation, 2 union, 3 stock, 4 gtt, 5 certification. Any
        // other role hides the badge, so a recycled row never shows a stale one.
        if (getItem(position).roleid == 1) {
            holder.mImageView11.setImageBitmap(
                    bitmap_hezuo);
            holder.mImageView11.setVisibility(View.VISIBLE);
        } else if (getItem(position).roleid == 2) {
            holder.mImageView11.setVisibility(View.VISIBLE);
            holder.mImageView11.setImageBitmap(
                    bitmap_lianmen);
        } else if (getItem(position).roleid == 3) {
            holder.mImageView11.setVisibility(View.VISIBLE);
            holder.mImageView11.setImageBitmap(
                    bitmap_gufen);
        } else if (getItem(position).roleid == 5) {
            holder.mImageView11.setVisibility(View.VISIBLE);
            holder.mImageView11.setImageBitmap(
                    bitmap_hege);
        } else if (getItem(position).roleid == 4) {
            holder.mImageView11.setVisibility(View.VISIBLE);
            holder.mImageView11.setImageBitmap(
                    bitmap_shegnming);
        } else {
            holder.mImageView11.setVisibility(View.INVISIBLE);
        }
        double mark = getItem(position).mark;
        holder.mTvNameItemPoint.setText(Util.format1(mark) + "分");
        // round the score down to a half star
        float halfStep = (int) mark + 0.5f;
        float starMark = mark < halfStep ? halfStep - 0.5f : halfStep;
        holder.mRbScore.setRating(starMark);
        return convertView;
    }

    /**
     * This only redraws and does not replace the list, so callers edit the list given to the
     * constructor first.
     */
    public void setAdapter() {
        notifyDataSetChanged();
    }

}
