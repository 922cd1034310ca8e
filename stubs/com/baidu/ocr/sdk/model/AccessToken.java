/*
 * Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which can't be had here: the access token a
 * successful initAccessToken hands over (the stand-in never succeeds).
 */
package com.baidu.ocr.sdk.model;

public class AccessToken {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
