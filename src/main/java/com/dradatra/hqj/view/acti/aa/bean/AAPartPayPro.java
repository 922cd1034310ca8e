/*
 * Holds the current payer's share in a part-payment result: currency, amount, a ZH value, the
 * payer's and initiator's names and a flag, all Strings. Every getter returns its field as stored
 * except getZH.
 */
package com.dradatra.hqj.view.acti.aa.bean;

import com.dradatra.hqj.view.acti.business.utils.Util;

public class AAPartPayPro {
 private String currency;
 private String amount;
 private String ZH;
 private String trealname;//付款人
 private String masterrealname;
 private String flag;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Passes the raw ZH through Util.roundDown with 5, not the 2 used for the amounts in
     * AAGatherCode and AADeliverShowData; amount in this class is returned raw.
     */
    public String getZH() {
        return Util.roundDown(ZH,5);
    }

    public void setZH(String ZH) {
        this.ZH = ZH;
    }

    public String getTrealname() {
        return trealname;
    }

    public void setTrealname(String trealname) {
        this.trealname = trealname;
    }

    public String getMasterrealname() {
        return masterrealname;
    }

    public void setMasterrealname(String masterrealname) {
        this.masterrealname = masterrealname;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
