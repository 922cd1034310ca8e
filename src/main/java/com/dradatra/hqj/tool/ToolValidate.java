package com.dradatra.hqj.tool;

import android.text.TextUtils;

/**
 * Input checks.
 */
public class ToolValidate {

    /** True when the mobile number is not 11 digits starting with 1; with showToast it says so. */
    public static boolean isInvalidateMobile(String mobile, boolean showToast) {
        boolean invalid = TextUtils.isEmpty(mobile) || !mobile.matches("1\\d{10}");
        if (invalid && showToast) {
            ToastUtils.showToast(TextUtils.isEmpty(mobile) ? "请输入手机号" : "请输入正确的手机号");
        }
        return invalid;
    }
}
