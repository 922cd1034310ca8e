// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.Observer (the SDK is not served).
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
