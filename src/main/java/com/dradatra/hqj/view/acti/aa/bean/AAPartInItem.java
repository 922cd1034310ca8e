/*
 * One entry of the list that AAPartInInfo.getResult returns, describing a single payment: order
 * and trade ids, payer and payee ids and names, the initiator's name, currency, amount, the trade
 * and pay times and two flag strings. Every getter returns its field as stored.
 */
package com.dradatra.hqj.view.acti.aa.bean;

/**
 * Amounts and times are kept as Strings, and no accessor parses, formats or rounds them, so
 * callers must convert them before any arithmetic or date handling.
 */
public class AAPartInItem {
  private String orderid;//交易编号
    private String tradetime;
    private String masterrealname;//代付人姓名
    private String currency;//支付货币类型
    /**
     * Returned without Util.roundDown, unlike AAGatherCode.getAmount.
     */
    private String amount;//支付金额
    private String fromid;//付款人id
    private String frealname;//付款人姓名
    private String toid;//收款人id
    private String trealname;//收款人姓名
    private String paytime;//支付时间
    /**
     * AAGatherCode has a field of the same name with a different documented meaning, so values
     * from the two classes should not be compared.
     */
    private String flagTXT;//交易类型
    private String flag;//账户标识
    private String tradeid;//交易id

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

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

    public String getTradetime() {
        return tradetime;
    }

    public void setTradetime(String tradetime) {
        this.tradetime = tradetime;
    }

    public String getFromid() {
        return fromid;
    }

    public void setFromid(String fromid) {
        this.fromid = fromid;
    }

    public String getFrealname() {
        return frealname;
    }

    public void setFrealname(String frealname) {
        this.frealname = frealname;
    }

    public String getToid() {
        return toid;
    }

    public void setToid(String toid) {
        this.toid = toid;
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

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getFlagTXT() {
        return flagTXT;
    }

    public void setFlagTXT(String flagTXT) {
        this.flagTXT = flagTXT;
    }
}
