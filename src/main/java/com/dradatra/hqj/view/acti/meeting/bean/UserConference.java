/*
 * Single conference entry carrying only a name, shown by UserMeetingAdapter.
 */
package com.dradatra.hqj.view.acti.meeting.bean;

public class UserConference {

    private String name;

    public String getName() {
        return name;
    }
}
