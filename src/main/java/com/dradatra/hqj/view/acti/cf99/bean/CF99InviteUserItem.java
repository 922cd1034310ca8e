/*
 * Holds one invited user's avatar, nickname, creation time, remark and group type. It turns the
 * avatar into a full image address and the remark into an active flag.
 */
package com.dradatra.hqj.view.acti.cf99.bean;

import android.text.TextUtils;

public class CF99InviteUserItem {
    private String avatar;
    private String createTime;
    private String nickName;
    private String remark;

    private int groupType;

    public String getAvatar() {
        // A null or empty avatar gives null. Otherwise the stored value is appended to a fixed
        // base address.
        if (TextUtils.isEmpty(avatar)) {
            return null;
        } else {
            return "http://img.example/" + avatar;
        }
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Active only when remark is exactly "1"; null or any other value reads as inactive.
     */
    public boolean isActive() {
        return "1".equals(remark);
    }

    public int getGroupType() {
        return groupType;
    }
}
