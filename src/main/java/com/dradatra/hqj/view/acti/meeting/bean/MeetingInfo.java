/*
 * Detail of one meeting together with the current user's application and order. It carries the
 * server's current time so that time checks compare against that value rather than the device
 * clock.
 */
package com.dradatra.hqj.view.acti.meeting.bean;

public class MeetingInfo {

    private String id;
    private int type;
    private int applystate;
    private int peoplelimit;
    private String address;
    private String conferenceid;
    private String orderid;
    private String name;
    private int applycount;
    private int orderstatus;
    private long ordertimeout;//订单申请锁定期限
    private double spacecost;//会议费用
    private long applytime;
    private long currenttime;// 服务器当前时间
    private long conferencetime;//会议开始时间
    private long finishtime;

    private int isApply; //1 参会 0 报名

    public static final int STATUS_APPLY = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_UNPAID = 2;
    public static final int STATUS_PAID_OVER = 3;
    public static final int STATUS_END = 4;

    public int getType() {
        return type;
    }

    /**
     * True only from the start time up to, but excluding, the finish time, both measured against
     * the server's current time.
     */
    public boolean isSighTime() {
        return currenttime >= conferencetime && currenttime < finishtime;
    }

    public String getName() {
        return name;
    }

    /**
     * Collapses two payload fields into one STATUS_ constant. With isApply 0: applystate 1 gives
     * STATUS_PAID_OVER, 2 gives STATUS_END, and anything else gives STATUS_APPLY. With any other
     * isApply: orderstatus 0 gives STATUS_SUCCESS and any other value gives STATUS_UNPAID.
     */
    public int getStatus() {
        if (isApply == 0) {
            switch (applystate) {
                case 1:
                    return STATUS_PAID_OVER;
                case 2:
                    return STATUS_END;
                case 0:
                default:
                    return STATUS_APPLY;
            }
        } else {
            if (orderstatus == 0) {
                return STATUS_SUCCESS;
            } else {
                return STATUS_UNPAID;
            }
        }
    }

    public int getApplycount() {
        return applycount;
    }

    public double getSpacecost() {
        return spacecost;
    }

    /**
     * Time left on the order lock, in the payload's own units. An ordertimeout of 1000 and a
     * currenttime of 400 give 600. A lock that has already passed gives a negative value.
     */
    public long getRemainingTime() {
        return ordertimeout - currenttime;
    }

    public String getOrderid() {
        return orderid;
    }
}
