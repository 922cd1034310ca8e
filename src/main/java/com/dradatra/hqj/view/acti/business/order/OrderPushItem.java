/*
 * Holds name, count and price as strings, exactly as passed, so any number formatting is up to the
 * caller.
 */
package com.dradatra.hqj.view.acti.business.order;

/**
 * 推送给商家的订单商品行（名称、数量、金额），以Gson写入goodList
 */
public class OrderPushItem {
    public String name;
    public String count;
    public String price;

    public OrderPushItem(String name, String count, String price) {
        this.name = name;
        this.count = count;
        this.price = price;
    }
}
