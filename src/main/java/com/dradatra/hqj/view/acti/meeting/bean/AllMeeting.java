/*
 * Gson-mapped meeting from the full meeting list. It renames payload keys to clearer fields and
 * turns raw values into display text for the image address, status label and time span.
 */
package com.dradatra.hqj.view.acti.meeting.bean;

import com.google.gson.annotations.SerializedName;
import com.dradatra.hqj.view.acti.business.utils.Util;

public class AllMeeting {

    @SerializedName("id")
    private String meetingId;
    @SerializedName("name")
    private String name;
    @SerializedName("applystate")
    private int status;
    @SerializedName("applycount")
    private int peopleNum;
    @SerializedName("recommendcount")
    private int recommendCount;
    /**
     * 会议开始时间
     */
    @SerializedName("conferencetime")
    private long startTime;
    /**
     * 会议结束时间
     */
    @SerializedName("finishtime")
    private long endTime;
    @SerializedName("activeimg")
    private String imgUrl;
    @SerializedName("bannerurl")
    private String webUrl;

    public String getName() {
        return name;
    }

    /**
     * Prefixes a fixed image host to the stored path, so the result is a full address rather than
     * the raw field value.
     */
    public String getImgUrl() {
        return "http://img.example/" + imgUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Uses the same mapping as the list adapter's button: 1 and 2 are closed states, while 0 and
     * any unknown value read as open.
     */
    public String getStatusText() {
        switch (status) {
            case 1:
                return "报名结束";
            case 2:
                return "会议结束";
            case 0:
            default:
                return "报名中";
        }
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    /**
     * Formats both timestamps with the same minute-precision pattern and joins them as "start -
     * end" in one string.
     */
    public String getTime() {
        return Util.transferLongToDate("yyyy.MM.dd HH:mm", startTime) +
                " - " +
                Util.transferLongToDate("yyyy.MM.dd HH:mm", endTime);
    }
}
