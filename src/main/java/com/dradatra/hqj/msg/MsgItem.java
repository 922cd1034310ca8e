/*
 * One row of a message list, fetched by Api.msgList and shown by MsgAdapter.
 */
package com.dradatra.hqj.msg;

/**
 * 消息列表数据
 * <p>
 * 消息列表
 */
public class MsgItem {
    public String id;
    public String title;
    public String pushTime;
    public String pushContent;
}
