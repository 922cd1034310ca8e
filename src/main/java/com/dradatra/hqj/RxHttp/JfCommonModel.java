package com.dradatra.hqj.RxHttp;

/**
 * Envelope {code, msg, result} of the JF, coupon and cloud backends. 49000 is success; 10015
 * (no data) and 49010 (no more) are failures the callers handle.
 */
public class JfCommonModel<T> {
    private int code;
    private String msg;
    private T result;

    public static boolean isSuccess(JfCommonModel model) {
        return model != null && model.code % 100 == 0;
    }

    public T getData() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
