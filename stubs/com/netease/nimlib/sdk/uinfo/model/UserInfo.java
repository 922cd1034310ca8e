// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.uinfo.model.UserInfo (the SDK is not served).
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface UserInfo extends Serializable {
    String getName();

    String getAvatar();
}
