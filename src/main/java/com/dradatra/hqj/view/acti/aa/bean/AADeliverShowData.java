/*
 * Holds the result payload that AADeliverShowInfo.getResult returns: trade and order ids, the
 * payer, payee and initiator, amounts, counts, a list of payment items and a flagC list. Every
 * value except the two lists is a String. Only getPerAmount changes its value before returning it;
 * every other getter returns its field as stored.
 */
package com.dradatra.hqj.view.acti.aa.bean;

import com.dradatra.hqj.view.acti.business.utils.Util;

import java.util.ArrayList;

/**
 * The counts paypeo, receivedPeo and alreadyPeo are Strings, so callers must parse them before
 * doing any arithmetic.
 */
public class AADeliverShowData {
    private String tradeid;//交易订单id
    private String orderid;//交易编号
    private String remaintime;//剩余时间
    private String masterid;//代付人id
    private String masterrealname;//代付人姓名
    private String sellerid;//收款人id
    private String sellerrealname;//收款人姓名
    private String currency;//货币类型
    /**
     * Returned unchanged by getAmount, unlike AAGatherCode.getAmount, which passes its amount
     * through Util.roundDown.
     */
    private String amount;//金额
    /**
     * Returned unchanged by getZH here, while AAPartPayPro.getZH passes its ZH through
     * Util.roundDown with 5.
     */
    private String ZH;//折合八州币金额
    private String tradetype;//交易类型
    private String comment;//备注
    private String paypeo;//支付人数
    private String receivedPeo;//已收款人数
    private String receivedAmount;//收款金额
    private String alreadyPeo;//已付款人数
    /**
     * Stored as received; it is read only through getPerAmount, which hands it to Util.roundDown
     * with 2.
     */
    private String perAmount;
    /**
     * Stays null until setPaylist runs, so callers must check it before iterating.
     */
    private ArrayList<AADeliverShowItem> paylist;
    private String flag;//是否有余额支付，all：全额付，part：有余额同时还有付款
    /**
     * Uses the same AAGatherItem element type as AAGatherCode.flagC and AAGatherData.list, and
     * each entry holds only a fromid.
     */
    private ArrayList<AAGatherItem> flagC;

    public String getTradeid() {
        return tradeid;
    }

    public void setTradeid(String tradeid) {
        this.tradeid = tradeid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * There is no setter, and no code in this class assigns remaintime, so it stays null unless
     * the field is written directly.
     */
    public String getRemaintime() {
        return remaintime;
    }

    public String getMasterid() {
        return masterid;
    }

    public void setMasterid(String masterid) {
        this.masterid = masterid;
    }

    public String getMasterrealname() {
        return masterrealname;
    }

    public void setMasterrealname(String masterrealname) {
        this.masterrealname = masterrealname;
    }

    public String getSellerid() {
        return sellerid;
    }

    public void setSellerid(String sellerid) {
        this.sellerid = sellerid;
    }

    public String getSellerrealname() {
        return sellerrealname;
    }

    public void setSellerrealname(String sellerrealname) {
        this.sellerrealname = sellerrealname;
    }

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

    public String getZH() {
        return ZH;
    }

    public void setZH(String ZH) {
        this.ZH = ZH;
    }

    public String getTradetype() {
        return tradetype;
    }

    public void setTradetype(String tradetype) {
        this.tradetype = tradetype;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPaypeo() {
        return paypeo;
    }

    public void setPaypeo(String paypeo) {
        this.paypeo = paypeo;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getReceivedPeo() {
        return receivedPeo;
    }

    public void setReceivedPeo(String receivedPeo) {
        this.receivedPeo = receivedPeo;
    }

    public String getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(String receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public ArrayList<AADeliverShowItem> getPaylist() {
        return paylist;
    }

    public void setPaylist(ArrayList<AADeliverShowItem> paylist) {
        this.paylist = paylist;
    }

    public String getAlreadyPeo() {
        return alreadyPeo;
    }

    public void setAlreadyPeo(String alreadyPeo) {
        this.alreadyPeo = alreadyPeo;
    }

    /**
     * The result is worked out again on every call from the raw field, so reading it back after
     * setPerAmount can give a different string from the one that was set.
     */
    public String getPerAmount() {
        return Util.roundDown(perAmount,2);
    }

    public void setPerAmount(String perAmount) {
        this.perAmount = perAmount;
    }

    public ArrayList<AAGatherItem> getFlagC() {
        return flagC;
    }

    public void setFlagC(ArrayList<AAGatherItem> flagC) {
        this.flagC = flagC;
    }
}
