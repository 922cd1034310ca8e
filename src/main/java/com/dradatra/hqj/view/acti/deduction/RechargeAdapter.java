/*
 * Renders one recharge record per row. Every row gets its first-charge tag and time. The state
 * then chooses which of three blocks shows: the paid details, an unpaid button or a failure label.
 * Only successful rows fill in the pay method, price and bean count.
 */
package com.dradatra.hqj.view.acti.deduction;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.utils.Util;

public class RechargeAdapter extends BaseQuickAdapter<RechargeItem, BaseViewHolder> {
    public RechargeAdapter() {
        super(R.layout.item_deduction_recharge);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeItem item) {
        // BaseViewHolder.setGone shows the view when the flag is true and sets it GONE otherwise,
        // so the first-charge tag appears only on first-charge items.
        helper.setGone(R.id.tv_first, item.isfirst());
        helper.setText(R.id.tv_time, item.getTime());
        switch (item.state) {
            case RechargeItem.STATE_UNPAID:
                helper.setGone(R.id.ll_success, false);
                helper.setGone(R.id.tv_unpaid, true);
                helper.setGone(R.id.tv_fail, false);
                // Registering tv_unpaid as a child click view sends its taps to the adapter's
                // item-child click listener, which whoever owns this adapter must set.
                helper.addOnClickListener(R.id.tv_unpaid);
                break;
            case RechargeItem.STATE_SUCCESS:
                helper.setGone(R.id.ll_success, true);
                helper.setGone(R.id.tv_unpaid, false);
                helper.setGone(R.id.tv_fail, false);
                // payway values 1, 2 and 3 each pick a named label; any other value gets the plain
                // one.
                switch (item.payway) {
                    case 1:
                        helper.setText(R.id.tv_payType, "物物券支付：");
                        break;
                    case 2:
                        helper.setText(R.id.tv_payType, "支付宝支付：");
                        break;
                    case 3:
                        helper.setText(R.id.tv_payType, "微信支付：");
                        break;
                    default:
                        helper.setText(R.id.tv_payType, "支付：");
                        break;
                }
                // First-charge prices show in 0xFFFF4949 and others in black. The colour is set in
                // both cases because rows are reused.
                helper.setTextColor(R.id.tv_price, item.isfirst() ? 0xFFFF4949 : Color.BLACK);
                helper.setText(R.id.tv_price, "¥" + Util.format(item.price));
                helper.setText(R.id.tv_amount, "+" + Util.format(item.getAmount()) + "个");
                break;
            case RechargeItem.STATE_FAIL:
                helper.setGone(R.id.ll_success, false);
                helper.setGone(R.id.tv_unpaid, false);
                helper.setGone(R.id.tv_fail, true);
                break;
        }
    }
}
