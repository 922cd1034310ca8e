/*
 * Formatting helpers for numbers, scores, dates and phone numbers, plus clipboard copy and badge
 * setup. Parse failures fall back to returning the input or zero instead of throwing.
 */
package com.dradatra.hqj.view.acti.business.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dradatra.R;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.BadgeView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {

    public static String formatSpaceIn4Text(String str) {

        if (TextUtils.isEmpty(str)) return "";
        // Inserts a space after every run of four word characters unless the run ends the string,
        // e.g. "123456789" becomes "1234 5678 9".
        return str.replaceAll("\\w{4}(?!$)", "$0 ");
    }

    public static float getScroe(double avg_des_score, double avg_deliver_score, double avg_qual_score, double avg_sell_score) {
        // Adds the four scores, scales the sum by 0.2 and adds 1, then cuts the result to one
        // decimal through format1; four scores of 5 give 5.0.
        double scroe = (avg_des_score + avg_deliver_score + avg_qual_score + avg_sell_score) * 0.2 + 1;
        return format1(scroe);
    }

    public static String format(double d) {
        // Always prints two decimals, e.g. 2.5 gives "2.50".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(d);
    }

    public static String format(String d) {
        try {
            double v = Double.parseDouble(d);
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(v);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return d;
    }

    public static String format0(double d) {
        // The optional digits drop trailing zeros, so 3.10 gives "3.1" and 3.0 gives "3".
        DecimalFormat df = new DecimalFormat("####.##");
        return df.format(d);
    }


    /**
     * 进一保留指定的小数位数
     *
     * @param scale
     * @return
     */
    public static String ceil(double value, int scale) {
        // Going through Double.toString keeps the short decimal form, so 0.1 is scaled as "0.1"
        // rather than as its full binary expansion.
        return ceil(Double.toString(value), scale);
    }

    public static String ceil(String value, int scale) {
        // CEILING rounds toward positive infinity: "1.231" at scale 2 gives "1.24", and "-1.239"
        // gives "-1.23".
        return setScale(value, scale, RoundingMode.CEILING);
    }

    /**
     * 精度补位保留指定的小数位数
     *
     * @param value
     * @param scale
     * @return
     */
    public static String roundDown(double value, int scale) {
        return setScale(Double.toString(value), scale, RoundingMode.DOWN);
    }

    public static String roundDown(String value, int scale) {
        return setScale(value, scale, RoundingMode.DOWN);
    }

    /**
     * @param value
     * @param scale
     * @param round_mode 舍入方式
     * @return
     */
    public static String setScale(double value, int scale, RoundingMode round_mode) {
        return setScale(Double.toString(value), scale, round_mode);
    }

    public static String setScale(String value, int scale, RoundingMode round_mode) {

        try {
            BigDecimal bigDecimal = new BigDecimal(value).setScale(scale, round_mode);
            return bigDecimal.toString();
        } catch (Exception e) {
            // Any failure, such as a null or non-numeric value, yields zero at the requested
            // scale, e.g. "0.00" for scale 2.
            BigDecimal bigDecimal = new BigDecimal("0").setScale(scale, round_mode);
            return bigDecimal.toString();
        }
    }

    public static String score2money(String score) {
        String money = score;
        try {
            // Halves the parsed value and formats it to two decimals, so "15" gives "7.50";
            // unparsable input is returned as it came.
            money = format(Double.parseDouble(score) / 2.0);
        } catch (Exception e) {
        }
        return money;
    }

    public static float format1(double s) {
        String str = String.valueOf(s);

        int it = str.indexOf(".");
        if (it == -1) {
            return (float) s;
        }
        // 截取到小数点后一位
        String xiao = str.substring(0, it + 1 + 1);
        // Truncates rather than rounds: 4.27 keeps "4.2" and parses back to 4.2f.
        return Float.parseFloat(xiao);
    }

    public static BadgeView getBadgeView(Context mContext, View view) {
        BadgeView badgeView = new BadgeView(mContext);
        badgeView.setTargetView(view);
        badgeView.setBackgroundResource(R.drawable.shape_circle_cart_bg);
        badgeView.setTextColor(mContext.getResources().getColor(R.color.color_title));
        return badgeView;
    }

    public static String transferLongToDate(String dateFormat, Long millSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date); // 时间戳转换成时间
    }

    public static void copyClipboard(String content) {
        ClipboardManager cm = (ClipboardManager) MApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, content);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        // Relies on ToastUtil.init having run, because the confirmation goes through its handler.
        ToastUtil.showLong("已复制到系统剪贴板");
    }

    //加密号码
    public static String encryptionPhoneNumber(String phoneNumber) {

        String number;

        try {
            // Keeps the first three characters and everything from index 7, masking the four in
            // between, e.g. "13812345678" becomes "(138****5678)".
            number = "(" + phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7) + ")";
        } catch (Exception e) {
            e.printStackTrace();
            // Input shorter than seven characters, or null, makes substring throw and is returned
            // unchanged.
            return phoneNumber;
        }

        return number;
    }

    public static String formatDate(Date date, String patten) {
        SimpleDateFormat format = new SimpleDateFormat(patten);
        return format.format(date);
    }

    public static float getFormatScroe(double avg_des_score, double avg_deliver_score, double avg_qual_score, double avg_sell_score) {
        double score = (avg_des_score + avg_deliver_score + avg_qual_score + avg_sell_score) * 0.2 + 1;
        float scroe = (int) score;
        // Floors the same combined score to the nearest half: 4.6 gives 4.5, and 4.2 gives 4.0.
        return score >= scroe + 0.5 ? scroe + 0.5F : scroe;
    }
}
