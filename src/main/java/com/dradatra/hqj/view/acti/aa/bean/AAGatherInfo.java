/*
 * Wraps a gather response: an int code, a msg that showMsg shows as a long toast, and a list of
 * AAGatherCode entries; none of the three fields has a setter.
 */
package com.dradatra.hqj.view.acti.aa.bean;

import com.dradatra.hqj.view.acti.business.utils.ToastUtil;

import java.util.ArrayList;

public class AAGatherInfo {
    private int code;
    private String msg;
    private ArrayList<AAGatherCode> result;

    public void showMsg() {
        ToastUtil.showLong(msg);
    }

    public int getCode() {
        return code;
    }

    public ArrayList<AAGatherCode> getResult() {
        return result;
    }
}
