/*
 * Payment-side bundle of pay options, an optional pickup voucher and a DeductionInfo.
 */
package com.dradatra.hqj.view.acti.takedelivery;

import com.dradatra.hqj.view.acti.deduction.DeductionInfo;
import com.dradatra.hqj.view.acti.pay.bean.PayItem;

import java.util.List;

public class TakeDeliveryDeductionInfo {
    private List<PayItem> paylist;
    //提貨券
    private TakeDeliveryInfoItem thqMap;
    private DeductionInfo wuwuMap;

    /**
     * Voucher value available for deduction; with no voucher attached (thqMap null) it returns 0.
     */
    public double getTakeDeliveryValue() {
        return thqMap == null ? 0 : thqMap.getPrice();
    }

    public DeductionInfo getDeductionInfo() {
        return wuwuMap;
    }

    public List<PayItem> getPaylist() {
        return paylist;
    }
}
