/*
 * Serializable record of one voucher entry used by both modes of TakeDeliveryOrderAdapter: gift
 * fields (code, periods, expiry, state) for received vouchers, and orderid, time and price for
 * usage rows; it is also passed to TakeDeliveryDetailActivity.
 */
package com.dradatra.hqj.view.acti.takedelivery;

import java.io.Serializable;

public class TakeDeliveryOrderItem implements Serializable {

    /**
     * Kept as text: shown as-is in the thaw time label and passed to TimeUtils.isCurrentBestBig.
     */
    private String expiretime;
    private String giftnum;
    private String name;
    private String shopid;
    private String id;
    private String giftrecordid;
    private String couponid;
    private String thjcode;
    private String userid;
    private long createtime;
    /**
     * 0 is displayed as thawed; any other value shows the thaw-now label.
     */
    private int state;
    /**
     * 提货卷面值
     */
    private String giftprice;
    private String orderid;
    private String giftperiod;
    private double price;
    private long time;

    public String getExpiretime() {
        return expiretime;
    }

    public String getGiftnum() {
        return giftnum;
    }

    public String getGiftprice() {
        return giftprice;
    }

    public String getName() {
        return name;
    }

    public String getShopid() {
        return shopid;
    }

    public String getId() {
        return id;
    }

    public String getGiftrecordid() {
        return giftrecordid;
    }

    public String getCouponid() {
        return couponid;
    }

    public String getThjcode() {
        return thjcode;
    }

    public String getUserid() {
        return userid;
    }

    public String getGiftperiod() {
        return giftperiod;
    }

    public int getState() {
        return state;
    }

    public String getOrderid() {
        return orderid;
    }

    public double getPrice() {
        return price;
    }

    public long getTime() {
        return time;
    }

    public long getCreatetime() {
        return createtime;
    }
}
