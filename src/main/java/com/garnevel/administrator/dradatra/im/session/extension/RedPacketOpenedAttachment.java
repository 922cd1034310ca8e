/*
 * Type 4 notice that carries the sender and opener accounts, the packet's order id and a done
 * flag. It is either built empty for parse to fill or built with all four values for sending.
 * belongTo lets a caller check whether a given account is one of the two parties.
 */
package com.garnevel.administrator.dradatra.im.session.extension;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The notice that a red packet was opened: who sent it, who opened it, and whether that was the
 * last one.
 */
public class RedPacketOpenedAttachment extends CustomAttachment {
    private String sendAccount;
    private String openAccount;
    private String redorderid;
    private boolean done;

    public RedPacketOpenedAttachment() {
        super(CustomAttachParser.TYPE_OPENED_RED_PACKET);
    }

    public RedPacketOpenedAttachment(String sendAccount, String openAccount, String redorderid, boolean done) {
        // this() sets the type to 4 before the fields are filled.
        this();
        this.sendAccount = sendAccount;
        this.openAccount = openAccount;
        this.redorderid = redorderid;
        this.done = done;
    }

    @Override
    protected void parseData(JSONObject data) {
        sendAccount = data.optString("sendAccount", null);
        openAccount = data.optString("openAccount", null);
        redorderid = data.optString("redorderid", null);
        // A missing done reads as false.
        done = data.optBoolean("done", false);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("sendAccount", sendAccount);
            data.put("openAccount", openAccount);
            data.put("redorderid", redorderid);
            data.put("done", done);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Whether the account sent or opened the packet: only those two are told of it.
     */
    public boolean belongTo(String account) {
        // The null check matters: TextUtils.equals(null, null) is true, so without it a null
        // account would match a notice whose sender or opener is null.
        return account != null && (TextUtils.equals(account, sendAccount) || TextUtils.equals(account, openAccount));
    }

    public String getSendAccount() {
        return sendAccount;
    }

    public String getOpenAccount() {
        return openAccount;
    }

    public boolean isDone() {
        return done;
    }
}
