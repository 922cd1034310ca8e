/*
 * Binds area cash records to list rows, each showing a yen sign before the value from
 * Util.roundDown(price, 4) and the record's creation time, with no plus or minus sign and no color
 * by direction.
 */
package com.dradatra.hqj.view.acti.cf99.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.util.recycleview.KBaseAdapter;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.cf99.bean.CF99CashBean;

public class CF99AreaCashAdapter extends KBaseAdapter<CF99CashBean> {

    public CF99AreaCashAdapter() {
        super(R.layout.cf99_item_area_cash);
    }
    @Override
    protected void convert(BaseViewHolder helper, CF99CashBean item) {
        helper.setText(R.id.tv_text, "￥"+ Util.roundDown(item.getPrice(),4));
        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
