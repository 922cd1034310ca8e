package com.dradatra.hqj.RxHttp.cf99;

/**
 * Envelope {code, msg, data} of the CF99 backend; a whole-hundred code means success.
 */
public class CF99CommonModel<T> {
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
