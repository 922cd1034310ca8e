/*
 * Stand-in for the chinaums unified payment plug-in (com.chinaums.pppay), which can't be had here:
 * sendPayRequest keeps the request and never pays; with no payment app behind it, nothing comes
 * back, so the order stays unpaid.
 */
package com.chinaums.pppay.unify;

import android.content.Context;

public class UnifyPayPlugin {

    private static UnifyPayPlugin instance;

    private UnifyPayRequest lastRequest;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        lastRequest = request;
    }
}
