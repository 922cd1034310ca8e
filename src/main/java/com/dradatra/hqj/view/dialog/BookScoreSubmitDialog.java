/*
 * Builds and shows a confirmation dialog for a combined payment. It lists the booking and system
 * score amounts, each rounded down to two decimals by Util.roundDown and shown in red, and offers
 * confirm and cancel buttons wired to the given listener.
 */
package com.dradatra.hqj.view.dialog;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;

import com.dradatra.hqj.dialog.MyAlertDialog;
import com.dradatra.hqj.view.acti.business.utils.Util;

public class BookScoreSubmitDialog {
    public static void showCombinedPayment(Context context,double bookScoreValue,double sysScoreValue, MyAlertDialog.OnclickListener onclickListener){
        String bookScore = " <font color='red'>" + Util.roundDown(bookScoreValue,2) + "</font>";
        String sysScore = " <font color='red'>" + Util.roundDown(sysScoreValue,2) + "</font>";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Html.fromHtml turns the font tags into colour spans and the br tag into a line break.
        spannableStringBuilder.append(Html.fromHtml("<font color='blue'>预约券</font>支出"+bookScore+"个<br><font color='blue'>物物券</font>支出"+sysScore+"个"));
          MyAlertDialog.showDialog(context,"您正在使用组合方式支付",spannableStringBuilder,"确认支付","取消",onclickListener,null).show();
    }
}
