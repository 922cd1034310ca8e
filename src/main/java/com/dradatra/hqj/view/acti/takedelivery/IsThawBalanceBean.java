/*
 * Read-only holder for whether a shop still has an amount waiting to be thawed, plus that pending
 * amount and the shop's id, name and logo; it has no setters.
 */
package com.dradatra.hqj.view.acti.takedelivery;

public class IsThawBalanceBean {

    /**
     * 该商家是否有未解冻金额
     */
    private boolean isexist;
    private String shopid;
    private String name;
    /**
     * 待解冻金额
     */
    private double nothawprice;
    private String shoplogo;

    public double getNothawprice() {
        return nothawprice;
    }

    public boolean isIsexist() {
        return isexist;
    }

    public String getName() {
        return name;
    }

    public String getShoplogo() {
        return shoplogo;
    }

    public String getShopid() {
        return shopid;
    }
}
