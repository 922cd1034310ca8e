/*
 * Lists a user's conferences in a dialog, with a descending row number in front of each name.
 */
package com.dradatra.hqj.view.acti.meeting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.meeting.bean.UserConference;

public class UserMeetingAdapter extends BaseQuickAdapter<UserConference, BaseViewHolder> {
    public UserMeetingAdapter() {
        super(R.layout.item_dialog_meeting);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserConference item) {
        // Numbers count down from the item count. With three items and no extra rows, positions 0,
        // 1 and 2 show 3, 2 and 1.
        helper.setText(R.id.tv_num, String.valueOf(getItemCount() - helper.getLayoutPosition()));
        helper.setText(R.id.tv_name, item.getName());
    }
}
