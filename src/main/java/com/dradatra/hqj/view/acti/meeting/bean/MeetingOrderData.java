/*
 * Order summary for a meeting application. Only the name, cost and applicant count have getters;
 * the remaining fields have no accessors in this class.
 */
package com.dradatra.hqj.view.acti.meeting.bean;

public class MeetingOrderData {
    private String conferenceid;
    private String name;
    private double spacecost;//会议费用
    private long finishtime;
    private long applytime;
    private String orderid;
    private long conferencetime;//会议开始时间
    private long ordertimeout;//订单申请锁定期限
    private int applycount;// 会议申请人数
    private int orderstatus;

    public String getName() {
        return name;
    }

    public double getSpacecost() {
        return spacecost;
    }

    public int getApplycount() {
        return applycount;
    }
}
