/*
 * Read-only record of one recommended shop: identity, picture and link, sales, role code, rating
 * and distance.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean;

/**
 * 推荐商家，shop/shoprecommendlist.action
 */
public class Recommend {
    private String id;
    private String name;
    private String picture;
    private String shop_murl;
    private int salenum;
    /**
     * Can be passed to ShopInfo.getRoleTypeIconResource to pick an icon.
     */
    private int roleid;
    /**
     * A float here, while the other beans keep their scores as doubles.
     */
    private float mark;
    private double distance;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getShop_murl() {
        return shop_murl;
    }

    public int getSalenum() {
        return salenum;
    }

    public int getRoleid() {
        return roleid;
    }

    public float getMark() {
        return mark;
    }

    public double getDistance() {
        return distance;
    }
}
