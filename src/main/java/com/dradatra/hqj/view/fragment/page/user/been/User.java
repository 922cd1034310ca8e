package com.dradatra.hqj.view.fragment.page.user.been;

import android.text.TextUtils;

/**
 * The logged-in user, as the server sends it in the "result" of the member info reply.
 */
public class User {
    public String memberid;
    public String mobile;
    public String realname;
    public String identitynum;
    public String icon;
    public String face;
    public String fid;
    public String merchantName;
    public String recommendId;
    public String userType;
    public String bankCard;
    public int typeid;
    public int itype;
    public int tradePassSet;
    public int isFaceSet;
    public double allowFaceSet;
    public double flagN;
    public double flagI;
    public double ZH;
    public double activityScore;
    public double bonus;
    public double todayRollReward;
    public double recommend;
    public long employeeId;
    public long mid;
    /** Registration time in seconds. */
    public long addtime;
    /** An unpaid purchase is waiting for payment. */
    public boolean shouldPay;

    /** Real name and ID number both filled in. */
    public boolean isInfoComplete() {
        return !TextUtils.isEmpty(realname) && !TextUtils.isEmpty(identitynum);
    }
}
