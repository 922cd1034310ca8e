// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.SDKOptions (the SDK is not served). The
// stand-in has no options to set.
package com.netease.nimlib.sdk;

public class SDKOptions {
}
