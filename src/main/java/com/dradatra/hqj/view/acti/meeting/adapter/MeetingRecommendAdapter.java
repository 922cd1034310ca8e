/*
 * Binds one recommender row per entry: name, mobile, apply time and participant count. The
 * meeting-record link is registered as a clickable child, and handling it is left to whoever sets
 * the adapter's item-child click listener.
 */
package com.dradatra.hqj.view.acti.meeting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.meeting.bean.MeetingRecommender;

public class MeetingRecommendAdapter extends BaseQuickAdapter<MeetingRecommender, BaseViewHolder> {
    public MeetingRecommendAdapter() {
        super(R.layout.item_meeting_recommed);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MeetingRecommender item) {
        helper.setText(R.id.tv_name, item.getUsername());
        helper.setText(R.id.tv_mobile, item.getMobile());
        helper.setText(R.id.tv_date, item.getApplytime());
        // Converted to a string so setText does not treat the count as a resource id.
        helper.setText(R.id.tv_meeting_count, String.valueOf(item.getParticipantscount()));
        helper.addOnClickListener(R.id.tv_meeting_record);
    }
}
