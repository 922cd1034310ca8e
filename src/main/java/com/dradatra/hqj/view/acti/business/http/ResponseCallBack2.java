/*
 * Uses the same divisible-by-100 success test, but reads the payload as T on success and as E on
 * failure. Subclasses must implement both onSuccess and onFail, since there is no default failure
 * handling here.
 */
package com.dradatra.hqj.view.acti.business.http;

import android.util.Log;

import java.lang.reflect.ParameterizedType;

/**
 * 在ObjectCallBack基础上解析结果，并回调onSuccess或onFail
 * @param <T> 成功时的实体类型
 * @param <E> 失败时的实体类型
 */

public abstract class ResponseCallBack2<T,E> extends ObjectCallBack<HttpResponse> {



    public abstract void onSuccess(T data);


    public abstract void onFail(int code, String msg, E data);


    @Override
    public void onResponse(HttpResponse response) {
        super.onResponse(response);
        if (response.getCode() % 100 == 0) {
            Class<T> c = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            Log.e("success",c.toString());
            onSuccess( response.getData(c));

        } else {
            // Index 1 is the second type argument, so the subclass must name both T and E as
            // concrete classes when it extends this class.
            Class<E> c = (Class<E>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
            Log.e("fail",c.toString());
            onFail(response.getCode(), response.getMsg(), response.getData(c));

        }
    }


}
