/*
 * Splits a parsed HttpResponse into success or failure for endpoints whose payload is a JSON
 * array, turning each element into an E. A success goes to onSuccess. Any other code goes to the
 * three-argument onFail, which by default drops the list, logs, and shows the message. Transport
 * errors are logged and shown as a generic toast.
 */
package com.dradatra.hqj.view.acti.business.http;

import android.text.TextUtils;
import android.util.Log;

import com.dradatra.hqj.view.acti.business.utils.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;

/**
 *接口返回一个数组json对象，返回结果为ArrayList<E>
 *
 */

public abstract class ArrayResponseCallBack<E> extends ObjectCallBack<HttpResponse> {


    public abstract void onSuccess(ArrayList<E> list);

    @Override
    public void onResponse(HttpResponse response) {
        super.onResponse(response);
        // A code divisible by 100 succeeds: 200 or 0 succeed, 201 fails. E is read from the
        // runtime class's generic superclass, so the callback must directly extend this class with
        // a concrete E.
        if (response.getCode() % 100 == 0) {
            onSuccess(response.getArrayData((Class<E>)(((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0])));

        } else {
            Class<E> c = (Class<E>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            onFail(response.getCode(), response.getMsg(), response.getArrayData(c));
        }
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        Log.e("tag", "Exception e=" + e.getMessage());
        ToastUtil.showLong("请求出错，请稍候再试!");
    }

    public void onFail(int code, String msg, ArrayList<E> list) {
        onFail(code, msg);
    }

    public void onFail(int code, String msg) {
        Log.e("onFail", "code=" + code + " msg=" + msg);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showLong(msg);
        }
    }
}
