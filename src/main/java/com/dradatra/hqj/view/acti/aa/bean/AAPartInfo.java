/*
 * Wraps a part-payment response: an int code, a msg that showMsg shows as a long toast, and one
 * AAPartData result, the only field with a setter.
 */
package com.dradatra.hqj.view.acti.aa.bean;

import com.dradatra.hqj.view.acti.business.utils.ToastUtil;

public class AAPartInfo {
private int code;
    private String msg;
    private AAPartData result;
    public void showMsg() {
        ToastUtil.showLong(msg);
    }

    public int getCode() {
        return code;
    }

    public AAPartData getResult() {
        return result;
    }

    public void setResult(AAPartData result) {
        this.result = result;
    }
}
