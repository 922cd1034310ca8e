/*
 * Goods line with a numeric price and count. SerializedName fixes the JSON keys goodsid, price and
 * count, so renaming the Java fields does not change the payload.
 */
package com.dradatra.hqj.view.acti.business.order;

import com.google.gson.annotations.SerializedName;

/**
 * 提交订单的商品行，以Gson写入表单字段goodslist（键名与服务端返回的商品状态GoodStateItem一致）
 */
public class OrderSubmitGoodsItem {
    @SerializedName("goodsid")
    public String goodsId;
    @SerializedName("price")
    public double price;
    @SerializedName("count")
    public int count;

    public OrderSubmitGoodsItem(String goodsId, double price, int count) {
        this.goodsId = goodsId;
        this.price = price;
        this.count = count;
    }
}
