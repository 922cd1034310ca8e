/*
 * Holds the full details of one ad: content, cover, title, type, video, recommendation flag and
 * weight, online and offline times, linked goods, the current user's like and share state, and
 * comment and like counts. The fields are only read through getters; nothing here assigns them
 * except the starting values of the two counters. It has the same fields as AdListItem, but isauto
 * is a String here and an Integer there, so values can't be copied between the two without
 * converting.
 */
package com.dradatra.hqj.view.acti.ad.bean;

public class AdInfoDataBean {

    private String adarticle;       // 广告内容【图文】
    private Integer adclassify;     // 广告分类ID【分类】
    private String adlogo;          // 广告封面【Logo】
    private String adtitle;         // 广告标题【标题】
    private Integer adtype;         // 广告类型（0视频 1图文）【类型】
    private String advideo;         // 广告视频【Video】
    private String createBy;        // 创建人
    private String createTime;      // 创建时间
    private String id;              // ID
    /**
     * Boxed, so it can be null as well as 0 or 1; callers that compare it with an int need a null
     * check first.
     */
    private Integer isRecommand;    // 是否推荐：0不推荐，1推荐【推荐】
    private String isauto;          // 推广页面【类型】
    private String joinshop;        // 加入收藏
    private Integer myOperateType;  // 我的点赞操作
    private Integer myShare;        // 我的分享状态
    private String offlinetime;     // 广告下线时间【下线时间】
    private String onlinetime;      // 广告上线时间【上线时间】
    /**
     * Kept as a String, so any numeric use has to parse it.
     */
    private String recommandValue;  // 推荐权重【数值】
    private String shopid;          // 商品ID
    private String shopurl;         // 商品连接
    private String updateBy;        // 最后更新人
    private String updateTime;      // 最后更新时间

    /**
     * Both counters are primitives that start at 0, so their getters never return null and a count
     * that was never set reads as zero.
     */
    private int commentNum = 0;     // 评论数量
    private int zanNum = 0;         // 点赞数量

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

    public int getCommentNum() {
        return commentNum;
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

    public String getIsauto() {
        return isauto;
    }

    public String getJoinshop() {
        return joinshop;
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

    public int getZanNum() {
        return zanNum;
    }

    /**
     * Includes every field, commentNum and zanNum among them, and quotes the string values.
     */
    @Override
    public String toString() {
        return "AdInfoDataBean{" +
                "adarticle='" + adarticle + '\'' +
                ", adclassify=" + adclassify +
                ", adlogo='" + adlogo + '\'' +
                ", adtitle='" + adtitle + '\'' +
                ", adtype=" + adtype +
                ", advideo='" + advideo + '\'' +
                ", commentNum=" + commentNum +
                ", createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", id='" + id + '\'' +
                ", isRecommand=" + isRecommand +
                ", isauto='" + isauto + '\'' +
                ", joinshop='" + joinshop + '\'' +
                ", myOperateType=" + myOperateType +
                ", myShare=" + myShare +
                ", offlinetime='" + offlinetime + '\'' +
                ", onlinetime='" + onlinetime + '\'' +
                ", recommandValue='" + recommandValue + '\'' +
                ", shopid='" + shopid + '\'' +
                ", shopurl='" + shopurl + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", zanNum=" + zanNum +
                '}';
    }
}
