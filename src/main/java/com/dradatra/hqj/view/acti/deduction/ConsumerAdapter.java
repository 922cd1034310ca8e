/*
 * Fills each item_deduction_consumer row from a ConsumerItem with the order id, shop name,
 * formatted time and deducted amount.
 */
package com.dradatra.hqj.view.acti.deduction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.utils.Util;

public class ConsumerAdapter extends BaseQuickAdapter<ConsumerItem, BaseViewHolder> {

    public ConsumerAdapter() {
        super(R.layout.item_deduction_consumer);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumerItem item) {
        helper.setText(R.id.tv_orderid, item.getId());
        helper.setText(R.id.tv_shopname, item.getShopname());
        helper.setText(R.id.tv_time, item.getTime());
        // The amount is shown negative: a minus sign, then Util.format of the deducted value, then
        // the unit suffix.
        helper.setText(R.id.tv_amount, "-"+ Util.format(item.getBeendeducted()) + "个");
    }
}
