/*
 * Read-only holder of a user's id, uuid, nickname, phone number, avatar and group type, with a
 * text form for logging.
 */
package com.dradatra.hqj.view.acti.cf99.bean;

public class CF99UserBean {
    private String userId;
    private String userUuid;
    private String nickName;
    private String phonenumber;
    private String avatar;

    private int groupType;

    public int getGroupType() {
        return groupType;
    }

    public String getUserId() {
        return userId;
    }


    public String getUserUuid() {
        return userUuid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public String toString() {
        // userId is printed without quotes and the other fields in single quotes. groupType is
        // left out of the text.
        return "CF99UserBean{" +
                "userId=" + userId +
                ", userUuid='" + userUuid + '\'' +
                ", nickName='" + nickName + '\'' +
                ", phonenumber='" + phonenumber + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
