// Part of the stand-in for NetEase NIM UIKit (not served): the row of a file message.
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

public class MsgViewHolderFile extends MsgViewHolderText {

    public MsgViewHolderFile(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        return "[文件] " + attachment.getDisplayName() + " (" + attachment.getSize() + " B)";
    }
}
