/*
 * Serializable Gson model of one goods line in an order, mapping the server keys to id, name,
 * price, count and main picture path.
 */
package com.dradatra.hqj.view.acti.business.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderGoodsItem implements Serializable{
    @SerializedName("goodsid")
    public String id;
    @SerializedName("goodsname")
    public String name;
    @SerializedName("goodsprice")
    public double price;
    @SerializedName("goodscount")
    public int count;
    @SerializedName("mainpicture")
    public String photoUrl;
}
