/*
 * Read-only record of one attendee: user id, name, mobile, apply time and participant count. The
 * fields have no setters or constructor arguments, so whatever builds these objects must set them
 * directly.
 */
package com.dradatra.hqj.view.acti.meeting.bean;

/**
 * One attendee brought by the recommender, as sent in MeetingRecommenderResponse.list.
 */
public class MeetingRecommender {

    private String userid;
    private String username;
    private String mobile;
    private String applytime;
    /**
     * Stays 0 when no value is set.
     */
    private int participantscount;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getApplytime() {
        return applytime;
    }

    public int getParticipantscount() {
        return participantscount;
    }
}
