/*
 * Holds one goods entry's status change: the goods id, a state code, a text hint for display, and
 * its earlier, changed and latest prices.
 */
package com.dradatra.hqj.view.acti.business.shopcart;

public class GoodStateItem {

    /**
     * 商品id
     */
    public String goodsid;

    /**
     * 1：下架
     * 2：删除
     * 3：商品信息被更新
     */
    public int state;

    /**
     * 后台对商品的文字描述
     */
    public String hint;

    /**
     * 变化后的价格
     */
    public double changeprice;

    /**
     * 变化前的价格
     */
    public double oldprice;

    /**
     * 后台最新价格
     */
    public double price;
}
