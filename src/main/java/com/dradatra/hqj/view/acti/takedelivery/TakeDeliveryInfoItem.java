/*
 * Serializable record of one shop's voucher balance, listed by TakeDeliveryAdapter and passed
 * through Intent extras to the order list and detail screens.
 */
package com.dradatra.hqj.view.acti.takedelivery;

import android.text.TextUtils;

import java.io.Serializable;

public class TakeDeliveryInfoItem implements Serializable{
    /**
     * Remaining balance; TakeDeliveryAdapter shows the use button only when this is above 0.
     */
    private double price;
    private String shopname;
    private String shopid;
    private String shoplogo;
    private long time;
    private String phone;
    private String id;
    private long updateTime;
    public String getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public String getShopid() {
        return shopid;
    }

    public String getShopname() {
        return shopname;
    }

    /**
     * Returns the stored name prefixed with a fixed image host when non-empty; null or empty is
     * returned unchanged, which callers treat as no logo.
     */
    public String getShoplogo() {
        if (!TextUtils.isEmpty(shoplogo)){
            return "http://images.example/"+shoplogo;
        }
        return shoplogo;
    }

    public long getTime() {
        return time;
    }

    public String getPhone() {
        return phone;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public void setShoplogo(String shoplogo) {
        this.shoplogo = shoplogo;
    }

}
