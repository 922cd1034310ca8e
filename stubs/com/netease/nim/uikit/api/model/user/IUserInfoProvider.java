// Stand-in for NetEase NIM UIKit com.netease.nim.uikit.api.model.user.IUserInfoProvider (UIKit is not served).
package com.netease.nim.uikit.api.model.user;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface IUserInfoProvider<T extends UserInfo> {
    /** The user as known now, or null. */
    T getUserInfo(String account);

    void getUserInfoAsync(String account, SimpleCallback<T> callback);
}
