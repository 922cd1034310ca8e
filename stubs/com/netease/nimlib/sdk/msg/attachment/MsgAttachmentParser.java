// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser (the SDK is not served).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
