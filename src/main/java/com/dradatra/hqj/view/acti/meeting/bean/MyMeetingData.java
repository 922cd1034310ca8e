/*
 * One page of the user's meeting orders, with a count field.
 */
package com.dradatra.hqj.view.acti.meeting.bean;

import java.util.ArrayList;

public class MyMeetingData {
    public int count;
    public ArrayList<MyMeeting> list;
}
