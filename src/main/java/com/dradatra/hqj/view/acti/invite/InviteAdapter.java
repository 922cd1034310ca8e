/*
 * Renders invite records as item_invite rows, showing each InviteItem's nickname, mobile and
 * registration date.
 */
package com.dradatra.hqj.view.acti.invite;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.invite.bean.InviteItem;

public class InviteAdapter extends KBaseAdapter<InviteItem> {
    public InviteAdapter() {
        super(R.layout.item_invite);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteItem item) {
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_mobile, item.getMobile());
        helper.setText(R.id.tv_time, item.getRegisterTime());
        // Only the mobile text reports child clicks, and InviteListActivity uses that click to
        // call the listed number.
        helper.addOnClickListener(R.id.tv_mobile);
    }
}
