/*
 * Binds meetings from the full list into the item_meeting row layout. For recommender users, each
 * row also shows a recommend count that opens the recommender list when tapped. The constructor
 * reads Global.isRecommender once to decide whether to install the tap handler. convert re-reads
 * the same flag on every row to show or hide the count block, so the flag is expected to stay
 * fixed for the adapter's lifetime.
 */
package com.dradatra.hqj.view.acti.meeting.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.view.acti.meeting.MeetingRecommendListActivity;
import com.dradatra.hqj.view.acti.meeting.bean.AllMeeting;
import com.squareup.picasso.Picasso;

public class AllMeetingAdapter extends BaseQuickAdapter<AllMeeting, BaseViewHolder> {
    public AllMeetingAdapter(Activity activity) {
        super(R.layout.item_meeting);
        if (Global.isRecommender) {
            // Receives taps on the ll_recommend child that convert registers. A meeting with a
            // recommend count of zero opens nothing.
            setOnItemChildClickListener((adapter, view, position) -> {
                if (getItem(position).getRecommendCount() > 0) {
                    MeetingRecommendListActivity.show(activity, getItem(position).getMeetingId());
                }
            });
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, AllMeeting item) {
        helper.setText(R.id.meeting_title, item.getName());

        helper.setText(R.id.meeting_text1, "活动时间：" + item.getTime());
        // Status 1 and 2 get a red button and the final registered count. Any other value,
        // including 0, falls to the yellow style with the current count. Every branch sets the
        // text, the background and the second line, so a recycled row keeps nothing from its
        // previous item.
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.meeting_btn, "报名结束");
                helper.setBackgroundRes(R.id.meeting_btn, R.drawable.shape_meeting_btn_bg_red);
                helper.setText(R.id.meeting_text2, "报名人数：" + item.getPeopleNum() + "人");
                break;
            case 2:
                helper.setText(R.id.meeting_btn, "会议结束");
                helper.setBackgroundRes(R.id.meeting_btn, R.drawable.shape_meeting_btn_bg_red);
                helper.setText(R.id.meeting_text2, "报名人数：" + item.getPeopleNum() + "人");
                break;
            default:
                helper.setText(R.id.meeting_btn, "报名中");
                helper.setBackgroundRes(R.id.meeting_btn, R.drawable.shape_meeting_btn_bg_yellow);
                helper.setText(R.id.meeting_text2, "当前人数：" + item.getPeopleNum() + "人");
                break;
        }
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            Picasso.get()
                    .load(item.getImgUrl())
                    .placeholder(R.drawable.icon_ww_default)
                    .error(R.drawable.icon_ww_default)
                    .into((ImageView) helper.getView(R.id.meeting_img));
        }
        if (Global.isRecommender) {
            helper.setVisible(R.id.ll_recommend, true);
            // String.valueOf is needed because an int passed to setText is read as a string
            // resource id rather than shown as a number.
            helper.setText(R.id.tv_recommend_count, String.valueOf(item.getRecommendCount()));
        } else {
            helper.setVisible(R.id.ll_recommend, false);
        }
        // Registered on every row, but the block is only visible, and the tap only handled, when
        // the recommender flag is set.
        helper.addOnClickListener(R.id.ll_recommend);
    }
}
