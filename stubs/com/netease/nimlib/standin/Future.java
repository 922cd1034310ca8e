// Part of the stand-in for the NetEase NIM SDK (not served): the SDK's InvocationFuture
// with a result that is known at once. The callback is called as soon as it is set.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;

public class Future<T> implements InvocationFuture<T> {
    private final boolean success;
    private final T result;
    private final int code;

    private Future(boolean success, T result, int code) {
        this.success = success;
        this.result = result;
        this.code = code;
    }

    public static <T> Future<T> success(T result) {
        return new Future<>(true, result, 200);
    }

    public static <T> Future<T> failed(int code) {
        return new Future<>(false, null, code);
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        if (success) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(code);
        }
    }
}
