/*
 * Holds a month row's title text and day grid, and gives the grid a vertical seven-column
 * GridLayoutManager once, when the holder is created, so rebinding only swaps adapters.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dradatra.R;

/**
 * Month
 */

public class MonthTimeViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView plan_time_recycler_content;
    public TextView plan_time_txt_month;
    public Context context;

    public MonthTimeViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        plan_time_recycler_content = (RecyclerView) itemView.findViewById(R.id.plan_time_recycler_content);
        plan_time_txt_month = (TextView) itemView.findViewById(R.id.plan_time_txt_month);

        // Seven spans match a week; MonthTimeAdapter pads each month with blank cells so the 1st
        // lands in its weekday column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7, GridLayoutManager.VERTICAL,false);
        plan_time_recycler_content.setLayoutManager(gridLayoutManager);

    }

}
