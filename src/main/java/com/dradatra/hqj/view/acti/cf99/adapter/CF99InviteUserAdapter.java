package com.dradatra.hqj.view.acti.cf99.adapter;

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
        // The avatar loads only when it is non-null. An empty string still reaches the loader,
        // with a null context.
        if(item.getAvatar() != null) {
            PicassoUtils.picNoUtil(null, item.getAvatar(), (ImageView) helper.getView(R.id.iv_head));
        }
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // The active badge follows isActive.
        helper.setVisible(R.id.tv_active, item.isActive());
        // The header badge shows only for groupType above 0.
        helper.setVisible(R.id.tv_header, item.getGroupType() > 0);

    }
}
