package com.dradatra.hqj.view.acti.pay.integral.detailed;

import java.util.ArrayList;

/**
 * One month of the integral record: the amount gained, its date and its task lines.
 */
public class IntegralDetailed {

    private String number;
    private String time;
    private ArrayList<IntegralDetailedList> detailedLists;

    public IntegralDetailed(String number, String time, ArrayList<IntegralDetailedList> detailedLists) {
        this.number = number;
        this.time = time;
        this.detailedLists = detailedLists;
    }

    public String getNumber() {
        return number;
    }

    public String getTime() {
        return time;
    }
}
