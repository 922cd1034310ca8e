package com.garnevel.administrator.dradatra.im.redpacket.model;

import java.io.Serializable;

/**
 * One share of a red packet: who took it, how much, when, and their thank-you message.
 */
public class RpDetailUserItem implements Serializable {
    public String accid;
    public String msg;
    public String time;
    public double getamount;
    public boolean best;
}
