/*
 * Binds a type 3 red packet message to its bubble and opens the red packet dialog on tap. Whether
 * the packet was claimed is kept as a flag in the message's local extension. bindContentView reads
 * that flag for the state text, and setOpened writes it, saves the message through MsgService and
 * updates the text at once. onItemClick hands this holder, the message and its order id to
 * NIMRedPacketClient, with a callback built from the sender, session id and session type.
 */
package com.garnevel.administrator.dradatra.im.session.viewholder;

import android.text.TextUtils;
import android.widget.TextView;

import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.redpacket.NIMOpenRpCallback;
import com.garnevel.administrator.dradatra.im.redpacket.NIMRedPacketClient;
import com.garnevel.administrator.dradatra.im.session.extension.RedPacketAttachment;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import java.util.HashMap;
import java.util.Map;

/**
 * A red packet bubble. A tap opens or shows the packet; once opened (or gone) the bubble says so,
 * kept in the message's local extension.
 */
public class MsgViewHolderRedPacket extends MsgViewHolderBase {
    private static final String KEY_OPENED = "rp_opened";
    private TextView tvMsg;
    private TextView tvState;

    public MsgViewHolderRedPacket(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_red_packet_msg;
    }

    @Override
    protected void inflateContentView() {
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        tvState = (TextView) findViewById(R.id.tv_state);
    }

    @Override
    protected void bindContentView() {
        RedPacketAttachment attachment = (RedPacketAttachment) message.getAttachment();
        // An empty or missing greeting falls back to the default text.
        tvMsg.setText(TextUtils.isEmpty(attachment.getMsg()) ? "恭喜发财，大吉大利！" : attachment.getMsg());
        tvState.setText(isOpened() ? "红包已领取" : "领取红包");
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        RedPacketAttachment attachment = (RedPacketAttachment) message.getAttachment();
        // The chat screen is the proxy that shows the "opened" notice at once.
        ModuleProxy proxy = context instanceof ModuleProxy ? (ModuleProxy) context : null;
        // The holder itself is handed over along with the message; when the context is not a
        // ModuleProxy, the callback gets a null proxy.
        NIMRedPacketClient.startOpenRpDialog(context, this, message, attachment.getRedorderid(),
                new NIMOpenRpCallback(message.getFromAccount(), message.getSessionId(), message.getSessionType(), proxy));
    }

    private boolean isOpened() {
        Map<String, Object> extension = message.getLocalExtension();
        // A missing map, a missing key or a non-Boolean value all count as not opened.
        return extension != null && Boolean.TRUE.equals(extension.get(KEY_OPENED));
    }

    public void setOpened() {
        // An already claimed message is neither rewritten nor saved again.
        if (isOpened()) {
            return;
        }
        Map<String, Object> extension = message.getLocalExtension();
        // A copy is written instead of changing the map returned by getLocalExtension, and the
        // copy is then set back on the message.
        extension = extension == null ? new HashMap<String, Object>() : new HashMap<>(extension);
        extension.put(KEY_OPENED, true);
        message.setLocalExtension(extension);
        // Saving the message keeps the flag for later binds; the text is set here because this
        // method does not rebind the view.
        NIMClient.getService(MsgService.class).updateIMMessage(message);
        tvState.setText("红包已领取");
    }
}
