/*
 * Holds one page of invited users plus the server's total count across pages.
 */
package com.dradatra.hqj.view.acti.invite.bean;

import java.util.List;

public class InviteData {
    public int total;
    public List<InviteItem> list;
}
