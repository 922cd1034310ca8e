package com.dradatra.hqj.view.acti.aa.bean;

/**
 * One AA order the user still has to pay.
 */
public class AANoPayData {
    private String orderid;//交易编号
    private String trealname;//收款人姓名
    private String amount;//金额
    private String tradetime;//交易时间
    private String masterrealname;//代付人姓名

    public String getOrderid() {
        return orderid;
    }

    public String getTrealname() {
        return trealname;
    }

    public String getAmount() {
        return amount;
    }

    public String getTradetime() {
        return tradetime;
    }

    public String getMasterrealname() {
        return masterrealname;
    }
}
