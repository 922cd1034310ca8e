/*
 * Home-page image advert that Gson fills from the JSON keys named in the annotations. onClick maps
 * the target code to a screen: 2 opens href in a web page, 3 opens goods detail, and 4 opens a
 * shop page. Codes 5 to 7 need a logged-in user; without one, the login screen opens instead.
 * Other codes do nothing.
 */
package com.dradatra.hqj.view.fragment.page.main.bean;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetailActivity;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.acti.meeting.MeetingWebInfoActivity;

public class ImageAd {

    @SerializedName("href")
    private String href;
    @SerializedName("src")
    private String imgUrl;
    @SerializedName("title")
    public String title;
    @SerializedName("target")
    private int target;
    //营销会议id
    @SerializedName("cid")
    public String cid;
    //商家id
    @SerializedName("shopid")
    private String shopid;
    //商品id
    @SerializedName("goodsid")
    private String goodsid;

    //根据target打开对应页面，5、6、7需要登录
    public void onClick(Activity context) {
        switch (target) {
            case 2:
                if (!TextUtils.isEmpty(href))
                    JSWebActivity.show(context,title, href);
                break;

            case 3:
                if (!TextUtils.isEmpty(goodsid)) {
                    GoodsDetailActivity.show(context,goodsid);
                }
                break;
            case 4:
                if (!TextUtils.isEmpty(shopid)) {
                MainBusinessActivity.showMainBusinessNoRole(context,shopid);
                }
                break;
            case 5:
                // Login is judged only by ToolUser.getUserId() being non-null. Both cid and href
                // must be non-empty before the meeting page opens.
                if(ToolUser.getUserId()!=null){
                    if (!TextUtils.isEmpty(cid)&&!TextUtils.isEmpty(href)) {
                        MeetingWebInfoActivity.show(context, cid,href,title);
                    }

                }else {
                    LoginActivity.show(context);
                    return;
                }

                break;
            case 6:
                if(ToolUser.getUserId()!=null){
                    if (!TextUtils.isEmpty(href)) {
                        //链接后拼接用户信息
                        JSWebActivity.show(context, title, href + "?uid="+ Global.getUser().memberid + "&nickname=" + Global.getUser().realname +"&grade="+Global.getUser().typeid+
                                "&hash=" + ToolUser.getHash());
                    }

                }else {
                    LoginActivity.show(context);
                    return;
                }

                break;
            case 7:
                if(ToolUser.getUserId()!=null) {
                    if (!TextUtils.isEmpty(href)) {
                        // Unlike case 6, the user id and hash are joined with & rather than ?, so
                        // page?x=1 becomes page?x=1&memberid=…&hash=….
                        JSWebActivity.show(context, title, href + "&memberid=" + ToolUser.getUserId() + "&hash=" + ToolUser.getHash());
                    }
                }else {
                    LoginActivity.show(context);
                }
                break;


        }
    }

    public String getImgUrl() {
        // The raw src value is passed through HttpUtil.getPhotoUrl on every call instead of being
        // stored already converted.
        return HttpUtil.getPhotoUrl(imgUrl);
    }

}
