package com.dradatra.hqj.coupon;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.squareup.picasso.Picasso;

/**
 * Fills each row with the activity's title, labelled duration and end time, and its banner loaded
 * through Picasso.
 */
public class UnionActivityAdapter extends KBaseAdapter<UnionActivityItem> {
    public UnionActivityAdapter() {
        super(R.layout.item_union_activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnionActivityItem item) {
        helper.setText(R.id.tv_title, item.getActivityName());
        helper.setText(R.id.tv_duration, "活动时间："+item.getDuration());
        helper.setText(R.id.tv_endTime,"结束时间："+ item.getEndTime());
        // When there is no banner URL, any pending Picasso load for the view is cancelled before
        // the default image is set. This keeps a recycled row from later receiving the image meant
        // for its previous item.
        if (!TextUtils.isEmpty(item.getBanner())) {
            Picasso.get().load(item.getBanner()).placeholder(R.drawable.icon_ww_default).error(R.drawable.icon_ww_default).into(((ImageView) helper.getView(R.id.riv_img)));
        } else {
            ImageView img = helper.getView(R.id.riv_img);
            Picasso.get().cancelRequest(img);
            img.setImageResource(R.drawable.icon_ww_default);
        }
    }
}
