/*
 * Model-to-presenter callback: doFailure on a network error, sendResultMsg with the parsed message
 * otherwise.
 */
package com.dradatra.hqj.view.acti.login.model;

public interface OnLoginListener {
    /*无网络时调用*/
    void doFailure();
    void sendResultMsg(String msg);
}
