package com.dradatra.hqj.view.fragment.page.user.been;

import com.dradatra.hqj.tool.ToastUtils;

/**
 * Member info reply {code, msg, result}, cached whole under the ACache key "MyInfo".
 */
public class MyInfo {
    private int code;
    private String msg;
    public User result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void showMsg() {
        ToastUtils.showToast(msg);
    }
}
