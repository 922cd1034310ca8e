/*
 * Wraps one response as a numeric code, a message and an AAStartRadarData result. Only result has
 * a setter; code and msg have getters alone.
 */
package com.dradatra.hqj.view.acti.aa.bean;

import com.dradatra.hqj.view.acti.business.utils.ToastUtil;

public class AAStartRadarInfo {

    private int code;
    private String msg;

    private AAStartRadarData result;




    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Shows msg as a long toast through ToastUtil, passing it on unchanged.
     */
    public void showMsg(){
        ToastUtil.showLong(msg);
    }

    public AAStartRadarData getResult() {
        return result;
    }

    public void setResult(AAStartRadarData result) {
        this.result = result;
    }
}
