// Part of the stand-in for NetEase NIM UIKit (not served): which view holder shows which message.
// Custom messages use the holder registered for their attachment class (NimUIKit.registerMsgItemViewHolder).
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public class MsgViewHolderFactory {
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();

    public static void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    public static Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text) {
            return MsgViewHolderText.class;
        }
        MsgAttachment attachment = message.getAttachment();
        if (attachment != null) {
            for (Class<?> clazz = attachment.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
                Class<? extends MsgViewHolderBase> holder = viewHolders.get(clazz);
                if (holder != null) {
                    return holder;
                }
            }
            if (attachment instanceof FileAttachment) {
                return MsgViewHolderFile.class;
            }
        }
        return MsgViewHolderUnknown.class;
    }
}
