/*
 * Unwraps JfCommonModel bodies: a response that JfCommonModel.isSuccess accepts has its data
 * passed to onSuccess. Otherwise code and message go to onFail, which, like onError, shows a toast
 * by default.
 */
package com.dradatra.hqj.RxHttp;

import com.dradatra.hqj.view.acti.business.utils.ToastUtil;

public abstract class JfObserver<T> extends ObjectObserver<JfCommonModel<T>> {

    @Override
    public void onResult(JfCommonModel<T> res) {
        if (JfCommonModel.isSuccess(res)) {
            onSuccess(res.getData());
        } else {
            onFail(res.getCode(), res.getMsg());
        }
    }

    public abstract void onSuccess(T data);

    public void onFail(int code, String msg) {
        ToastUtil.show(msg, false);
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg, false);
    }
}
