/*
 * Immutable record of a chosen start and stop date, the weekday text for each, and the number of
 * nights. All fields are set once in the constructor and are only read afterwards.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.rxbus.event;

/**
 * 选定的入住/离店日期、星期及晚数
 */
public class Timer {
    private String startTime;
    private String stopTime;
    private String startWeek;
    private String endWeek;
    /**
     * Stored as given. The constructor does not check it against the two dates.
     */
    private int countNight;

    public Timer(String startTime, String stopTime, String startWeek, String endWeek, int countNight) {
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.startWeek = startWeek;
        this.endWeek = endWeek;
        this.countNight = countNight;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getStartWeek() {
        return startWeek;
    }

    public String getEndWeek() {
        return endWeek;
    }

    public int getCountNight() {
        return countNight;
    }
}
