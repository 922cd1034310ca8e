/*
 * Holds the order card fields that travel in the data object of a type 2 message. All fields are
 * strings, and the parse and pack sides use the same keys.
 */
package com.garnevel.administrator.dradatra.im.session.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An order card sent in chat.
 */
public class OrderAttachment extends CustomAttachment {
    private String id;
    private String name;
    private String price;
    private String imgUrl;
    private String state;

    public OrderAttachment() {
        super(CustomAttachParser.TYPE_ORDER);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Missing keys give null, and null fields are left out when packing, so an empty order
        // packs to an empty data object.
        id = data.optString("id", null);
        name = data.optString("name", null);
        // Unlike the goods card, price is a string: a number in the JSON is read as its text, so
        // 12.5 becomes "12.5", and it is written back as a JSON string.
        price = data.optString("price", null);
        imgUrl = data.optString("imgUrl", null);
        state = data.optString("state", null);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("id", id);
            data.put("name", name);
            data.put("price", price);
            data.put("imgUrl", imgUrl);
            data.put("state", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
