package com.garnevel.administrator.dradatra.im.redpacket;

import com.garnevel.administrator.dradatra.im.ImHelper;
import com.garnevel.administrator.dradatra.im.session.extension.RedPacketOpenedAttachment;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Tells the chat that a red packet was opened, with a RedPacketOpenedAttachment message.
 */
public class NIMOpenRpCallback {
    private final String sendAccount;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final ModuleProxy proxy;

    /**
     * @param sendAccount the packet's sender
     * @param proxy       the chat screen that shows the notice, or null to send it without one
     */
    public NIMOpenRpCallback(String sendAccount, String sessionId, SessionTypeEnum sessionType, ModuleProxy proxy) {
        this.sendAccount = sendAccount;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }

    /**
     * @param getDone true when the packet's last share was taken
     */
    public void sendMessage(String openAccount, String envelopeId, boolean getDone) {
        RedPacketOpenedAttachment attachment = new RedPacketOpenedAttachment(sendAccount, openAccount, envelopeId, getDone);
        String content = ImHelper.getName(openAccount) + "领取了" + ImHelper.getName(sendAccount) + "的红包";
        if (getDone) {
            content += "，红包已被领完";
        }
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, sessionType, content, attachment);
        if (proxy != null) {
            proxy.sendMessage(message);
        } else {
            NIMClient.getService(MsgService.class).sendMessage(message, false);
        }
    }
}
