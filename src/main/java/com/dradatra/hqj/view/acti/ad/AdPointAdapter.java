/*
 * Binds ad point records into item_ad_point rows, showing each record's name, its ticket value
 * with a leading plus sign, and its creation time.
 */
package com.dradatra.hqj.view.acti.ad;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.ad.bean.AdPointItem;

public class AdPointAdapter extends KBaseAdapter<AdPointItem> {


    public AdPointAdapter() {
        super(R.layout.item_ad_point);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdPointItem item) {
        helper.setText(R.id.tv_point_name, item.getName());
        // A ticket of 5 shows as "+5".
        helper.setText(R.id.tv_point_score, "+" + item.getTicket());
        helper.setText(R.id.tv_point_time, item.getCreateTime());

    }


}
