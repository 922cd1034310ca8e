/*
 * Shows one calendar month per row, with a header of the form year 年 month 月 and a nested grid
 * that gets a fresh DayTimeAdapter of that month's day cells. Cells are built as leading blanks
 * (day 0) for the weekdays before the 1st, then one cell per day, each tagged with month, year and
 * this row's position. The grid's seven columns come from MonthTimeViewHolder, so the blanks push
 * each day under its weekday.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.DayTimeEntity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.MonthTimeEntity;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Month
 */

public class MonthTimeAdapter extends RecyclerView.Adapter<MonthTimeViewHolder> {
    private ArrayList<MonthTimeEntity> datas;
    private Activity mActivity;

    public MonthTimeAdapter(ArrayList<MonthTimeEntity> entities, Activity activity) {
        this.datas = entities;
        mActivity = activity;
    }

    @Override
    public MonthTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(mActivity).inflate(R.layout.item_recycler_timeplan, parent, false);
        MonthTimeViewHolder viewHolder = new MonthTimeViewHolder(layoutView, mActivity);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MonthTimeViewHolder holder, int position) {
        MonthTimeEntity monthTimeEntity = datas.get(position);
        holder.plan_time_txt_month.setText(monthTimeEntity.getYear() + "年" + monthTimeEntity.getMonth() + "月");
        Calendar calendar = Calendar.getInstance();
        calendar.set(java.util.Calendar.YEAR, monthTimeEntity.getYear());
        // The entity's month is 1-based while Calendar.MONTH is 0-based, hence the minus one.
        calendar.set(Calendar.MONTH, monthTimeEntity.getMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int week = calendar.get(java.util.Calendar.DAY_OF_WEEK);

        ArrayList<DayTimeEntity> dayEntities = new ArrayList<>();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so week − 1 blanks precede the
        // 1st; a month starting on Wednesday (4) gets 3 blanks and one starting on Sunday gets
        // none.
        for (int i = 0; i < week - 1; i++) {
            dayEntities.add(new DayTimeEntity(0, monthTimeEntity.getMonth(), monthTimeEntity.getYear(), position));
        }
        // Moving to the 1st of the next month and stepping back one day lands on this month's last
        // day, e.g. 31 for January and 28 or 29 for February.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        int maxDay = calendar.get(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= maxDay; i++) {
            dayEntities.add(new DayTimeEntity(i, monthTimeEntity.getMonth(), monthTimeEntity.getYear(), position));
        }

        // A new day adapter is built on every bind, so a recycled holder never keeps cells from
        // the month it showed before.
        DayTimeAdapter dayTimeAdapter = new DayTimeAdapter(dayEntities, mActivity);
        holder.plan_time_recycler_content.setAdapter(dayTimeAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return datas != null ? datas.size() : 0;
    }
}
