// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.msg.MessageBuilder (the SDK is not served).
// Builds outgoing messages from the logged-in account; MsgService keeps them in memory.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.MessageImpl;
import com.netease.nimlib.standin.NimStore;

import java.io.File;

/**
 * Every message gets the account logged in through NimStore at build time as its sender, null when
 * none is logged in, and the Out direction.
 */
public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return create(sessionId, sessionType, MsgTypeEnum.text, text, null);
    }

    public static IMMessage createFileMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        FileAttachment attachment = new FileAttachment();
        attachment.setPath(file.getPath());
        // The size is read from the file when the message is built; File.length gives 0 for a
        // missing file.
        attachment.setSize(file.length());
        attachment.setDisplayName(displayName);
        return create(sessionId, sessionType, MsgTypeEnum.file, null, attachment);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return createCustomMessage(sessionId, sessionType, null, attachment);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        return create(sessionId, sessionType, MsgTypeEnum.custom, content, attachment);
    }

    private static IMMessage create(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type, String content,
                                    MsgAttachment attachment) {
        return new MessageImpl(sessionId, sessionType, NimStore.getAccount(), type, MsgDirectionEnum.Out, content, attachment);
    }
}
