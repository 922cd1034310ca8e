/*
 * A single static observer watches incoming messages. It removes from local history each
 * RedPacketOpenedAttachment message whose belongTo check fails for ImCache's current account, and
 * lets all other messages pass untouched.
 */
package com.garnevel.administrator.dradatra.im.redpacket;

import com.garnevel.administrator.dradatra.im.ImCache;
import com.garnevel.administrator.dradatra.im.session.extension.RedPacketOpenedAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * In a team every member gets each "red packet opened" notice; only the packet's sender and its
 * opener keep it, the others drop it.
 */
public class RpOpenedMessageFilter {
    /**
     * Guarded by the class lock in startFilter, so the observer is registered at most once.
     */
    private static boolean started;

    private static final Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (message.getAttachment() instanceof RedPacketOpenedAttachment
                        && !((RedPacketOpenedAttachment) message.getAttachment()).belongTo(ImCache.getAccount())) {
                    // Removes the message from the local chat history.
                    NIMClient.getService(MsgService.class).deleteChattingHistory(message);
                }
            }
        }
    };

    public static synchronized void startFilter() {
        if (started) {
            return;
        }
        started = true;
        // true registers the observer; a second registration would run the filter twice per batch,
        // which started prevents.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
    }
}
