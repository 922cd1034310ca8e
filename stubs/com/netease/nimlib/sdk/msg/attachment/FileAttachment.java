// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.msg.attachment.FileAttachment (the SDK is not
// served). The file stays where it is: nothing is uploaded.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String displayName;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String toJson(boolean send) {
        // This stub's JSON holds only path, size and name; the SDK's file attachment also carries
        // url and md5.
        JSONObject object = new JSONObject();
        try {
            object.put("path", path);
            object.put("size", size);
            object.put("name", displayName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
