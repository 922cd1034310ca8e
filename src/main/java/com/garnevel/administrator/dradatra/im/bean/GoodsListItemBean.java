/*
 * Holds one goods row. Only shopid has a setter, so the shop can be filled in after the row is
 * built while the other fields stay as loaded. The price shown to buyers is price minus
 * discountprice, as GoodsListAdapter computes it.
 */
package com.garnevel.administrator.dradatra.im.bean;

import java.io.Serializable;

/**
 * A goods item of the shop; discountprice is the amount taken off the price.
 */
public class GoodsListItemBean implements Serializable {
    private String id;
    private String shopid;
    private String goodsname;
    private double price;
    private double discountprice;
    private String mainpicture;

    public String getId() {
        return id;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscountprice() {
        return discountprice;
    }

    public String getMainpicture() {
        return mainpicture;
    }
}
