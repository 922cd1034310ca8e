// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.msg.MsgService (the SDK is not served and its
// service can't be had). Sent messages and the sessions they make are kept in memory; nothing is
// delivered to anyone.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.standin.Future;
import com.netease.nimlib.standin.NimStore;

import java.util.List;

public class MsgService {
    public static final String MSG_CHATTING_ACCOUNT_NONE = null;

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        NimStore.send(message);
        return Future.success(null);
    }

    public void updateIMMessage(IMMessage message) {
        NimStore.update(message);
    }

    public void deleteChattingHistory(IMMessage message) {
        NimStore.delete(message);
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        NimStore.setAttachmentParser(parser);
    }

    /** The sessions, the latest first. */
    public List<RecentContact> queryRecentContactsBlock() {
        return NimStore.recentContacts();
    }

    /** The session on screen, whose incoming messages do not count as unread; null account for none. */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        NimStore.setChatting(account, sessionType);
    }
}
