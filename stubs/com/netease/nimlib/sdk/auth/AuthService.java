// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.auth.AuthService (the SDK is not served and
// its service can't be had). A login with the account and token that the app's server handed out
// succeeds; one without them fails with 302 (wrong account or token).
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.standin.Future;
import com.netease.nimlib.standin.NimStore;

public class AuthService {

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return Future.failed(ResponseCode.RES_EUIDPASS);
        }
        NimStore.login(info.getAccount());
        return Future.success(info);
    }

    public void logout() {
        NimStore.logout();
    }
}
