/*
 * Holds one withdrawal record: time, amount, bank name and card number, with the card masked for
 * display.
 */
package com.dradatra.hqj.view.acti.cf99.bean;

import android.text.TextUtils;

public class CF99WithdrawalItem {

    private String createTime;
    private double price;
    private String bankcard;
    private String bankname;

    public String getCreateTime() {
        return createTime;
    }

    public double getPrice() {
        return price;
    }

    public String getBankcard() {
        // Numbers longer than eight characters are masked to the first four, "***" and the last
        // four, so "1234567890" gives "1234***7890". Null, empty or shorter values come back
        // unchanged.
        if (!TextUtils.isEmpty(bankcard) && bankcard.length() > 8) {
            return bankcard.substring(0, 4)+"***"+bankcard.subSequence(bankcard.length()-4, bankcard.length());
        } else
            return bankcard;
    }

    public String getBankname() {
        return bankname;
    }
}
