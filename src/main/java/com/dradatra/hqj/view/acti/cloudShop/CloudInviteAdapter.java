/*
 * Binds each invite entry to one row of the partner-invite layout: nickname, mobile number,
 * qualification and formatted registration time.
 */
package com.dradatra.hqj.view.acti.cloudShop;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;

public class CloudInviteAdapter extends KBaseAdapter<CloudInviteItem> {
    public CloudInviteAdapter() {
        super(R.layout.cloud_item_partner_invite);
    }

    @Override
    protected void convert(BaseViewHolder holder, CloudInviteItem item) {
        holder.setText(R.id.tv_name, item.getNickname());
        holder.setText(R.id.tv_mobile, item.getMobile());
        // The qualification is shown in parentheses, so "A" is displayed as "(A)".
        holder.setText(R.id.tv_seniority, "(" + item.getQualication() + ")");
        holder.setText(R.id.tv_time, item.getTime());
    }
}
