// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum (the SDK is not served).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
