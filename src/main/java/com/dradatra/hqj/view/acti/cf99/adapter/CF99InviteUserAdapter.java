package com.dradatra.hqj.view.acti.cf99.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.cf99.bean.CF99InviteUserItem;

/**
 * Invited users with avatar, name, join time and status badges.
 */
public class CF99InviteUserAdapter extends KBaseAdapter<CF99InviteUserItem> {

    public CF99InviteUserAdapter() {
        super(R.layout.cf99_item_invite);
    }

    @Override
    protected void convert(BaseViewHolder helper, CF99InviteUserItem item) {
        // A missing avatar loads null, which cancels the recycled row's pending request and shows
        // the default icon instead of the previous user's avatar.
        PicassoUtils.picNoUtil(null, TextUtils.isEmpty(item.getAvatar()) ? null : item.getAvatar(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // The active badge follows isActive.
        helper.setVisible(R.id.tv_active, item.isActive());
        // The header badge shows only for groupType above 0.
        helper.setVisible(R.id.tv_header, item.getGroupType() > 0);

    }
}
