package com.dradatra.hqj.RxHttp;

/**
 * Envelope {code, msg, data} of the shop, HTML and ad backends. A code that is a whole hundred
 * (0, 200, 49000 …) means success, as the business callbacks count it.
 */
public class CommonModel<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code % 100 == 0;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
