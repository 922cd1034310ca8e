/*
 * init registers this module's message view holders and the common "+" panel actions for
 * one-to-one and team chats with the UI kit. The start methods pass no customization of their own,
 * so chats they open get whatever common setup init gave the kit. Call init before opening chats
 * so these settings are in place.
 */
package com.garnevel.administrator.dradatra.im.session;

import android.content.Context;

import com.garnevel.administrator.dradatra.im.session.action.ComplaintAction;
import com.garnevel.administrator.dradatra.im.session.action.FileAction;
import com.garnevel.administrator.dradatra.im.session.action.GoodsAction;
import com.garnevel.administrator.dradatra.im.session.action.OrderAction;
import com.garnevel.administrator.dradatra.im.session.action.RedPacketAction;
import com.garnevel.administrator.dradatra.im.session.extension.GoodsAttachment;
import com.garnevel.administrator.dradatra.im.session.extension.OrderAttachment;
import com.garnevel.administrator.dradatra.im.session.extension.RedPacketAttachment;
import com.garnevel.administrator.dradatra.im.session.viewholder.MsgViewHolderGoods;
import com.garnevel.administrator.dradatra.im.session.viewholder.MsgViewHolderOrder;
import com.garnevel.administrator.dradatra.im.session.viewholder.MsgViewHolderRedPacket;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.util.ArrayList;

/**
 * Opens chats with this module's "+" panel actions, and shows its custom messages with its own
 * view holders.
 */
public class SessionHelper {

    public static void init() {
        // Each custom attachment class is paired with the view holder that draws it in the message
        // list.
        NimUIKit.registerMsgItemViewHolder(GoodsAttachment.class, MsgViewHolderGoods.class);
        NimUIKit.registerMsgItemViewHolder(OrderAttachment.class, MsgViewHolderOrder.class);
        NimUIKit.registerMsgItemViewHolder(RedPacketAttachment.class, MsgViewHolderRedPacket.class);

        // Goods and orders come from the chat partner's shop, so only one-to-one chats offer them.
        SessionCustomization p2pCustomization = new SessionCustomization();
        // Each init builds a fresh list, so calling init again replaces the earlier customization
        // with new action objects.
        p2pCustomization.actions = new ArrayList<BaseAction>();
        p2pCustomization.actions.add(new FileAction());
        p2pCustomization.actions.add(new RedPacketAction());
        p2pCustomization.actions.add(new GoodsAction());
        p2pCustomization.actions.add(new OrderAction());
        p2pCustomization.actions.add(new ComplaintAction());
        NimUIKit.setCommonP2PSessionCustomization(p2pCustomization);

        // Team chats share the file, red packet and complaint actions with one-to-one chats,
        // without goods and orders.
        SessionCustomization teamCustomization = new SessionCustomization();
        teamCustomization.actions = new ArrayList<BaseAction>();
        teamCustomization.actions.add(new FileAction());
        teamCustomization.actions.add(new RedPacketAction());
        teamCustomization.actions.add(new ComplaintAction());
        NimUIKit.setCommonTeamSessionCustomization(teamCustomization);
    }

    /**
     * account is the partner's IM account, and the chat uses the common one-to-one customization
     * set in init.
     */
    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    /**
     * tid is the team id, and the chat uses the team customization set in init.
     */
    public static void startTeamSession(Context context, String tid) {
        NimUIKit.startTeamSession(context, tid);
    }
}
