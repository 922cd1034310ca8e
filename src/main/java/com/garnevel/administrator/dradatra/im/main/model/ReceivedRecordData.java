package com.garnevel.administrator.dradatra.im.main.model;

import java.util.List;

/**
 * One page of the red packets I received in a year, with the year's total amount, count and how
 * often I got the best share.
 */
public class ReceivedRecordData {
    public double toidMoneyList;
    public int toidCountList;
    public int toidBestCount;
    public List<ReceivedRecordItem> toidList;
}
