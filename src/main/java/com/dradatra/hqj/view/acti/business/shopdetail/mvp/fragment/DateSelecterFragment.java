/*
 * Shows a full-screen dialog anchored to the bottom that lists the current month and the next
 * three as month entries in a vertical list. The selected start and end days are held in the
 * public static startDay and stopDay. Each UpdataCalendar event on RxBus redraws the list and
 * rebuilds the labels, weekday names and night count from those days. Submit checks the choice and
 * posts a Timer event with these values before the dialog closes. The RxBus subscription is made
 * in onCreateDialog and disposed in onDestroyView.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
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

/**
 * @desc: 底部选择日期弹框
 */

public class DateSelecterFragment extends DialogFragment {

    RecyclerView planTimeCalender;
    Button btnSubmit;

    private Dialog dialog;

    private MonthTimeAdapter adapter;
    private ArrayList<MonthTimeEntity> datas;
    /**
     * Static, so these values are not tied to one instance; initData resets them each time the
     * dialog is built, and -1 fields in stopDay mean no end day yet.
     */
    public static DayTimeEntity startDay, stopDay;

    /**
     * Display labels such as 3月7日; both stay null until the first UpdataCalendar event, which
     * onClick treats as no selection.
     */
    private String startTime, stopTime;

    private String formatStartTime;

    private String formatEndTime;

    private String startWeek;

    private String endWeek;

    /**
     * Day gap between start and end, from TimeUtils.getGapCount, posted with the Timer event.
     */
    private int countNight;

    private Disposable calendarDisposable;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置dialog背景色 和 背景透明度
        ColorDrawable backgroundDrawable = new ColorDrawable(0xFF000000);
        // Alpha runs from 0 to 255, so 130 gives a roughly half-opaque black backdrop.
        backgroundDrawable.setAlpha(130);
        dialog.getWindow().setBackgroundDrawable(backgroundDrawable);
        dialog.setContentView(R.layout.fragment_date_selecter);

        // 设置参数
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // Binding must come before initView and initData because both use planTimeCalender.
        ButterKnife.bind(this, dialog);
        initView();
        initData();

        // Runs on every UpdataCalendar post and reads the shared static days, not the event
        // payload.
        calendarDisposable = RxBus.getDefault().toObservable(UpdataCalendar.class)
                .subscribe((Consumer<UpdataCalendar>) calendar -> {
                            adapter.notifyDataSetChanged();
                            startTime = startDay.getMonth() + "月" + startDay.getDay() + "日";
                            // A day of -1 is the unset marker from initData, so the end label
                            // falls back to the placeholder text that onClick checks for.
                            if (stopDay.getDay() == -1) {
                                stopTime = "结束\n时间";
                            } else {

                                stopTime = stopDay.getMonth() + "月" + stopDay.getDay() + "日";
                            }

                            // Zero-pads month and day, so year Y, month 3, day 7 becomes Y-03-07,
                            // the form passed to TimeUtils.dateFormat.
                            formatStartTime = startDay.getYear() + "-" + (startDay.getMonth() < 10 ? ("0" + startDay.getMonth()) : startDay.getMonth()) + "-"
                                    + (startDay.getDay() < 10 ? ("0" + startDay.getDay()) : startDay.getDay());
                            formatEndTime = stopDay.getYear() + "-" + (stopDay.getMonth() < 10 ? "0" + stopDay.getMonth() : stopDay.getMonth()) + "-"
                                    + (stopDay.getDay() < 10 ? "0" + stopDay.getDay() : stopDay.getDay());

                            if (formatStartTime == null || formatEndTime == null) {
                                return;
                            }
                            Date startDate = TimeUtils.dateFormat(formatStartTime);
                            Date endDate = TimeUtils.dateFormat(formatEndTime);
                            startWeek = TimeUtils.getWeekOfDate(startDate);
                            endWeek = TimeUtils.getWeekOfDate(endDate);
                            countNight = TimeUtils.getGapCount(startDate, endDate);
                        }

                );

        return dialog;
    }


    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        planTimeCalender.setLayoutManager(manager);
    }

    private void initData() {
        // Resetting both days here makes a reopened dialog start with no selection.
        startDay = new DayTimeEntity(0, 0, 0, 0);
        stopDay = new DayTimeEntity(-1, -1, -1, -1);
        //获得当前时间 放入集合里面
        datas = new ArrayList<>();
        //获得当前时间
        Calendar calendar = Calendar.getInstance();
        //获得当前的年和月
        int year = calendar.get(Calendar.YEAR);
        int indexMonth = calendar.get(Calendar.MONTH) + 1;
        //当前月数据
        MonthTimeEntity monthTimeEntity = new MonthTimeEntity(year, indexMonth);
        datas.add(monthTimeEntity);
        int nextMonth = indexMonth;
        // Adds three more months and rolls into the next year after December: starting in month 11
        // of year Y gives 11/Y, 12/Y, 1/Y+1, 2/Y+1.
        for (int i = 0; i < 3; i++) {
            //下个月
            nextMonth++;
            if (nextMonth > 12) {

                year += 1;
                nextMonth = 1;
            }
            MonthTimeEntity monthTime = new MonthTimeEntity(year, nextMonth);
            datas.add(monthTime);
        }
        adapter = new MonthTimeAdapter(datas, getActivity());
        planTimeCalender.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops later events from touching the adapter and fields after the view is
        // gone.
        if (calendarDisposable != null) {
            calendarDisposable.dispose();
        }
        ButterKnife.unbind(this);
    }

    public void onClick() {
        // With no start, or with the end placeholder, the dialog closes without posting anything.
        if (startTime == null || stopTime == null || startTime == "结束\n时间" || stopTime == "结束\n时间") {
            dialog.dismiss();
            return;
        }
        //当前系统                获得日历对象
        Calendar calendar = Calendar.getInstance();
//            获得当前日期
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        // Only a start day earlier in the current month is rejected; a start in any other month
        // passes this check.
        if (startDay.getMonth() == month && startDay.getDay() < day) {
            ToastUtils.setToast("开始时间不能小于当前时间，请重新选择");
        } else {
            // Listeners get the labels, weekday names and night count together, and the dialog
            // closes only after this post.
            RxBus.getDefault().post(new Timer(startTime, stopTime, startWeek, endWeek, countNight));
            dialog.dismiss();
        }

    }

}
