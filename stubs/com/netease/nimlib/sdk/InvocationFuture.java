// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.InvocationFuture (the SDK is not served).
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
