/*
 * Binds each GiftBouns into an item_gift_bouns row. BaseQuickAdapter inflates the layout and calls
 * convert for each item with its holder, filling the name, time and score text.
 */
package com.dradatra.hqj.view.acti.bouns.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.bouns.been.GiftBouns;

public class GiftBounsAdapter extends BaseQuickAdapter<GiftBouns, BaseViewHolder> {

    public GiftBounsAdapter() {
        super(R.layout.item_gift_bouns);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBouns item) {
        helper.setText(R.id.name, item.getName()).setText(R.id.time, item.getTime())
                .setText(R.id.score, item.getScore());
    }

}
