// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.msg.model.RecentContact (the SDK is not served):
// a session with its last message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    int getUnreadCount();

    String getContent();

    long getTime();
}
