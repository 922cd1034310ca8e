/*
 * Carries a payment query result from the server to SVIPPayRecordActivity. It is Serializable so
 * SVIPPayActivity can pass it as an intent extra.
 */
package com.dradatra.hqj.view.acti.svip;

import java.io.Serializable;

public class SvipPayQueryBean implements Serializable{

    private String pay_state;
    private String unit;
    private String paymethod;
    private String content;
    private String pay_time;

    public String getPay_state() {
        return pay_state;
    }

    public String getUnit() {
        return unit;
    }

    public String getPaymethod() {
        return paymethod;
    }

    public String getContent() {
        return content;
    }

    public String getPay_time() {
        return pay_time;
    }

    @Override
    public String toString() {
        // Used for the debug log in SVIPPayRecordActivity; each field is printed in quotes, and a
        // null field prints as null.
        return "SvipPayQueryBean{" +
                "pay_state='" + pay_state + '\'' +
                ", unit='" + unit + '\'' +
                ", paymethod='" + paymethod + '\'' +
                ", content='" + content + '\'' +
                ", pay_time='" + pay_time + '\'' +
                '}';
    }
}
