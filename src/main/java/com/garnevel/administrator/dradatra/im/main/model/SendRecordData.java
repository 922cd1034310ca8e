package com.garnevel.administrator.dradatra.im.main.model;

import java.util.List;

/**
 * One page of the red packets I sent in a year, with the year's total amount and count.
 */
public class SendRecordData {
    public double formidMoneyList;
    public int formidCountList;
    public List<SendRecordItem> formidList;
}
