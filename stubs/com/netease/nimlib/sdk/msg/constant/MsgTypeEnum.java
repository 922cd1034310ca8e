// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.msg.constant.MsgTypeEnum (the SDK is not served).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, file, custom
}
