// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.ResponseCode (the SDK is not served).
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    /** wrong account or token */
    int RES_EUIDPASS = 302;
    int RES_ENONEXIST = 404;
    /** team does not exist */
    int RES_TEAM_ENOTEXIST = 803;
    /** already in the team */
    int RES_TEAM_ALREADY_IN = 809;
}
