/*
 * Holds one page of reward records, their server total, and the awarded score shown in the
 * summary.
 */
package com.dradatra.hqj.view.acti.invite.bean;

import java.util.List;

public class InviteRewardData {
    public double awardedScore;
    public int total;
    public List<InviteRewardItem> data;
}
