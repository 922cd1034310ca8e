/*
 * Read-only holder: no setter or constructor sets these fields, and each getter returns its field
 * as it was filled from the server's reply.
 */
package com.dradatra.hqj.view.acti.pay.wxapi;

/**
 * WeChat prepay data from the server (order/getWXPreId.action and merchantStaffWechatPay),
 * handed to WXPayUtil.pay.
 */
public class Wxmsg {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
