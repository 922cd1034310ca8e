/*
 * Turns custom message JSON into one of four attachment classes, and builds that JSON for them.
 * parse reads the integer type, creates the matching subclass and hands it the data object to
 * fill. packData does the reverse and is called from each attachment's toJson with its own type
 * and fields. The subclasses pass these same type constants to their constructors, so a type
 * written by packData reads back as the same class.
 */
package com.garnevel.administrator.dradatra.im.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the custom messages of this module: {"type": n, "data": {...}}. An unknown type or broken
 * text gives no attachment.
 */
public class CustomAttachParser implements MsgAttachmentParser {
    public static final int TYPE_GOODS = 1;
    public static final int TYPE_ORDER = 2;
    public static final int TYPE_RED_PACKET = 3;
    public static final int TYPE_OPENED_RED_PACKET = 4;

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = new JSONObject(json);
            // optJSONObject gives null when data is missing or is not an object, and the empty
            // object passed below replaces it, so parseData never sees null and each subclass
            // falls back to its defaults.
            JSONObject data = object.optJSONObject(KEY_DATA);
            // getInt throws on a missing or non-numeric type, and the catch then leaves attachment
            // null.
            switch (object.getInt(KEY_TYPE)) {
                case TYPE_GOODS:
                    attachment = new GoodsAttachment();
                    break;
                case TYPE_ORDER:
                    attachment = new OrderAttachment();
                    break;
                case TYPE_RED_PACKET:
                    attachment = new RedPacketAttachment();
                    break;
                case TYPE_OPENED_RED_PACKET:
                    attachment = new RedPacketOpenedAttachment();
                    break;
                default:
                    return null;
            }
            attachment.parseData(data == null ? new JSONObject() : data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attachment;
    }

    static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_TYPE, type);
            // When data is null the key is left out, and parse reads that back as an empty data
            // object: packData(4, null) gives {"type":4}.
            if (data != null) {
                object.put(KEY_DATA, data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
