/*
 * Gson-mapped entry for a recommended shop or goods. The picture value is stored raw; getImgUrl
 * returns it passed through HttpUtil.getPhotoUrl, and getDistance appends km to
 * Util.format(distance). The type field has no @SerializedName annotation.
 */
package com.dradatra.hqj.view.acti.business.recommend;

import com.google.gson.annotations.SerializedName;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;

public class RecommendItem {

    @SerializedName("id")
    public String id;
    @SerializedName("picture")
    private String imgUrl;
    @SerializedName("name")
    public String name;
    @SerializedName("mark")
    public double score;
    @SerializedName("roleid")
    public int role;
    @SerializedName("salenum")
    public int saleCount;
    @SerializedName("distance")
    public double distance;
    @SerializedName("address")
    public String address;
    public int type;//0：商铺 1：商品

    public String getImgUrl() {
        return HttpUtil.getPhotoUrl(imgUrl);
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDistance() {
        return Util.format(distance) + "km";
    }
}
