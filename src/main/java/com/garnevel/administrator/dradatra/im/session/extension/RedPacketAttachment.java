package com.garnevel.administrator.dradatra.im.session.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A red packet in chat. The client sends none itself: the red-packet server puts it in the chat once
 * the packet is paid.
 */
public class RedPacketAttachment extends CustomAttachment {
    private String redorderid;
    private String msg;

    public RedPacketAttachment() {
        super(CustomAttachParser.TYPE_RED_PACKET);
    }

    @Override
    protected void parseData(JSONObject data) {
        redorderid = data.optString("redorderid", null);
        msg = data.optString("msg", null);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("redorderid", redorderid);
            data.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public String getRedorderid() {
        return redorderid;
    }

    public String getMsg() {
        return msg;
    }
}
