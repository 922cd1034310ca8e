/*
 * Carries one coupon's fields for the lists and the details screen; it is Serializable so it can
 * travel as an intent extra. curstate drives the adapter's action text and, through getItemType,
 * which of three row layouts is used. Apart from getInstance and setCurstateUnused, the class
 * exposes only getters.
 */
package com.dradatra.hqj.coupon;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CouponItem implements MultiItemEntity,Serializable {
    /**
     * Values of curstate; TYPE_WITHOUT and TYPE_USED are both 2, so code cannot tell them apart.
     */
    public static final int TYPE_UNCLAIMED = 0;
    public static final int TYPE_UNUSED = 1;
    public static final int TYPE_USED = 2;
    public static final int TYPE_WITHOUT = 2;
    public static final int TYPE_EXPIRED = 3;
    public static final int TYPE_ALERT_PRESENTED = 4;

    /**
     * Row types for the multi-item adapter, separate from curstate though 0 and 1 line up.
     */
    public static final int ITEM_TYPE_UNCLAIMED = 0;
    public static final int ITEM_TYPE_UNUSED = 1;
    public static final int ITEM_TYPE_DISABLE = 2;

    private long id;
    private String typeId;
    private String couponName;
    private String price;
    private String preferenceType;
    private String text;
    private String qualification;
    private int curstate; //当前用户优惠券使用标识
    private String duration;
    private int minPrice;
    private String typeName;
    private String source;
    private String couponNum;
    private double rate;
    private int area;
    private String merchantId;
    private String icon;
    private String limit;
    private String receiveText;

    private int couponType;
    /**
     * Only id and couponType are set; every other field keeps its default, so curstate is 0
     * (unclaimed) and strings are null.
     */
    public static CouponItem getInstance(long itemId,int type){
        CouponItem item=new CouponItem();
        item.id=itemId;
        item.couponType=type;
        return item;
    }

    public int getCouponType(){
        return couponType;
    }

    @Override
    public int getItemType() {
        // Maps curstate 0 to 0 and 1 to 1; any other state, including used, expired, presented or
        // unknown, becomes ITEM_TYPE_DISABLE.
        if (curstate == TYPE_UNCLAIMED) {
            return ITEM_TYPE_UNCLAIMED;
        }
        if (curstate == TYPE_UNUSED) {
            return ITEM_TYPE_UNUSED;
        }
        return ITEM_TYPE_DISABLE;
    }

    public long getId() {
        return id;
    }

    public String getCouponName() {
        // Name and type name fall back to "" for null or empty; the other string getters return
        // the raw value, which may be null.
        if (!TextUtils.isEmpty(couponName))
            return couponName;
        return "";
    }

    public String getTypeName() {
        if (!TextUtils.isEmpty(typeName))
            return typeName;
        return "";
    }

    public String getDuration() {
        return duration;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getText() {
        return text;
    }

    public String getQualification() {
        return qualification;
    }

    public int getCurstate() {
        return curstate;
    }

    public String getPreferenceType() {
        return preferenceType;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public int getArea() {
        return area;
    }

    public String getLimit() {
        return limit;
    }

    public String getSource() {
        return source;
    }

    public double getRate() {
        return rate;
    }

    public String getIcon() {
        return icon;
    }
    /**
     * Moves the coupon to unused, which also changes its row type to ITEM_TYPE_UNUSED.
     */
    public void setCurstateUnused(){
        curstate=TYPE_UNUSED;
    }

    public String getReceiveText() {
        return receiveText;
    }
}
