/*
 * Request body for posting a comment on an ad. The ad id and text come from the caller, and the
 * user id, mobile and name are copied from the user held by Global when the bean is constructed.
 */
package com.dradatra.hqj.view.acti.ad.bean;

import com.dradatra.hqj.Global;

public class AdCommentBean {

    private String adid;        //类型ID
    private String comment;     //评论内容
    private String mobile;      //手机号码
    private String userid;      //用户ID
    private String username;    //用户名

    public AdCommentBean(String adid, String comment) {
        this.adid = adid;
        this.comment = comment;

        // Without a user from Global.getUser(), userid, mobile and username stay null; later
        // changes to the user don't update a bean that already exists.
        if (Global.getUser() != null){
            this.userid = Global.getUser().memberid;
            this.mobile = Global.getUser().mobile;
            this.username = Global.getUser().realname;
        }
    }
}
