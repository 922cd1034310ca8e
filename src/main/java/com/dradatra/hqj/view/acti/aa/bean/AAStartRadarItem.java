package com.dradatra.hqj.view.acti.aa.bean;

/**
 * One person the radar found for an AA order.
 */
public class AAStartRadarItem {
    private String frealname;//付款人姓名
    private String tradetime;//时间
    private String mobile;//手机号
    private String flag;//账户标识

    public String getFrealname() {
        return frealname;
    }

    public String getTradetime() {
        return tradetime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFlag() {
        return flag;
    }
}
