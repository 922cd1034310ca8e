package com.dradatra.hqj.view.acti.aa.bean;

/**
 * Another payer of the same AA order. paytime is null while that payer has not paid.
 */
public class AAPartItem {
    private String frealname;//付款人姓名
    private String amount;//支付金额
    private String paytime;//支付时间

    public String getFrealname() {
        return frealname;
    }

    public String getAmount() {
        return amount;
    }

    public String getPaytime() {
        return paytime;
    }
}
