package com.garnevel.administrator.dradatra.im.redpacket.model;

import java.io.Serializable;
import java.util.List;

/**
 * A red packet as the red-packet server describes it.
 */
public class RpDetailData implements Serializable {
    public String id;
    /**
     * 0 normal, 2 lucky draw
     */
    public int type;
    public String fromaccid;
    public String msg;
    /**
     * 1 open, 2 all taken, 3 expired
     */
    public int state;
    public double amount;
    public int count;
    public int unclaimedcount;
    public double unclaimedamount;
    public List<RpDetailUserItem> list;
}
