// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.msg.constant.MsgStatusEnum (the SDK is not served).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    draft, sending, success, fail, read, unread
}
