/*
 * One JD product from the goods-list API; clickURL can be empty and is filled in by a later link
 * lookup.
 */
package com.dradatra.hqj.mall.jd;

public class JDGoodsItem {
    public String shopName;
    public String skuName;
    public double discount;
    public double couponPrice;
    public double price;
    public double lowestPrice;
    public int inOrderCount30DaysSku;
    public String imgUrl;
    public String materialUrl;
    public String skuId;
    public String clickURL;
    public String couponUrl;
}
