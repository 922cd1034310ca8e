/*
 * Draws a calendar grid of DayTimeEntity cells for picking a check-in and a check-out day. The
 * selection is held in the static startDay and stopDay of DateTimeSelectActivity, so the adapter
 * and activity share it. A click only changes those two objects and posts an UpdataCalendar event
 * on RxBus; it does not redraw anything itself. Binding reads both objects to style each cell:
 * greyed earlier days, the check-in and check-out markers, a tint for days in between, and a popup
 * with the night count when the check-out cell is bound.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.DayTimeEntity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.UpdataCalendar;
import com.dradatra.hqj.view.acti.business.shopdetail.rxbus.RxBus;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.ToastUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.UIUtils;

import java.util.ArrayList;

import static com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.DateTimeSelectActivity.startDay;
import static com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.DateTimeSelectActivity.stopDay;

public class DayTimeAdapter extends RecyclerView.Adapter<DayTimeViewHolder> {

    /**
     * The caller's list is stored by reference, not copied. Entities whose day is 0 are blank
     * padding cells.
     */
    private ArrayList<DayTimeEntity> days;
    private Activity mActivity;
    /**
     * Rebuilt on every onCreateViewHolder call, so only the popup from the most recently created
     * holder is the one shown by later binds.
     */
    private PopupWindow popupView;
    private TextView tvCountDay;
    /**
     * The layout's own text colors, captured so that binding can restore a recycled cell that was
     * earlier greyed out.
     */
    private ColorStateList dayTextColors;
    private ColorStateList dayWhiteTextColors;

    public DayTimeAdapter(ArrayList<DayTimeEntity> instance, Activity activity) {
        days = instance;
        this.mActivity = activity;
    }

    @Override
    public DayTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_recycler_selectday, parent, false);
        DayTimeViewHolder viewHolder = new DayTimeViewHolder(view);
        // Every holder inflates the same layout, so overwriting these on each creation keeps the
        // same values.
        dayTextColors = viewHolder.select_txt_day.getTextColors();
        dayWhiteTextColors = viewHolder.select_text_day_white.getTextColors();
        View viewCount = LayoutInflater.from(mActivity).inflate(R.layout.layout_countday, parent, false);
        // The outside-touchable flag and a non-null background let a touch outside dismiss the
        // popup; setFocusable(false) overrides the true passed here.
        popupView = new PopupWindow(viewCount, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupView.setOutsideTouchable(true);
        popupView.setFocusable(Boolean.FALSE);
        popupView.setBackgroundDrawable(new ColorDrawable());
        tvCountDay = viewCount.findViewById(R.id.tv_countday);
        return viewHolder;
    }

    /**
     * Order matters: a day before today in the current month is greyed and loses its click
     * listener. Any other cell gets a listener and then the first matching style: same-day toast,
     * check-in, check-out, between the two, or plain white.
     */
    @Override
    public void onBindViewHolder(DayTimeViewHolder holder, final int position) {

        DayTimeEntity currentEntity = days.get(position);
        // The click listener reads the position back from this tag to find the clicked entity.
        holder.select_ly_day.setTag(position);

        // Padding cells (day 0) get empty text and are disabled; real days are re-enabled because
        // holders are recycled.
        if (currentEntity.getDay() != 0) {
            holder.select_txt_day.setText(currentEntity.getDay() + "");
            holder.select_text_day_white.setText(currentEntity.getDay() + "");
            holder.select_ly_day.setEnabled(true);
            holder.select_text_day_white.setEnabled(true);
        } else {
            holder.select_txt_day.setText("");
            holder.select_text_day_white.setText("");
            holder.select_ly_day.setEnabled(false);
            holder.select_text_day_white.setEnabled(false);
        }

        // TimeUtils.getCurrent with 0, 1 and 2 is compared against year, month and day. Only days
        // earlier than today within the current year and month match this branch.
        if ((currentEntity.getYear() == TimeUtils.getCurrent(0)) && (currentEntity.getMonth() == TimeUtils.getCurrent(1)) && currentEntity.getDay() < TimeUtils.getCurrent(2)) {

            holder.select_txt_day.setText(currentEntity.getDay() + "");
            holder.select_text_day_white.setText(currentEntity.getDay() + "");
            holder.select_txt_day.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
            holder.select_text_day_white.setTextColor(mActivity.getResources().getColor(R.color.text_grey));
            holder.select_ly_day.setOnClickListener(null);
        } else {

            // Resets colors and visibilities that an earlier bind of this recycled holder may have
            // changed.
            holder.select_txt_day.setTextColor(dayTextColors);
            holder.select_text_day_white.setTextColor(dayWhiteTextColors);
            holder.tv_select_text.setVisibility(View.INVISIBLE);
            holder.select_text_day_white.setVisibility(View.INVISIBLE);
            holder.select_txt_day.setVisibility(View.VISIBLE);
            holder.select_ly_day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The tag holds the position as an Integer, so toString followed by parseInt
                    // recovers it.
                    int clickPosition = Integer.parseInt(v.getTag().toString());
                    DayTimeEntity entity = days.get(clickPosition);

                    // A start year of 0 means nothing is picked yet, so this day becomes check-in.
                    // A stop year of -1 below means check-out is still open.
                    if (startDay.getYear() == 0) {
                        startDay.setDay(entity.getDay());
                        startDay.setMonth(entity.getMonth());
                        startDay.setYear(entity.getYear());
                        startDay.setMonthPosition(entity.getMonthPosition());
                        // Stores the position captured at bind time as the day position.
                        startDay.setDayPosition(position);
                    } else if (startDay.getYear() > 0 && stopDay.getYear() == -1) {
                        // Second pick: a day after check-in becomes check-out. The same or an
                        // earlier day instead replaces check-in and resets
                        // every check-out field to -1.
                        if (entity.getYear() > startDay.getYear()) {
                            //如果年大就往后边放
                            stopDay.setDay(entity.getDay());
                            stopDay.setMonth(entity.getMonth());
                            stopDay.setYear(entity.getYear());
                            stopDay.setMonthPosition(entity.getMonthPosition());
                            stopDay.setDayPosition(position);
                        } else if (entity.getYear() == startDay.getYear()) {
                            //年相同时，再找月，如果月大放后边
                            if (entity.getMonth() > startDay.getMonth()) {
                                stopDay.setDay(entity.getDay());
                                stopDay.setMonth(entity.getMonth());
                                stopDay.setYear(entity.getYear());
                                stopDay.setMonthPosition(entity.getMonthPosition());
                                stopDay.setDayPosition(position);
                            } else if (entity.getMonth() == startDay.getMonth()) {
                                //月想等，继续勘探天
                                if (entity.getDay() > startDay.getDay()) {
                                    stopDay.setDay(entity.getDay());
                                    stopDay.setMonth(entity.getMonth());
                                    stopDay.setYear(entity.getYear());
                                    stopDay.setMonthPosition(entity.getMonthPosition());
                                    stopDay.setDayPosition(position);
                                } else {
                                    // An earlier or the same day in the same month becomes the new check-in,
                                    // and check-out is cleared.
                                    startDay.setDay(entity.getDay());
                                    startDay.setMonth(entity.getMonth());
                                    startDay.setYear(entity.getYear());
                                    startDay.setMonthPosition(entity.getMonthPosition());
                                    startDay.setDayPosition(position);
                                    // Setting all five check-out fields to -1 restores the "no
                                    // check-out" state tested above. No real cell has month
                                    // position -1, so the in-range tint later matches nothing.
                                    stopDay.setDay(-1);
                                    stopDay.setMonth(-1);
                                    stopDay.setYear(-1);
                                    stopDay.setMonthPosition(-1);
                                    stopDay.setDayPosition(-1);
                                }
                            } else if (entity.getMonth() < startDay.getMonth()) {
                                //重新为开始时间赋值
                                startDay.setDay(entity.getDay());
                                startDay.setMonth(entity.getMonth());
                                startDay.setYear(entity.getYear());
                                startDay.setMonthPosition(entity.getMonthPosition());
                                startDay.setDayPosition(position);
                                stopDay.setDay(-1);
                                stopDay.setMonth(-1);
                                stopDay.setYear(-1);
                                stopDay.setMonthPosition(-1);
                                stopDay.setDayPosition(-1);
                            }
                        } else if (entity.getYear() < startDay.getYear()) {
                            //重新为开始时间赋值
                            startDay.setDay(entity.getDay());
                            startDay.setMonth(entity.getMonth());
                            startDay.setYear(entity.getYear());
                            startDay.setMonthPosition(entity.getMonthPosition());
                            startDay.setDayPosition(position);
                            stopDay.setDay(-1);
                            stopDay.setMonth(-1);
                            stopDay.setYear(-1);
                            stopDay.setMonthPosition(-1);
                            stopDay.setDayPosition(-1);
                        }
                    } else if (startDay.getYear() > 0 && startDay.getYear() > 1) {
                        startDay.setDay(entity.getDay());
                        startDay.setMonth(entity.getMonth());
                        startDay.setYear(entity.getYear());
                        startDay.setMonthPosition(entity.getMonthPosition());
                        startDay.setDayPosition(position);
                        stopDay.setDay(-1);
                        stopDay.setMonth(-1);
                        stopDay.setYear(-1);
                        stopDay.setMonthPosition(-1);
                        stopDay.setDayPosition(-1);
                    }
                    // Posted after every click branch; whoever listens is expected to redraw the
                    // grid from the updated startDay and stopDay.
                    RxBus.getDefault().post(new UpdataCalendar());
                }
            });

            //开始和结束为同一天时提示
            if ((startDay.getYear() == currentEntity.getYear()) && (startDay.getMonth() == currentEntity.getMonth()) && (startDay.getDay() == currentEntity.getDay()) && (stopDay.getYear() == currentEntity.getYear()) && (stopDay.getMonth() == currentEntity.getMonth()) && (stopDay.getDay() == currentEntity.getDay())) {
                // Runs during binding, so the toast appears each time this cell is bound while
                // both ends equal it.
                ToastUtils.setToast("退房时间不能为当前日期");
            } else if ((startDay.getYear() == currentEntity.getYear()) && (startDay.getMonth() == currentEntity.getMonth()) && (startDay.getDay() == currentEntity.getDay())) {
                //获取并设定开始时间的样式
                holder.select_ly_day.setBackgroundResource(R.drawable.bg_time_start);
                // Shows the check-in label and swaps to the highlighted day number by visibility.
                holder.tv_select_text.setVisibility(View.VISIBLE);
                holder.tv_select_text.setText("入住");
                holder.select_text_day_white.setVisibility(View.VISIBLE);
                holder.select_txt_day.setVisibility(View.INVISIBLE);
            } else if ((stopDay.getYear() == currentEntity.getYear()) && (stopDay.getMonth() == currentEntity.getMonth()) && (stopDay.getDay() == currentEntity.getDay())) {
                //获取并设定结束时间的样式
                holder.select_ly_day.setBackgroundResource(R.drawable.bg_time_stop);
                holder.tv_select_text.setVisibility(View.VISIBLE);
                holder.tv_select_text.setText("退房");
                // Zero-pads month and day to build a year-month-day string; month 3 and day 7
                // become "03" and "07".
                String startTime = startDay.getYear() + "-" + (startDay.getMonth() < 10 ? ("0" + (startDay.getMonth())) : (startDay.getMonth())) + "-" + (startDay.getDay() < 10 ? ("0" + (startDay.getDay())) : (startDay.getDay()));
                String stopTime = stopDay.getYear() + "-" + (stopDay.getMonth() < 10 ? ("0" + (stopDay.getMonth())) : (stopDay.getMonth())) + "-" + (stopDay.getDay() < 10 ? ("0" + (stopDay.getDay())) : (stopDay.getDay()));

                if (startTime != null && stopTime != null) {
                    // The night count comes from TimeUtils.getGapCount over the two parsed dates.
                    int countDay = TimeUtils.getGapCount(TimeUtils.dateFormat(startTime), TimeUtils.dateFormat(stopTime));
                    tvCountDay.setText("共" + (countDay) + "晚");
                    // Anchored to the check-out cell, shifted right by the cell height and up by
                    // the cell height plus 80dp. Because this runs in binding, each rebind of the
                    // cell shows the popup again.
                    popupView.showAsDropDown(holder.select_ly_day, holder.select_ly_day.getHeight(), -holder.select_ly_day.getHeight() - UIUtils.dp2px(80f));
                }

                holder.select_txt_day.setTextColor(mActivity.getResources().getColor(R.color.withe));
                holder.select_text_day_white.setVisibility(View.VISIBLE);
                holder.select_txt_day.setVisibility(View.INVISIBLE);
            } else if (currentEntity.getMonthPosition() >= startDay.getMonthPosition() && currentEntity.getMonthPosition() <= stopDay.getMonthPosition()) {

                //设置中间选中日期的背景色
                if (currentEntity.getMonthPosition() == startDay.getMonthPosition() && currentEntity.getMonthPosition() == stopDay.getMonthPosition()) {
                    // Both ends in the same month: only days strictly between them are tinted, so
                    // with check-in on the 5th and check-out on the 9th, days 6 to 8 are tinted.
                    if (currentEntity.getDay() > startDay.getDay() && currentEntity.getDay() < stopDay.getDay()) {
                        //同月之间
                        holder.select_ly_day.setBackgroundResource(R.color.red_transparent);
                    } else {
                        holder.select_ly_day.setBackgroundResource(R.color.withe);
                    }
                } else {
                    // Ends in different months: days after check-in in its month, days before
                    // check-out in its month, and every day of the months in between are tinted.
                    if (startDay.getMonthPosition() != stopDay.getMonthPosition()) {
                        if ((currentEntity.getMonthPosition() == startDay.getMonthPosition()) && currentEntity.getDay() > startDay.getDay()) {
                            holder.select_ly_day.setBackgroundResource(R.color.red_transparent);
                        } else if ((currentEntity.getMonthPosition() == stopDay.getMonthPosition()) && currentEntity.getDay() < stopDay.getDay()) {
                            holder.select_ly_day.setBackgroundResource(R.color.red_transparent);
                        } else if ((currentEntity.getMonthPosition() != startDay.getMonthPosition()) && currentEntity.getMonthPosition() != stopDay.getMonthPosition()) {
                            holder.select_ly_day.setBackgroundResource(R.color.red_transparent);
                        } else {
                            holder.select_ly_day.setBackgroundResource(R.color.withe);
                        }
                    }
                }
            } else {
                // White is set explicitly so a recycled cell that was tinted before loses its
                // highlight.
                holder.select_ly_day.setBackgroundResource(R.color.withe);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty grid rather than failing.
        return days != null ? days.size() : 0;
    }
}
