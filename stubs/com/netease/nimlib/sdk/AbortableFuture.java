// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.AbortableFuture (the SDK is not served).
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
