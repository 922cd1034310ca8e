/*
 * Holds one message's full detail as fetched by Api.msgDetail and shown in MsgDetailActivity.
 */
package com.dradatra.hqj.msg;

/**
 * 消息详情
 */

public class MsgDetail {

    public String id;
    public String title;
    public String publisher;
    public String pushTime;
    public String pushContent;
}
