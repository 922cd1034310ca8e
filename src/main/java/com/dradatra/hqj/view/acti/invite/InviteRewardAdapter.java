/*
 * Renders reward records as item_svip_reward rows: the same fixed title on every row, the score
 * with a leading plus sign, and the record time.
 */
package com.dradatra.hqj.view.acti.invite;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.invite.bean.InviteRewardItem;

public class InviteRewardAdapter extends KBaseAdapter<InviteRewardItem> {
    public InviteRewardAdapter() {
        super(R.layout.item_svip_reward);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRewardItem item) {
        helper.setText(R.id.tv_name, "资源配置师推荐奖励");
        // The score passes through Util.roundDown with 2 before the plus sign is added.
        helper.setText(R.id.tv_score, "+" + Util.roundDown(item.getScore(), 2));
        helper.setText(R.id.tv_time, item.getTime());
    }
}
