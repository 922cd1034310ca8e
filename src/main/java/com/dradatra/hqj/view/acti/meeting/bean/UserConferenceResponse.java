/*
 * Response wrapping a result code, hint text and the conference list.
 */
package com.dradatra.hqj.view.acti.meeting.bean;

import java.util.List;

public class UserConferenceResponse {
    public int resultCode;
    public String resultHint;
    public List<UserConference> resultMsg;
}
