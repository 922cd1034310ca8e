/*
 * Holds one goods item's detail as Gson fills it from the JSON keys in @SerializedName, and turns
 * the raw values into display text. Integer flags become fixed Chinese labels, and the four
 * ratings go together to Util for a combined score. Image paths pass through HttpUtil.getPhotoUrl
 * on each read, while the stored list keeps the raw values. toString writes the object back out as
 * JSON with the same keys.
 */
package com.dradatra.hqj.view.acti.business.goodsdetail;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;

import java.util.ArrayList;

//商品详情
public class GoodsDetail {
    //商品ID
    @SerializedName("goodsid")
    public String id;
    //商铺ID
    @SerializedName("shopid")
    public String shopID;
    //商品评分
    @SerializedName("goodsstar1")
    private double score1;
    @SerializedName("goodsstar2")
    private double score2;
    @SerializedName("goodsstar3")
    private double score3;
    @SerializedName("goodsstar4")
    private double score4;
    /**
     * The getters for these flags only test them against 0, so any nonzero value reads as present;
     * only the bathroom flag also tells 1 from 2.
     */
    @SerializedName("isbreakfast")
    private int hasBreakfast;
    @SerializedName("isbathroom")
    private int hasBathroom;
    @SerializedName("iswindow")
    private int hasWidnows;
    @SerializedName("isnet")
    private int hasNet;
    @SerializedName("bedtype")
    private String bedType;
    @SerializedName("floor")
    private String floor;
    @SerializedName("cancel")
    private String cancelRule;

    @SerializedName("cfshop")
    private String cfshop;
    @SerializedName("checkin")
    private String checkRule;
    @SerializedName("bookings")
    private String bookTip;
    @SerializedName("proportion")
    private float roomArea;
    @SerializedName("goodeEnshrine")
    private int collect;
    @SerializedName("classify")
    public int shopClassify;
    @SerializedName("role")
    public int shopRole;
    @SerializedName("salenum")
    public int saleCount;
    @SerializedName("shoplogo")
    private String shoplogo;
    @SerializedName("picList")
    private ArrayList<String> imgUrls;
    @SerializedName("descimgs")
    private String descimages;

    public String getDescimages() {
        return descimages;
    }

    public void setDescimages(String descimages) {
        this.descimages = descimages;
    }

    @SerializedName("NAME")
    public String name;

    @SerializedName("introduce")
    public String introduce;
    @SerializedName("shopname")
    public String shopName;

    @SerializedName("latitude")
    public String lat;

    @SerializedName("longitude")
    public String lon;
    @SerializedName("address")
    public String address;
    @SerializedName("phone")
    public String phone;
    @SerializedName("enjoy")
    public String enjoy;

    @SerializedName("monthlysales")
    public int monthlysales;
    @SerializedName("isheadgoods")
    private int isheadgoods;
    @SerializedName("memberid")
    public String  memberid;

    @SerializedName("price")
    public double price;
    @SerializedName("oldprice")
    public double oldprice;

    /**
     * True only for exactly 1; any other value is false.
     */
    public boolean isheadgoods() {
        return isheadgoods==1;
    }


    /**
     * Returns an empty string rather than null when there are no images; otherwise only the first
     * path is converted.
     */
    public String getMainPhotoUrl(){
        if(imgUrls==null||imgUrls.size()==0){
            return "";
        }else{
            return HttpUtil.getPhotoUrl(imgUrls.get(0));
        }
    }
    public String getShopLogo(){
        return HttpUtil.getPhotoUrl(shoplogo);
    }
    /**
     * A null or empty list is returned as it is, so callers must still handle null. Otherwise a
     * new list holds each path converted in order: two paths give a new two-element list, and
     * imgUrls keeps the raw values.
     */
    public ArrayList<String> getImgUrls() {
        if(imgUrls==null||imgUrls.size()==0){
            return imgUrls;
        }else{
            ArrayList<String> strings=new ArrayList<>();
            for(int i=0;i<imgUrls.size();i++){
                strings.add(HttpUtil.getPhotoUrl(imgUrls.get(i)));
            }
            return strings;
        }

    }

    public float getScore(){
       return Util.getScroe(score1,score2,score3,score4);
    }
    public float getFormatScore(){

        return Util.getFormatScroe(score1,score2,score3,score4);
    }

    /**
     * Tests for nonzero rather than for 1, so a server value of 2 also counts as collected;
     * setCollect writes only 1 or 0.
     */
    public boolean hasCollect(){
        return collect!=0;
    }

    public void setCollect(boolean isCollect){
        if(isCollect){
            collect=1;
        }else {
            collect=0;
        }
    }

    /**
     * 0 gives 不含早 (no breakfast); any other value gives 含早 (breakfast included).
     */
    public String getHasBreakfast() {
        return hasBreakfast==0?   "不含早":"含早";

    }

    /**
     * The suffix is appended to whatever Util.format returns, so the result is never null.
     */
    public String getRoomArea() {
        return  Util.format(roomArea)+"m²";
    }

    public String getHasWidnows() {
        return   hasWidnows==0?   "无":"有";
    }

    public String getHasNet() {
        return hasNet==0?   "无":"WIFI/宽带";
    }

    /**
     * 0 means none, 1 private and 2 shared; any other code falls back to the generic 有 (has one).
     */
    public String getHasBathroom() {

        switch (hasBathroom){
            case 0:
                return  "无";
            case 1:
                return  "独立";
            case 2:
                return  "公共";
            default:
                return "有";

        }

    }

    public String getBedType() {
        return bedType;
    }
    public String getFloor() {
        return floor;
    }
    public String getCancelRule() {
        return cancelRule;
    }

    public String getCheckRule() {
        return checkRule;
    }

    /**
     * TextUtils.isEmpty is true for null and for zero length, so null becomes an empty string and
     * other text passes through unchanged.
     */
    public String getBookTip() {
        if(TextUtils.isEmpty(bookTip)){
            return "";
        }
        return bookTip;
    }

    public String getCfshop() {
        return cfshop;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
