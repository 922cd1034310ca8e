/*
 * Base of the custom message bodies: it holds the type code and wraps each subclass's packData
 * output in the shared type and data envelope.
 */
package com.garnevel.administrator.dradatra.im.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONObject;

/**
 * A custom message body, sent as {"type": type, "data": {...}} (see CustomAttachParser).
 */
public abstract class CustomAttachment implements MsgAttachment {
    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toJson(boolean send) {
        // send is not read, so both values give the same text.
        return CustomAttachParser.packData(type, packData());
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
