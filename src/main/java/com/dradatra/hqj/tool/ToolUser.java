package com.dradatra.hqj.tool;

import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.model.UserState;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.view.fragment.page.user.been.MyInfo;
import com.dradatra.hqj.view.fragment.page.user.been.User;

/**
 * The logged-in user as cached after login: the state ("userState": member id and session hash)
 * and the member info ("MyInfo").
 */
public class ToolUser {

    private static UserState getState() {
        return GetUserData.get(MApplication.getContext()).getUser();
    }

    /** Member id, or null when logged out. */
    public static String getUserId() {
        UserState state = getState();
        return state == null ? null : state.memberid;
    }

    /** Session token sent as "hash". */
    public static String getHash() {
        UserState state = getState();
        return state == null ? null : state.hashCode;
    }

    public static MyInfo getMyInfo() {
        return GetUserData.get(MApplication.getContext()).getMyInfo();
    }

    public static User getUser() {
        MyInfo myInfo = getMyInfo();
        return myInfo == null ? null : myInfo.result;
    }

    public static String getRealName() {
        User user = getUser();
        return user == null ? null : user.realname;
    }
}
