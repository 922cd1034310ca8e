// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.SDKOptions (the SDK is not served).
// The stand-in reads none of the options; they are kept only so that callers can set them.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public static final SDKOptions DEFAULT = new SDKOptions();

    public String appKey;

    public String sdkStorageRootPath;
}
