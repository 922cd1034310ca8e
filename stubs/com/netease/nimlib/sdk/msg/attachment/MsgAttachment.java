// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.msg.attachment.MsgAttachment (the SDK is not served).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
