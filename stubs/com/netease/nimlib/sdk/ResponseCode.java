// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.ResponseCode (the SDK is not served).
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_EUIDPASS = 302;
    int RES_ENONEXIST = 404;
    int RES_EPARAM = 414;
    int RES_EXCEPTION = 1000;
    /** team does not exist */
    int RES_TEAM_ENOTEXIST = 803;
}
