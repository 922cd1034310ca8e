package com.dradatra.hqj.view.acti.aa.bean;

/**
 * One payer of an AA order, as the order-detail list shows it. flag 1 means paid.
 */
public class AADeliverShowItem {
    private String frealname;//付款人姓名
    private int flag;//1：已付款
    private String paytime;//支付时间
    private String amount;//支付金额

    public String getFrealname() {
        return frealname;
    }

    public int getFlag() {
        return flag;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getAmount() {
        return amount;
    }
}
