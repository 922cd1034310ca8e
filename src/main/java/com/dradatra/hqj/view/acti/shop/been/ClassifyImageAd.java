/*
 * Holds one category ad banner. getImgUrl passes its picture path through HttpUtil.getPhotoUrl,
 * and onClick opens a destination chosen by its link type.
 */
package com.dradatra.hqj.view.acti.shop.been;

import android.app.Activity;
import android.text.TextUtils;

import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;

public class ClassifyImageAd {

    private String picurl;
    public String title;
    private String hrefurl;
    private int target;//链接类型

    public void onClick(Activity activity){
        // Type 2 opens hrefurl as a titled web page and type 4 opens a business page for it. Type
        // 1 and any other value do nothing, and so does an empty hrefurl.
        switch (target) {
            case 1:
                break;
            case 2:{
                if (!TextUtils.isEmpty(hrefurl)){
                    JSWebActivity.show(activity,title,hrefurl);
                }
                break;
            }
            case 4:
                if (!TextUtils.isEmpty(hrefurl)){
                    MainBusinessActivity.showMainBusinessNoRole(activity,hrefurl);
                }
                break;
        }
    }
    public String getImgUrl(){
        return HttpUtil.getPhotoUrl(picurl);
    }
}
