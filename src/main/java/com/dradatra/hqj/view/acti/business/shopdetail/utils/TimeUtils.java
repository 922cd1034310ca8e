/*
 * Date helpers and cached-location helpers. Formatting and parsing use yyyy-MM-dd based patterns,
 * with a new SimpleDateFormat built in each call. The weekday helpers return Chinese labels, and
 * getTomoWeek and getTomoData step a label or a month/day pair one day forward. changeLocation
 * sends a "lon,lat" string to the API, stores the converted pair in the cache under
 * "baidulocationMsg" and then calls the listener. getLocation reads that key back and falls back
 * to "locationMsg" when it is empty.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseHttpResult;
import com.dradatra.hqj.view.acti.business.shopdetail.http.ApiManager;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.BaiduLocation;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeUtils
{
    /**
     * Reassigned by each getCurrent* method right before it is read, so it carries no state from
     * one call to the next.
     */
    private static Calendar calendar;

    /**
     * Returns null when the text does not match yyyy-MM-dd, after printing the stack trace, so
     * callers must check for null as isCurrentBestBig does. A parsed date is midnight at the start
     * of that day.
     */
    public static Date dateFormat(String strDate)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try
        {
            date = simpleDateFormat.parse(strDate);
        } catch (ParseException e)
        {
            e.printStackTrace();

        }

        return date;
    }

    /**
     * Takes epoch milliseconds and formats them in the default time zone.
     */
    public static String formatTimeToDay(long date)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(date));
    }

    public static String formatTimeToMin(long date)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(new Date(date));
    }

    public static String formatTimeToSecond(long date)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(date));
    }


    /**
     * 根据日期获得星期
     *
     * @return
     */
    public static String getWeekOfDate(Date date)
    {
        String[] weekDaysName = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives an index into
        // weekDaysName, for example Wednesday 4 becomes index 3.
        int intWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (intWeek < 0)
        {
            intWeek = 0;
        }
        return weekDaysName[intWeek];
    }


    /**
     * 获取当前月份
     *
     * @return
     */
    public static String getCurrentMonth()
    {
        calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January 0 becomes "1".
        return String.valueOf((calendar.get(Calendar.MONTH)) + 1);
    }

    /**
     * 获取当前年(0)、月(1)或日(2)，其他类型返回0
     *
     * @return
     */
    public static int getCurrent(int type)
    {
        int where = 0;
        calendar = Calendar.getInstance();
        switch (type)
        {
            case 0:
                where = (calendar.get(Calendar.YEAR));
                break;
            case 1:
                where = (calendar.get(Calendar.MONTH)) + 1;
                break;
            case 2:
                where = calendar.get(Calendar.DAY_OF_MONTH);
                break;
        }
        return where;
    }

    /**
     * 获取当前日期
     *
     * @return
     */
    public static String getCurrentDay()
    {
        calendar = Calendar.getInstance();
        return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 获取当前星期
     *
     * @return
     */
    public static String getCurrentWeek()
    {
        String currentWeek = null;
        calendar = Calendar.getInstance();
        // Maps DAY_OF_WEEK 1..7 to the Sunday-first labels. The result stays null only if the
        // calendar returns a value outside that range.
        switch (calendar.get(Calendar.DAY_OF_WEEK))
        {
            case 1:
                currentWeek = "周日";
                break;
            case 2:
                currentWeek = "周一";
                break;
            case 3:
                currentWeek = "周二";
                break;
            case 4:
                currentWeek = "周三";
                break;
            case 5:
                currentWeek = "周四";
                break;
            case 6:
                currentWeek = "周五";
                break;
            case 7:
                currentWeek = "周六";
                break;
        }
        return currentWeek;
    }


    /**
     * 获取今天的第二天星期
     *
     * @return
     */
    public static String getTomoWeek(String str_week)
    {
        // Any text that is not one of the seven labels is returned unchanged.
        switch (str_week)
        {
            case "周一":
                str_week = "周二";
                break;
            case "周二":
                str_week = "周三";
                break;
            case "周三":
                str_week = "周四";
                break;
            case "周四":
                str_week = "周五";
                break;
            case "周五":
                str_week = "周六";
                break;
            case "周六":
                str_week = "周日";
                break;
            case "周日":
                str_week = "周一";
                break;
            default:
                break;
        }
        return str_week;
    }

    /**
     * 获取相差天数,当该天是今天是返回0,明天返回1
     */
    public static int getGapCount(Date startDate, Date endDate)
    {
        // Both dates are truncated to midnight before subtracting, so only the calendar day
        // counts, for example 23:00 today to 01:00 tomorrow gives 1. If endDate is earlier than
        // startDate, the result is negative.
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);

        // 1000*60*60*24 = 86,400,000 ms per day, which fits in an int. The quotient is rounded
        // to the nearest whole day, so a daylight-saving hour does not change the count.
        return (int) Math.round((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (double) (1000 * 60 * 60 * 24));
    }

    /**
     * 获取今天的第二天日期
     *
     * @return
     */
    public static String getTomoData(String str_month, String str_day)
    {
        // Months are compared as strings without leading zeros. The leap-year test below uses the
        // current year, because no year is passed in.
        String[] largemonth = {"1", "3", "5", "7", "8", "10", "12"};
        String[] smallmonth = {"4", "6", "9", "11"};
        List<String> largelist = Arrays.asList(largemonth);
        List<String> smalllist = Arrays.asList(smallmonth);

        Calendar cal = Calendar.getInstance();
        int nextDay = 1;
        int year = cal.get(Calendar.YEAR);
        int month = Integer.parseInt(str_month);
        // Integer.parseInt throws NumberFormatException for non-numeric month or day text.
        int day = Integer.parseInt(str_day);
        boolean leapYear = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
        // The last day of February moves to March 1, with nextDay kept at 1. For example, "2","29"
        // in a leap year gives "3月1日".
        if (month == 2 && day == (leapYear ? 29 : 28))
        {
            month = 3;
        } else if (day == 30)
        {
            // When day is 30 in a 31-day month, day becomes 31 and is returned as nextDay, so
            // "1","30" gives "1月31日". In a 30-day month the month advances and nextDay stays 1, so
            // "4","30" gives "5月1日".
            if (largelist.contains(String.valueOf(month)))
            {
                day = 31;
            }
            if (!smalllist.contains(String.valueOf(str_month)))
            {
                nextDay = day;
            } else
            {
                if (month == 12)
                {
                    month = 1;
                } else
                {
                    month++;
                }
            }
        } else if (day == 31)
        {
            if (month == 12)
            {
                month = 1;
            } else
            {
                month++;
            }
        } else
        {
            nextDay = day + 1;
        }
        // The result is "M月D日" text, not a Date.
        return month + "月" + nextDay + "日";
    }


    /**
     * 坐标转换的api调用，结果存入缓存后回调监听
     */
    public static void changeLocation(String location, final Context context
            , final View.OnClickListener onClickListener )
    {
        // location must be "longitude,latitude". Missing parts or non-numeric parts throw before
        // any request is made. The array is reused below to hold the converted values.
        final String[] mLonlat = location.split(",");
        ApiManager.getInstence().getApi().changeLocation(Double.parseDouble(mLonlat[0]), Double.parseDouble(mLonlat[1]))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseHttpResult<BaiduLocation>>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {

                    }

                    @Override
                    public void onNext(BaseHttpResult<BaiduLocation> baseHttpResult)
                    {
                        // Only resultCode 0 updates the cache. Any other code shows the server's
                        // hint and leaves the cached value as it was.
                        if (baseHttpResult.getResultCode() == 0)
                        {
                            mLonlat[0] = String.valueOf(baseHttpResult.getResultMsg().getLongitude());
                            mLonlat[1] = String.valueOf(baseHttpResult.getResultMsg().getLatitude());
                            String location = mLonlat[0] + "," + mLonlat[1];
                            ACache.get(context).put("baidulocationMsg", location);
                        } else
                        {
                            com.dradatra.hqj.tool.ToastUtils.showToast(baseHttpResult.getResultHint());
                        }
                    }
                    @Override
                    public void onError(Throwable e)
                    {
                        // In RxJava onError and onComplete are exclusive, so on a failed request
                        // the listener is never called.
                        LogUtils.e("BusinessListFragment--->changelocation", e.toString());
                    }

                    @Override
                    public void onComplete()
                    {
                        // The listener receives a null View, so its onClick must not use the view
                        // argument. It runs after a successful response and also after a non-zero
                        // result code.
                        onClickListener.onClick(null);
                    }
                });
    }

    /**
     * 获取缓存的定位
     * @return
     */
    public static String getLocation()
    {
        // Prefers the converted coordinates saved by changeLocation. When those are empty or
        // missing, it falls back to the raw location under "locationMsg".
        String tencentLocation = MApplication.getAcache().getAsString("baidulocationMsg");
        if(TextUtils.isEmpty(tencentLocation))
        {
            //转换后的坐标为空时使用原定位
            tencentLocation = MApplication.getAcache().getAsString("locationMsg");
        }
        return tencentLocation;
    }

    /**
     * Unlike getLocation(), this has no fallback. Any type other than "baidulocationMsg" reads
     * "locationMsg", and a missing key yields whatever the cache returns.
     */
    public static String getLocation(String type)
    {
        if("baidulocationMsg".equals(type))
        {
            return MApplication.getAcache().getAsString("baidulocationMsg");
        }else {
            return MApplication.getAcache().getAsString("locationMsg");
        }
    }


    /**
     * 日期是否晚于当前时间
     * @param time
     * @return
     */
    public static boolean isCurrentBestBig(String time)
    {
        // The parsed date is midnight at the start of the given day, so today's date gives false
        // and only later days give true. Unparseable text also gives false.
        Date date = TimeUtils.dateFormat(time);
        if (date == null)
            return false;
        Date dateCurrent = new Date(System.currentTimeMillis());
        return date.after(dateCurrent);
    }
}
