/*
 * Response holding the recommender entries plus a separate firstCount value.
 */
package com.dradatra.hqj.view.acti.meeting.bean;

import java.util.List;

public class MeetingRecommenderResponse {
    public List<MeetingRecommender> list;
    public int firstCount;
}
