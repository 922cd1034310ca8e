// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.uinfo.UserService (the SDK is not served and its
// service can't be had). It knows the users kept in NimStore: the logged-in account and those a run
// put there. Fetching an unknown user answers 404.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.standin.Future;
import com.netease.nimlib.standin.NimStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserService {

    public NimUserInfo getUserInfo(String account) {
        return NimStore.getUser(account);
    }

    public List<NimUserInfo> getUserInfoList(List<String> accounts) {
        List<NimUserInfo> list = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo info = NimStore.getUser(account);
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> list = getUserInfoList(accounts);
        return list.isEmpty() && !accounts.isEmpty() ? Future.<List<NimUserInfo>>failed(ResponseCode.RES_ENONEXIST)
                : Future.success(list);
    }

    /** Updates the logged-in account's own fields. */
    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        NimStore.updateOwnUser(fields);
        return Future.success(null);
    }
}
