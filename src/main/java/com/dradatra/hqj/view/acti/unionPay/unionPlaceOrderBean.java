/*
 * Carries the response of the order-placement call. Api.placeOrder delivers it to getPayOrderId,
 * which logs it through toString and forwards only appPayRequest to the payment SDKs.
 */
package com.dradatra.hqj.view.acti.unionPay;

import java.util.Map;

/**
 * The fields have getters but no setters, so their values come from whatever builds the object
 * from the server response, not from callers.
 */
public class unionPlaceOrderBean {

    private String srcReserve;
    private String responseTimestamp;
    private String merName;
    private String merOrderId;
    private String mid;
    private String status;
    private double totalAmount;
    private String targetOrderId;
    /**
     * An untyped map that getPayOrderId serializes back to JSON with Gson and passes on as the SDK
     * pay data. The cloud quick-pay route reads its tn entry.
     */
    private Map appPayRequest;
    private String prepayId;
    private String qrCode;
    private String targetMid;
    private Map config;

    public String getSrcReserve() {
        return srcReserve;
    }

    public String getResponseTimestamp() {
        return responseTimestamp;
    }

    public String getMerName() {
        return merName;
    }

    public String getMerOrderId() {
        return merOrderId;
    }

    public String getMid() {
        return mid;
    }

    public String getStatus() {
        return status;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getTargetOrderId() {
        return targetOrderId;
    }

    public Map getAppPayRequest() {
        return appPayRequest;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getTargetMid() {
        return targetMid;
    }

    public Map getConfig() {
        return config;
    }

    /**
     * Prints every field, maps included, on one line for debug logging.
     */
    @Override
    public String toString() {
        return "unionPlaceOrderBean{" +
                "srcReserve='" + srcReserve + '\'' +
                ", responseTimestamp='" + responseTimestamp + '\'' +
                ", merName='" + merName + '\'' +
                ", merOrderId='" + merOrderId + '\'' +
                ", mid='" + mid + '\'' +
                ", status='" + status + '\'' +
                ", totalAmount=" + totalAmount +
                ", targetOrderId='" + targetOrderId + '\'' +
                ", appPayRequest=" + appPayRequest +
                ", prepayId='" + prepayId + '\'' +
                ", qrCode='" + qrCode + '\'' +
                ", targetMid='" + targetMid + '\'' +
                ", config=" + config +
                '}';
    }
}
