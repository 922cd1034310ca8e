/*
 * Holds the goods card fields that travel in the data object of a type 1 message. Parse and pack
 * use the same six keys, so a packed card parses back to the same values.
 */
package com.garnevel.administrator.dradatra.im.session.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A goods card sent in chat.
 */
public class GoodsAttachment extends CustomAttachment {
    private String shopid;
    private String goodid;
    private String name;
    private double price;
    private double oldPrice;
    private String imgUrl;

    public GoodsAttachment() {
        super(CustomAttachParser.TYPE_GOODS);
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing key leaves a string null, and a missing or non-numeric price becomes 0, so
        // callers must allow for null names and a zero price.
        shopid = data.optString("shopid", null);
        goodid = data.optString("goodid", null);
        name = data.optString("name", null);
        price = data.optDouble("price", 0);
        oldPrice = data.optDouble("oldPrice", 0);
        imgUrl = data.optString("imgUrl", null);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            // org.json drops a key whose value is null, so unset strings are left out and read
            // back as null.
            data.put("shopid", shopid);
            data.put("goodid", goodid);
            data.put("name", name);
            // put with a double throws JSONException for NaN or infinity; the catch then returns
            // the object with only the keys put so far.
            data.put("price", price);
            data.put("oldPrice", oldPrice);
            data.put("imgUrl", imgUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getGoodid() {
        return goodid;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
