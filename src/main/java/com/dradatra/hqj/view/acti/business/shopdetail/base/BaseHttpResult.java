/*
 * Generic response envelope holding a numeric result code, a hint string and a payload of type T.
 * Gson fills it when ApiManager's converter decodes the responses that api declares.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.base;

public class BaseHttpResult<T>{

    private int resultCode;
    private String resultHint;
    /**
     * Methods in api that declare a raw BaseHttpResult give no type for this field, so Gson
     * decodes their payload as generic objects.
     */
    private T resultMsg;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultHint() {
        return resultHint;
    }

    public void setResultHint(String resultHint) {
        this.resultHint = resultHint;
    }

    public T getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(T resultMsg) {
        this.resultMsg = resultMsg;
    }

    @Override
    public String toString() {
        return "BaseHttpResult{" +
                "resultCode=" + resultCode +
                ", resultHint='" + resultHint + '\'' +
                ", resultMsg=" + resultMsg +
                '}';
    }
}
