// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.msg.constant.SessionTypeEnum (the SDK is not served).
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None, P2P, Team
}
