/*
 * Wraps a delivery-show response: an int code, a msg that showMsg shows as a long toast, and one
 * AADeliverShowData result; code and msg have no setters.
 */
package com.dradatra.hqj.view.acti.aa.bean;

import com.dradatra.hqj.view.acti.business.utils.ToastUtil;

public class AADeliverShowInfo {
    private int code;
    private String msg;
    private AADeliverShowData result;
    public void showMsg() {
        ToastUtil.showLong(msg);
    }

    public int getCode() {
        return code;
    }

    public AADeliverShowData getResult() {
        return result;
    }

    public void setResult(AADeliverShowData result) {
        this.result = result;
    }
}
