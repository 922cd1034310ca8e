package com.dradatra.hqj.view.acti.pay.bspay;

import com.dradatra.hqj.tool.ToolUser;

/**
 * Form body of a score payment to HttpPath.JF_PAY (Api/mallTradeAddAction), with the parameter
 * names that JFApiService.jfPay gives that endpoint.
 */
public class Bmodel {

    /**
     * The currency of a plain score payment, as PayNormolActivity2 sends it.
     */
    private static final int CURRENCY = 15;

    private String orderId;
    private String merchantId;
    private String uid;
    private String amount;
    private String tradePwd;

    public Bmodel(String orderId, String merchantId, String uid, String amount, String tradePwd) {
        this.orderId = orderId;
        this.merchantId = merchantId;
        this.uid = uid;
        this.amount = amount;
        this.tradePwd = tradePwd;
    }

    public String getParamStr() {
        return "orderid=" + orderId
                + "&toid=" + merchantId
                + "&fromid=" + uid
                + "&amount=" + amount
                + "&tradepwd=" + tradePwd
                + "&currency=" + CURRENCY
                + "&hash=" + ToolUser.getHash();
    }
}
