package com.garnevel.administrator.dradatra.im.main.model;

/**
 * A red packet I sent.
 */
public class SendRecordItem {
    public String id;
    /**
     * 2 lucky draw, otherwise normal
     */
    public int type;
    public double amount;
    public String createtime;
    /**
     * 3 expired
     */
    public int state;
    public int count;
    public int unclaimedcount;
}
