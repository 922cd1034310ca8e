/*
 * Unwraps a CF99CommonModel reply. On isSuccess it passes getData() to the subclass's onSuccess;
 * otherwise onFail receives the code and message, which by default only shows the message as a
 * toast. Transport errors reach onError, which shows its message the same way.
 */
package com.dradatra.hqj.RxHttp.cf99;

import com.dradatra.hqj.RxHttp.ObjectObserver;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;

public abstract class CF99CommonObserver<T> extends ObjectObserver<CF99CommonModel<T>> {
    @Override
    public void onResult(CF99CommonModel<T> cf99CommonModel) {
        if (cf99CommonModel.isSuccess()) {
            onSuccess(cf99CommonModel.getData());
        } else {
            onFail(cf99CommonModel.getCode(),cf99CommonModel.getMsg());
        }
    }

    public abstract void onSuccess(T data);

    public void onFail(int code, String msg) {
        ToastUtil.show(msg,false);
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtil.show(errorMsg,false);
    }
}
