/*
 * Fills each reward row in a list with a fixed label, the item's score passed through
 * Util.roundDown with 5 and prefixed by a plus sign, and the item's formatted time.
 */
package com.dradatra.hqj.view.acti.cloudShop;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.business.utils.Util;

public class CloudRewardAdapter extends KBaseAdapter<CloudRewardItem> {

    public CloudRewardAdapter() {
        super(R.layout.cloud_item_partner_reward);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudRewardItem item) {
        // The label is the same for every row and does not depend on the item.
        helper.setText(R.id.tv_name, "云门店业绩提成");
        helper.setText(R.id.tv_score, "+" + Util.roundDown(item.getScore(), 5));
        helper.setText(R.id.tv_time, item.getTime());
    }
}
