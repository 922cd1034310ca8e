/*
 * Holds one comment on an ad with its author, mobile, timestamps, reply note, status and warning
 * count. AdListCommentAdapter reads username, mobile, comment, note and createTime from it to fill
 * a row. The fields are only read through getters; nothing here assigns them.
 */
package com.dradatra.hqj.view.acti.ad.bean;

public class AdCommentItem {

    private String adid;
    private String comment;
    private String createBy;
    /**
     * Shown in the row exactly as stored; nothing here parses or formats it.
     */
    private String createTime;
    private int id;
    /**
     * Needs at least 7 characters, because the comment adapter masks it using fixed substring
     * offsets.
     */
    private String mobile;
    /**
     * The comment adapter treats a null or empty note as having no reply and hides the reply area.
     */
    private String note;
    private int status;
    private String updateBy;
    private String updateTime;
    private String useid;
    private String username;
    private int warnNum;

    public String getAdid() {
        return adid;
    }

    public String getComment() {
        return comment;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNote() {
        return note;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUseid() {
        return useid;
    }

    public String getUsername() {
        return username;
    }

    public int getWarnNum() {
        return warnNum;
    }

    /**
     * Lists every field and quotes the string values; a null string prints as 'null' inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "AdCommentItem{" +
                "adid='" + adid + '\'' +
                ", comment='" + comment + '\'' +
                ", createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", id=" + id +
                ", mobile='" + mobile + '\'' +
                ", note='" + note + '\'' +
                ", status=" + status +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", useid='" + useid + '\'' +
                ", username='" + username + '\'' +
                ", warnNum=" + warnNum +
                '}';
    }
}
