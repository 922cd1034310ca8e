/*
 * Wraps a part-in response: an int code, a msg that showMsg shows as a long toast, and a list of
 * AAPartInItem entries; only the result list has a setter.
 */
package com.dradatra.hqj.view.acti.aa.bean;

import com.dradatra.hqj.view.acti.business.utils.ToastUtil;

import java.util.ArrayList;

public class AAPartInInfo {
    private int code;
    private String msg;
    private ArrayList<AAPartInItem> result;
    public void showMsg() {
        ToastUtil.showLong(msg);
    }

    public int getCode() {
        return code;
    }

    public ArrayList<AAPartInItem> getResult() {
        return result;
    }

    public void setResult(ArrayList<AAPartInItem> result) {
        this.result = result;
    }
}
