/*
 * Decides which score balance can pay a price, where paying costs twice the price in score. It
 * reads the activity score and bonus of the global user and reports one of the TYPE_SCORE_*
 * constants through a listener. The combined case reports only after the user confirms a dialog.
 */
package com.dradatra.hqj.controller;

import android.content.Context;

import com.dradatra.hqj.Global;
import com.dradatra.hqj.dialog.MyAlertDialog;
import com.dradatra.hqj.view.dialog.BookScoreSubmitDialog;

public class ScorePayController {
    public static final int TYPE_SCORE_NOT_ENOUGH = 0;//积分不足、不够支付2的倍数
    public static final int TYPE_SCORE_NORMAL = 1;//可用消费积分支付
    public static final int TYPE_SCORE_BOOKING = 2;//可用预定积分支付
    public static final int TYPE_SCORE_BOTH = 3;//既可用预定积分也可用消费积分支付


    /**
     * Example: price 10 needs 20 score; activityScore 15 and bonus 10 give 25 ≥ 20, and 15 < 20,
     * so the dialog offers 15 activity plus 5 normal and reports TYPE_SCORE_BOTH on confirm.
     */
    public static void checkScoreEnough(Context context, boolean useActivityScore, double price, ScorePayTypeListener mListener) {
        if (useActivityScore) {
            if (Global.getUser().activityScore + Global.getUser().bonus >= price * 2) {
                if (Global.getUser().activityScore > 0) {
                    if (Global.getUser().activityScore < price * 2) {
                        double normal =price * 2- Global.getUser().activityScore;
                        BookScoreSubmitDialog.showCombinedPayment(context, Global.getUser().activityScore, normal, new MyAlertDialog.OnclickListener() {
                            @Override
                            public void onClick() {
                                if (mListener != null) {
                                    mListener.onResult(TYPE_SCORE_BOTH);
                                }
                            }
                        });
                    } else {
                        if (mListener != null)
                            mListener.onResult(TYPE_SCORE_BOOKING);

                    }
                } else {
                    if (mListener != null)
                        mListener.onResult(TYPE_SCORE_NORMAL);

                }
                // Returning here skips the bonus-only check below, which is reached only when
                // activity score is not used or the two balances together fall short.
                return;
            }
        }

        // Bonus alone must cover twice the price, e.g. price 10 needs bonus ≥ 20.
        if (Global.getUser().bonus >= price * 2) {
            if (mListener != null)
                mListener.onResult(TYPE_SCORE_NORMAL);
        } else {
            if (mListener != null)
                mListener.onResult(TYPE_SCORE_NOT_ENOUGH);
        }
    }


    public interface ScorePayTypeListener {
        void onResult(int scorePayType);
    }
}
