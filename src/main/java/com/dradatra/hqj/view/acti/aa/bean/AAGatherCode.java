/*
 * One entry of the list that AAGatherInfo.getResult returns: order id, trade time, the initiator
 * and payee, currency, amounts and counts, three flag strings and a flagC list. getAmount is the
 * only accessor that changes its value, returning Util.roundDown(amount, 2); every other getter
 * returns its field as stored.
 */
package com.dradatra.hqj.view.acti.aa.bean;

import com.dradatra.hqj.view.acti.business.utils.Util;

import java.util.ArrayList;

/**
 * Apart from flagC, every field is a String, counts and amounts included, so callers must parse
 * them before comparing or doing arithmetic.
 */
public class AAGatherCode {
    private String orderid;
    private String tradetime;
    private String masterid;//主动发起id
    private String masterrealname;
    private String sellerrealaname;//收款人姓名
    private String currency;
    private String amount;
    private String paypeo;
    private String receivedAmount;
    private String receivedPeo;
    /**
     * Here paylist is a single String, while AADeliverShowData keeps a typed list under the same
     * name, so the two cannot be used in place of each other.
     */
    private String paylist;
    private String flagTXT;//0-待确定与o余额全额支付
    private String flagA;///0-普通手动金额
    private String flagB;//0-手动菜图模式 1-购物买单
    /**
     * Each AAGatherItem entry holds only a fromid; the field stays null until setFlagC runs.
     */
    private ArrayList<AAGatherItem> flagC;
    /**
     * getPerAmunt returns this unchanged, unlike AADeliverShowData.getPerAmount, which passes its
     * value through Util.roundDown.
     */
    private String perAmunt;
    private String num;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getTradetime() {
        return tradetime;
    }

    public void setTradetime(String tradetime) {
        this.tradetime = tradetime;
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

    public String getSellerrealaname() {
        return sellerrealaname;
    }

    public void setSellerrealaname(String sellerrealaname) {
        this.sellerrealaname = sellerrealaname;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Derived on each call from the raw field; no accessor returns the amount exactly as setAmount
     * stored it.
     */
    public String getAmount() {
        return Util.roundDown(amount,2);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPaypeo() {
        return paypeo;
    }

    public void setPaypeo(String paypeo) {
        this.paypeo = paypeo;
    }

    public String getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(String receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public String getReceivedPeo() {
        return receivedPeo;
    }

    public void setReceivedPeo(String receivedPeo) {
        this.receivedPeo = receivedPeo;
    }

    public String getPaylist() {
        return paylist;
    }

    public void setPaylist(String paylist) {
        this.paylist = paylist;
    }


    public String getFlagTXT() {
        return flagTXT;
    }

    public void setFlagTXT(String flagTXT) {
        this.flagTXT = flagTXT;
    }

    public String getFlagA() {
        return flagA;
    }

    public void setFlagA(String flagA) {
        this.flagA = flagA;
    }

    public String getFlagB() {
        return flagB;
    }

    public void setFlagB(String flagB) {
        this.flagB = flagB;
    }

    public ArrayList<AAGatherItem> getFlagC() {
        return flagC;
    }

    public void setFlagC(ArrayList<AAGatherItem> flagC) {
        this.flagC = flagC;
    }

    public String getPerAmunt() {
        return perAmunt;
    }

    public void setPerAmunt(String perAmunt) {
        this.perAmunt = perAmunt;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
