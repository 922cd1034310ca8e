/*
 * Holds the fields of one ad-viewing record and turns them into JSON through Gson in toString.
 * Both constructors copy the member id, mobile and real name from Global.getUser() only when a
 * user is present, so a record built with no user leaves those three fields null. adFrom starts at
 * the third-party value unless the three-argument constructor overrides it.
 */
package com.dradatra.hqj.view.acti.ad.body;

import com.google.gson.Gson;
import com.dradatra.hqj.Global;

/**
 * 发送广告记录的参数解析类
 */
public class AdRecordBody {

    //广告来源
    //0-库内(自己自有广告)
    //1-库外(三方广告)
    public static final String AD_FROM_OUR = "0";
    public static final String AD_FROM_THIRD = "1";

    //广告类型
    //1-开屏
    //2-激励视频
    //3-模板
    public static final int AD_TYPE_SPLASH = 1;
    public static final int AD_TYPE_REWARD_VIDEO = 2;
    public static final int AD_TYPE_NATIVE_EXPRESS = 3;

    private String adFrom = AD_FROM_THIRD;//库外
    private String startTime;//(用户浏览广告的开始时间)
    private String adId;//(HQJ系统广告ID)
    private String adTitle;//(广告标题)
    private int adType;//(广告类型，1-开屏 2-激励视频 3-模板)
    private String userId;
    private String mobile;
    private String userName;
    private int browseTime;//(浏览时长)



    public AdRecordBody(String adId, int adType) {
        this.adId = adId;
        this.adType = adType;
        if (Global.getUser() != null) {
            this.userId = Global.getUser().memberid;
            this.mobile = Global.getUser().mobile;
            this.userName = Global.getUser().realname;
        }
    }

    public AdRecordBody(String adFrom, String adId, int adType) {
        this.adFrom = adFrom;
        this.adId = adId;
        this.adType = adType;
        if (Global.getUser() != null) {
            this.userId = Global.getUser().memberid;
            this.mobile = Global.getUser().mobile;
            this.userName = Global.getUser().realname;
        }
    }

    @Override
    public String toString() {
        // Gson writes every non-static field under its own name, so the static constants stay out
        // of the JSON and renaming a field changes its key.
        return new Gson().toJson(this);
    }
}
