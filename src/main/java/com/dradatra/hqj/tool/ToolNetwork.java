/*
 * Singleton that answers whether the device has a connected active network. It uses a context
 * stored by init or, failing that, by the first isNetworkConnected call.
 */
package com.dradatra.hqj.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check.
 */
public class ToolNetwork {
    private static final ToolNetwork instance = new ToolNetwork();
    private Context context;

    public static ToolNetwork getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The application context is kept, so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean isAvailable() {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isNetworkConnected(Context context) {
        // Only the first context passed is stored; later ones are ignored.
        if (this.context == null) {
            init(context);
        }
        return isAvailable();
    }
}
