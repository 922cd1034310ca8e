/*
 * Holds one invited user as read from the server, with registerTime stored in seconds.
 */
package com.dradatra.hqj.view.acti.invite.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InviteItem {
    private int id;
    private String nickname;
    private String mobile;
    private long registerTime;

    public String getRegisterTime() {
        SimpleDateFormat sd=new SimpleDateFormat("yyyy-MM-dd");
        // Seconds are multiplied by 1000 for Date, then shown as year-month-day in the device's
        // default time zone.
        return sd.format(new Date(registerTime*1000));
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }
}
