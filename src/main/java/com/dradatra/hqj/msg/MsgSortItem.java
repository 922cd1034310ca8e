/*
 * A message category with id, name, icon URL, note, unread total and an on/off state; it is
 * Serializable so it can travel as an Intent extra.
 */
package com.dradatra.hqj.msg;

import java.io.Serializable;

/**
 * 消息首页
 */
public class MsgSortItem implements Serializable {

    public static final int STATE_OPEN = 1;
    public static final int STATE_CLOSE = 0;

    public String id;
    public String mname;
    public String icon;
    public String note;
    public int total;
    public int curstate;
}
