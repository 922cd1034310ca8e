/*
 * Wraps a no-pay response: an int code, a msg that showMsg shows as a long toast, and a list of
 * AANoPayData results; only the result list has a setter.
 */
package com.dradatra.hqj.view.acti.aa.bean;

import com.dradatra.hqj.view.acti.business.utils.ToastUtil;

import java.util.ArrayList;

public class AANoPayInfo {
    private int code;
    private String msg;
    private ArrayList<AANoPayData> result;
    public void showMsg() {
        ToastUtil.showLong(msg);
    }

    public int getCode() {
        return code;
    }


    public ArrayList<AANoPayData> getResult() {
        return result;
    }

    public void setResult(ArrayList<AANoPayData> result) {
        this.result = result;
    }
}
