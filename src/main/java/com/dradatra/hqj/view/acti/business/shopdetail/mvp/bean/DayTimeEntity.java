/*
 * Mutable calendar day holding day, month, year and monthPosition from its constructor, plus a
 * dayPosition set later. dayPosition has only a setter, no getter.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean;

/**
 * 日历中的一天（日、月、年、所在月份的位置、在该月中的位置）
 */
public class DayTimeEntity {
    private int day;
    private int month;
    private int year;
    private int monthPosition;
    private int dayPosition;

    /**
     * Arguments run day, month, year, the reverse of MonthTimeEntity's year-first order.
     * dayPosition starts at 0 until setDayPosition is called.
     */
    public DayTimeEntity(int day, int month, int year, int monthPosition) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.monthPosition = monthPosition;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonthPosition() {
        return monthPosition;
    }

    public void setMonthPosition(int monthPosition) {
        this.monthPosition = monthPosition;
    }

    public void setDayPosition(int dayPosition) {
        this.dayPosition = dayPosition;
    }
}
