/*
 * Shows each SvipRewardItem as a row with a fixed label, its score and its formatted time.
 */
package com.dradatra.hqj.view.acti.svip;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.business.utils.Util;

public class SvipRewardAdapter extends KBaseAdapter<SvipRewardItem> {
    public SvipRewardAdapter() {
        super(R.layout.item_svip_reward);
    }

    @Override
    protected void convert(BaseViewHolder holder, SvipRewardItem item) {
        holder.setText(R.id.tv_name,"\u4f1a\u5458\u6d88\u8d39\u5956\u52b1");
        // The score goes through Util.roundDown with 5, and a "+" is put in front of the result.
        holder.setText(R.id.tv_score,"+" + Util.roundDown(item.getScore(), 5));
        holder.setText(R.id.tv_time,item.getTime());
    }
}
