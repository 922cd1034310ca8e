/*
 * One recharge record. The price, pay way and state are public, while the first-charge flag, ratio
 * and time are read through getters; the formatted time is cached after its first use.
 */
package com.dradatra.hqj.view.acti.deduction;

import android.text.TextUtils;

import com.dradatra.hqj.view.acti.business.utils.Util;

public class RechargeItem {
    public static final int STATE_UNPAID = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAIL = 2;
    public String id;
    public String amount; //物物豆数量
    public double price;
    public int payway;
    public int state;
    private int isfirst;//1是首冲
    private double proportion;//是首冲金额首冲个数/1元对应的物物豆数量
    private long time;
    private String formatTime;
    private String paytime;

    /**
     * A first charge awards the fixed count held in proportion; any other charge gives price times
     * proportion. For example, price 10 with proportion 5 gives 50.
     */
    public double getAmount() {
        return isfirst == 1 ? proportion : price * proportion;
    }

    public String getTime() {
        if (TextUtils.isEmpty(formatTime)) {
            formatTime = Util.transferLongToDate("yyyy-MM-dd HH:mm", time);
        }
        return formatTime;
    }

    public boolean isfirst() {
        return isfirst == 1;
    }
}
