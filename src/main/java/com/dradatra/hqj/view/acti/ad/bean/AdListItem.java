/*
 * Holds the summary of one ad shown as a row in the ad list: cover, title, type, recommendation,
 * author, online time and other ad fields, plus like and comment counts. Implementing Serializable
 * lets a whole item be passed in an Intent or Bundle. The fields are only read through getters;
 * nothing here assigns them.
 */
package com.dradatra.hqj.view.acti.ad.bean;

import java.io.Serializable;

public class AdListItem implements Serializable{

    private String adarticle;       //广告内容
    private Integer adclassify;     //广告分类ID
    private String adlogo;          //广告封面
    private String adtitle;         //广告标题
    /**
     * AdListRecyclerViewAdapter compares this with 0 directly, which unboxes it, so it must be
     * non-null by the time the item is bound.
     */
    private Integer adtype;         //广告类型（0视频 1图文）
    private String advideo;         //广告视频
    private String createBy;        //创建人
    private String createTime;      //创建时间
    private String id;              //ID
    /**
     * The list adapter adds the red label only for exactly 1; null and 0 leave the title plain.
     */
    private Integer isRecommand;    //是否推荐：0不推荐，1推荐
    private Integer isauto;         //推广页面
    private Integer myOperateType;  //我的点赞操作
    private Integer myShare;        //我的分享状态
    private String offlinetime;     //广告下线时间
    private String onlinetime;      //广告上线时间
    private String recommandValue;  //推荐权重
    private String shopid;          //商品ID
    private String shopurl;         //商品连接
    /**
     * Shown as the author line of a list row.
     */
    private String updateBy;        //最后更新人
    private String updateTime;      //最后更新时间
    private String joinshop;
    /**
     * Primitives, so they read as 0 when never set.
     */
    private int commentNum;
    private int zanNum;

    public int getCommentNum() {
        return commentNum;
    }

    public String getJoinshop() {
        return joinshop;
    }

    public int getZanNum() {
        return zanNum;
    }

    public String getAdarticle() {
        return adarticle;
    }

    public Integer getAdclassify() {
        return adclassify;
    }

    public String getAdlogo() {
        return adlogo;
    }

    public String getAdtitle() {
        return adtitle;
    }

    public Integer getAdtype() {
        return adtype;
    }

    public String getAdvideo() {
        return advideo;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public Integer getIsRecommand() {
        return isRecommand;
    }

    public Integer getIsauto() {
        return isauto;
    }

    public Integer getMyOperateType() {
        return myOperateType;
    }

    public Integer getMyShare() {
        return myShare;
    }

    public String getOfflinetime() {
        return offlinetime;
    }

    public String getOnlinetime() {
        return onlinetime;
    }

    public String getRecommandValue() {
        return recommandValue;
    }

    public String getShopid() {
        return shopid;
    }

    public String getShopurl() {
        return shopurl;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Leaves out joinshop, commentNum and zanNum, although the getters above expose them.
     */
    @Override
    public String toString() {
        return "AdListItem{" +
                "adarticle='" + adarticle + '\'' +
                ", adclassify=" + adclassify +
                ", adlogo='" + adlogo + '\'' +
                ", adtitle='" + adtitle + '\'' +
                ", adtype=" + adtype +
                ", advideo='" + advideo + '\'' +
                ", createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", id='" + id + '\'' +
                ", isRecommand=" + isRecommand +
                ", isauto=" + isauto +
                ", myOperateType=" + myOperateType +
                ", myShare=" + myShare +
                ", offlinetime='" + offlinetime + '\'' +
                ", onlinetime='" + onlinetime + '\'' +
                ", recommandValue='" + recommandValue + '\'' +
                ", shopid='" + shopid + '\'' +
                ", shopurl='" + shopurl + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
