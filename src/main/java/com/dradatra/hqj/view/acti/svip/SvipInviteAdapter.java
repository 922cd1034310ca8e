/*
 * Binds each SvipInviteItem into an item_svip_invite row of the paged invite list, showing the
 * icon, nickname, mobile, merchant name and formatted registration time.
 */
package com.dradatra.hqj.view.acti.svip;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;

public class SvipInviteAdapter extends KBaseAdapter<SvipInviteItem> {

    public SvipInviteAdapter() {
        super(R.layout.item_svip_invite);
    }

    @Override
    protected void convert(BaseViewHolder helper, SvipInviteItem item) {
        // A null or empty icon URL sets the default portrait explicitly, so a recycled row does
        // not keep the previous row's picture.
        if (TextUtils.isEmpty(item.getIcon())){
            helper.setImageResource(R.id.iv_icon, R.drawable.default_portrait);
        }else {
            PicassoUtils.picUtil(item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
        }

        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_mobile, item.getMobile());
        helper.setText(R.id.tv_shop_name, item.getMerchantName());
        helper.setText(R.id.tv_time, item.getTime());

    }
}
