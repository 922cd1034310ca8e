/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which can't be had here: told the
 * outcome of creating a recognizer (0 is success; the stand-in never succeeds).
 */
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
