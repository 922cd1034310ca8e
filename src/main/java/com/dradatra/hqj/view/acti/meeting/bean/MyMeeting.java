/*
 * Gson-mapped entry of the user's own meeting orders. It exposes the order id, order status,
 * price, image address and formatted apply time for the order list.
 */
package com.dradatra.hqj.view.acti.meeting.bean;

import com.google.gson.annotations.SerializedName;
import com.dradatra.hqj.view.acti.business.utils.Util;

public class MyMeeting {
    @SerializedName("id")
    private String id;
    @SerializedName("conferenceid")
    private String meetingId;
    @SerializedName("name")
    private String name;
    /**
     * Named deadline but mapped from applytime. getDeadline formats this timestamp down to seconds
     * for display.
     */
    @SerializedName("applytime")
    private long deadline;
    @SerializedName("activeimg")
    private String imgUrl;
    @SerializedName("bannerurl")
    private String webUrl;
    @SerializedName("orderid")
    private String orderId;
    @SerializedName("orderstatus")
    private int status; //0 成功 1 待支付 2 失败
    @SerializedName("price")
    private double price;

    public int getStatus() {
        return status;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Returns the stored path behind a fixed image host prefix, the same form AllMeeting produces.
     */
    public String getImgUrl() {
        return "http://img.example/" + imgUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getDeadline() {
        return Util.transferLongToDate("yyyy.MM.dd HH:mm:ss", deadline);
    }
}
