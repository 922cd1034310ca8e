/*
 * Splits a CommonModel reply from ObjectObserver. A success flag sends only the data to onSuccess.
 * Otherwise the code and message go to onFail. By default onFail and onError show the message as a
 * toast, and subclasses may override either one.
 */
package com.dradatra.hqj.RxHttp;

import com.dradatra.hqj.view.acti.business.utils.ToastUtil;

/**
 * 成功回调onSuccess，失败就toast出msg，需要不一样的处理可以重写onFail
 */
public abstract class CommonObserver<T> extends ObjectObserver<CommonModel<T>> {
    @Override
    public void onResult(CommonModel<T> result) {
        if (result.isSuccess()) {
            onSuccess(result.getData());
        } else {
            onFail(result.getCode(), result.getMsg());
        }
    }

    public void onFail(int code, String msg) {
        ToastUtil.show(msg, false);
    }


    @Override
    public void onError(String errorMsg) {
        ToastUtil.show(errorMsg, false);
    }

    public abstract void onSuccess(T data);

}
