/*
 * Holds one cash record: amount, type, state, the two parties' ids and mobiles, area and times.
 * getRemark derives a freeze note from type, state and updateTime when no remark was stored, and
 * caches it in the remark field.
 */
package com.dradatra.hqj.view.acti.cf99.bean;

import android.text.TextUtils;

public class CF99CashBean {
    private String areaName;
    private String createTime;
    private double price;
    private int type;
    private String fromMobile;
    private String toMobile;
    private String toUserid;
    private String updateTime;
    private String fromNickname;
    private String state;
    private String userid;
    private String remark;

    public String getFromNickname() {
        return fromNickname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public String getToUserid() {
        return toUserid;
    }

    public String getToMobile() {
        return toMobile;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getFromMobile() {
        return fromMobile;
    }

    public String getRemark() {
        // A stored remark is returned as is. A remark computed below is written back to the field,
        // so later calls return it without recomputing.
        if (remark != null)
            return remark;
        // For type 1, an empty updateTime shows "(冻结)". Otherwise the unfreeze note uses the text
        // before the first space, so "day time" yields "(解冻时间:day)".
        if (type == 1)
            remark = TextUtils.isEmpty(getUpdateTime()) ? "(冻结)" : "(解冻时间:" + getUpdateTime().split(" ")[0] + ")";
        // For type 2, state decides: "1" shows the unfreeze note from updateTime and any other
        // state shows "(冻结)". For any other type, remark stays null and null is returned.
        if (type == 2)
            remark = "1".equals(state) ? "(解冻时间:" + getUpdateTime().split(" ")[0] + ")" : "(冻结)";
        return remark;
    }
}
