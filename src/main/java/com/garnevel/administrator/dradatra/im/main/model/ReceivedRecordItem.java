package com.garnevel.administrator.dradatra.im.main.model;

/**
 * A share of a red packet I received.
 */
public class ReceivedRecordItem {
    public String redorderid;
    /**
     * the packet's sender
     */
    public String accid;
    public double getamount;
    public String time;
    /**
     * 0 not yet drawn
     */
    public int drawstate;
}
