/*
 * Request body for a like or share action on an ad. The caller supplies the ad id, the operation
 * type and the share value. The user id, mobile and name are copied from Global.getUser() when the
 * bean is built.
 */
package com.dradatra.hqj.view.acti.ad.bean;

import com.dradatra.hqj.Global;

public class AdZanAndShareBean {

    private String adid;
    private Integer operateType;
    private String userid;
    private String mobile;
    private Integer share;
    private String username;

    public AdZanAndShareBean(String adid, Integer operateType, Integer share) {
        this.adid = adid;
        this.operateType = operateType;
        this.share = share;

        // With no user these three fields stay null; the bean doesn't follow later changes to the
        // user.
        if (Global.getUser() != null){
            this.userid =  Global.getUser().memberid;
            this.mobile = Global.getUser().mobile;
            this.username = Global.getUser().realname;
        }
    }

    /**
     * The labels here use camel case (adId, userId, userName), unlike the field names, so log
     * output won't match the fields word for word.
     */
    @Override
    public String toString() {
        return "AdZanAndShareBean{" +
                "adId='" + adid + '\'' +
                ", operateType=" + operateType +
                ", userId='" + userid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", share=" + share +
                ", userName=" + username +
                '}';
    }
}
