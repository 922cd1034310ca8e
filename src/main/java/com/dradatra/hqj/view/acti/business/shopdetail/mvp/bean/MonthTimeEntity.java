/*
 * Year and month fixed at construction, with no setters.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean;

/**
 * 日历中的一个月
 */
public class MonthTimeEntity {
    private int year;
    private int month;

    public MonthTimeEntity(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
