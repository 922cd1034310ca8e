/*
 * Server reply for an Alipay order, of which the pay screen reads only orderStr.
 */
package com.dradatra.hqj.view.acti.svip;

public class SvipPayBean {

    private String outTradeNo;
    private String orderStr;

    public String getOrderStr() {
        return orderStr;
    }
}
