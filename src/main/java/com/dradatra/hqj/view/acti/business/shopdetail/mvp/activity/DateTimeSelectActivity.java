/*
 * Shows a vertical list of four month calendars, starting at the current month, and reports the
 * chosen start and end day over RxBus. Each time an UpdataCalendar event arrives, the subscriber
 * refreshes the list and rebuilds the day labels, the weekday names and the night count from the
 * static startDay and stopDay. The submit button then posts a Timer event with those values and
 * closes the screen, or only closes it if no labels were built.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.ButterKnife;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.adapter.MonthTimeAdapter;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.DayTimeEntity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.MonthTimeEntity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.UpdataCalendar;
import com.dradatra.hqj.view.acti.business.shopdetail.rxbus.RxBus;
import com.dradatra.hqj.view.acti.business.shopdetail.rxbus.event.Timer;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateTimeSelectActivity extends AppCompatActivity {

    RecyclerView planTimeCalender;
    Button btnSubmit;
    private ArrayList<MonthTimeEntity> datas;
    private MonthTimeAdapter adapter;

    /**
     * 选中的开始时间
     */
    private String startTime;

    /**
     * 选中的结束时间
     */
    private String stopTime;

    /**
     * 开始时间
     */
    public static DayTimeEntity startDay;

    /**
     * 结束时间
     */
    public static DayTimeEntity stopDay;
    private String formatStartTime;
    private String formatEndTime;
    private String startWeek;
    private String endWeek;
    private int countNight;
    /**
     * Holds the RxBus subscription so onDestroy can dispose it and the bus stops calling into a
     * destroyed activity.
     */
    private Disposable calendarDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_time_select);
        // Binding has to come before initView and initData, because both use planTimeCalender,
        // which stays null until ButterKnife sets it.
        ButterKnife.bind(this);
        initView();
        initData();


        // The subscription is made after initData, so adapter, startDay and stopDay are already
        // set when the first event is handled.
        calendarDisposable = RxBus.getDefault().toObservable(UpdataCalendar.class)
                .subscribe(new Consumer<UpdataCalendar>() {
                    @Override
                    public void accept(UpdataCalendar o) throws Exception {
                        adapter.notifyDataSetChanged();
                        startTime = startDay.getMonth() + "月" + startDay.getDay() + "日";
                        // initData gives stopDay a day of -1 to mark that no end day is chosen
                        // yet, and in that case the end label shows a two-line placeholder.
                        if (stopDay.getDay() == -1) {
                            stopTime = "结束\n时间";
                        } else {
                            stopTime = stopDay.getMonth() + "月" + stopDay.getDay() + "日";
                        }
                        // Pads the month and the day to two digits, so month 3 and day 7 give
                        // year-03-07.
                        formatStartTime = startDay.getYear() + "-" + (startDay.getMonth() < 10 ? "0" + startDay.getMonth() : startDay.getMonth())
                                + "-" + (startDay.getDay() < 10 ? "0" + startDay.getDay() : startDay.getDay());
                        formatEndTime = stopDay.getYear() + "-" + (stopDay.getMonth() < 10 ? "0" + stopDay.getMonth() : stopDay.getMonth())
                                + "-" + (stopDay.getDay() < 10 ? "0" + stopDay.getDay() : stopDay.getDay());
                        if (formatStartTime != null && formatEndTime != null) {
                            Date startWeek1 = TimeUtils.dateFormat(formatStartTime);
                            Date endWeek1 = TimeUtils.dateFormat(formatEndTime);
                            startWeek = TimeUtils.getWeekOfDate(startWeek1);
                            endWeek = TimeUtils.getWeekOfDate(endWeek1);

                            countNight = TimeUtils.getGapCount(startWeek1, endWeek1);
                        }
                    }
                });


    }

    @Override
    protected void onDestroy() {
        if (calendarDisposable != null && !calendarDisposable.isDisposed()) {
            calendarDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initData() {
        // Resets the shared selection on every onCreate: the start day is built from
        // TimeUtils.getCurrent values, and every field of the end day is -1.
        startDay = new DayTimeEntity(TimeUtils.getCurrent(2), TimeUtils.getCurrent(1), TimeUtils.getCurrent(0), 0);
        stopDay = new DayTimeEntity(-1, -1, -1, -1);
        datas = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        datas.add(new MonthTimeEntity(currentYear, currentMonth));
        // Adds the three months after the current one and rolls the year over when needed:
        // starting at month 11, the list holds 11, 12, then 1 and 2 of the next year.
        for (int i = 0; i < 3; i++) {
            currentMonth++;
            if (currentMonth > 12) {
                currentYear++;
                currentMonth = 1;
            }
            datas.add(new MonthTimeEntity(currentYear, currentMonth));
        }

        adapter = new MonthTimeAdapter(datas, this);
        planTimeCalender.setAdapter(adapter);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        planTimeCalender.setLayoutManager(linearLayoutManager);
    }

    public void onClick() {
        // Without both labels, the screen closes and posts nothing.
        if (startTime != null && stopTime != null && startTime != "结束\n时间" && stopTime != "结束\n时间") {
            Calendar calendar = Calendar.getInstance();
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            // Only the month and the day of month are compared with today, so a start day earlier
            // in the current month is rejected and the screen stays open.
            if (startDay.getMonth() == currentMonth && startDay.getDay() < currentDay) {
                ToastUtils.setToast("开始时间不能小于当前时间，请重新选择");
            } else {
                // Listeners receive the labels, the weekday names and the night count built by the
                // last UpdataCalendar event.
                RxBus.getDefault().post(new Timer(startTime, stopTime, startWeek, endWeek, countNight));
                finish();
            }
        } else {
            finish();
        }
    }
}
