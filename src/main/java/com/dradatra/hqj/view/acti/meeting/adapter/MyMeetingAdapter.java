/*
 * Renders the user's own meeting orders into the same item_meeting row layout used for the full
 * meeting list. The time line shows the apply time instead, and the count line shows the order
 * number. Each row shows a payment amount only when the order has a positive price, and colours
 * its button by order status. The image is loaded only when the image address is non-empty.
 */
package com.dradatra.hqj.view.acti.meeting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.meeting.bean.MyMeeting;
import com.squareup.picasso.Picasso;

public class MyMeetingAdapter extends BaseQuickAdapter<MyMeeting, BaseViewHolder> {

    private Context mContext;

    public MyMeetingAdapter(Context context) {
        super(R.layout.item_meeting);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MyMeeting item) {
        helper.setText(R.id.meeting_title, item.getName());
        helper.setText(R.id.meeting_text1, "报名时间：" + item.getDeadline());
        // A price of zero or less hides the amount row entirely. Both branches set the visibility
        // explicitly, so a recycled row never shows the amount left over from a previous item.
        if (item.getPrice() > 0) {
            helper.getView(R.id.meeting_money).setVisibility(View.VISIBLE);
            helper.setText(R.id.meeting_money, "支付金额：" + Util.format(item.getPrice()) + "");
        } else {
            helper.getView(R.id.meeting_money).setVisibility(View.GONE);
        }
        helper.setText(R.id.meeting_text2, "订单号：    " + item.getOrderId());

        // Order status follows the values noted in MyMeeting: 1 (awaiting payment) and 2 (failed)
        // get a red button. 0 and any unknown value fall to the default and show success in
        // yellow.
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.meeting_btn, "待支付");
                helper.setBackgroundRes(R.id.meeting_btn, R.drawable.shape_meeting_btn_bg_red);
                break;
            case 2:
                helper.setText(R.id.meeting_btn, "报名失败");
                helper.setBackgroundRes(R.id.meeting_btn, R.drawable.shape_meeting_btn_bg_red);

                break;
            default:
                helper.setText(R.id.meeting_btn, "报名成功");
                helper.setBackgroundRes(R.id.meeting_btn, R.drawable.shape_meeting_btn_bg_yellow);
                break;
        }

        if (!TextUtils.isEmpty(item.getImgUrl())) {
            Picasso.get()
                    .load(item.getImgUrl())
                    .placeholder(R.drawable.icon_ww_default)
                    .error(R.drawable.icon_ww_default)
                    .into((ImageView) helper.getView(R.id.meeting_img));
        }

    }
}
