/*
 * Binds withdrawal requests to rows showing the amount, the bank name with the card number in
 * brackets, and the creation time.
 */
package com.dradatra.hqj.view.acti.cf99.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.cf99.bean.CF99WithdrawalItem;

import java.text.DecimalFormat;

public class CF99WithdrawalAdapter extends KBaseAdapter<CF99WithdrawalItem> {

    /**
     * Drops trailing zeros and keeps at most two decimals, so 100 shows as 100 and 3.10 as 3.1.
     */
    private DecimalFormat df = new DecimalFormat("0.##");

    public CF99WithdrawalAdapter() {
        super(R.layout.cf99_item_withdrawal);
    }

    @Override
    protected void convert(BaseViewHolder helper, CF99WithdrawalItem item) {

        helper.setText(R.id.tv_price, "￥"+df.format(item.getPrice()));
        helper.setText(R.id.tv_name, item.getBankname()+"("+item.getBankcard()+")");
        helper.setText(R.id.tv_time, item.getCreateTime());

    }
}
