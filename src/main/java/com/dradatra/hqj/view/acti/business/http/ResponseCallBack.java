/*
 * Reads the payload as a single E for both outcomes, so a failing reply can still carry data to
 * onFail. The default onFail drops that data and only logs the message, showing it when it is
 * non-empty.
 */
package com.dradatra.hqj.view.acti.business.http;

import android.text.TextUtils;
import android.util.Log;

import com.dradatra.hqj.view.acti.business.utils.ToastUtil;

import java.lang.reflect.ParameterizedType;

/**
 * 在ObjectCallBack基础上解析结果，并回调onSuccess或onFail
 * @param <E> 结果实体类型
 *
 */

public abstract class ResponseCallBack<E> extends ObjectCallBack<HttpResponse> {



    public abstract void onSuccess(E data);



    @Override
    public void onResponse(HttpResponse response) {
        super.onResponse(response);
        // Success is any code divisible by 100, such as 0 or 200. Because of getCode's fallback, a
        // reply with neither code key reads as 0 and succeeds. With no payload, getData returns
        // null and onSuccess receives null.
        if (response.getCode() % 100 == 0) {
            onSuccess(response.getData(((Class<E>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0])));

        } else {
            Class<E> c = (Class<E>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            E data = response.getData(c);

            onFail(response.getCode(), response.getMsg(), data);
        }
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        Log.e("tag", "Exception e=" + e.getMessage());
        ToastUtil.showLong("请求出错，请稍候再试!");
    }

    public void onFail(int code, String msg, E data) {
        onFail(code, msg);
    }

    public void onFail(int code, String msg) {
        Log.e("onFail", "code=" + code + " msg=" + msg);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showLong(msg);
        }
    }
}
