/*
 * Holds the four views of one calendar day cell: the clickable container, the day number in a
 * normal and a highlighted version that DayTimeAdapter swaps by visibility, and the label for the
 * check-in or check-out marker.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatra.R;

public class DayTimeViewHolder extends RecyclerView.ViewHolder {

    public TextView select_txt_day;//日期
    public LinearLayout select_ly_day;
    public TextView tv_select_text;
    public TextView select_text_day_white;

    public DayTimeViewHolder(View itemView) {

        super(itemView);

        select_ly_day = itemView.findViewById(R.id.select_ly_day);
        select_txt_day = itemView.findViewById(R.id.select_txt_day);
        tv_select_text = itemView.findViewById(R.id.tv_select_text);
        select_text_day_white = itemView.findViewById(R.id.select_text_day_white);
    }
}
