/*
 * One page of the full meeting list, with a count field.
 */
package com.dradatra.hqj.view.acti.meeting.bean;

import java.util.ArrayList;

public class AllMeetingData {
    public int count;
    public ArrayList<AllMeeting> list ;
}
