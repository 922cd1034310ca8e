// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum (the SDK is not served).
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    Name, AVATAR, MOBILE, EXTEND
}
