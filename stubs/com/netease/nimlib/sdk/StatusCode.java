// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.StatusCode (the SDK is not served).
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINED
}
