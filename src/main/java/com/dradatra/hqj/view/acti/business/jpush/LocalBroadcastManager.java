/*
 * A process-wide singleton over the support library's LocalBroadcastManager, so every sender and
 * receiver goes through the same in-process channel. Each method passes its arguments through
 * unchanged.
 */
package com.dradatra.hqj.view.acti.business.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 应用内广播，交给support库的LocalBroadcastManager
 */
public class LocalBroadcastManager {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static LocalBroadcastManager mInstance;
    private final android.support.v4.content.LocalBroadcastManager manager;

    private LocalBroadcastManager(Context context) {
        manager = android.support.v4.content.LocalBroadcastManager.getInstance(context);
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (mInstance == null) {
            // The application context is used, so the singleton never holds on to the first
            // caller's activity.
            mInstance = new LocalBroadcastManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public boolean sendBroadcast(Intent intent) {
        // Returns whether any registered receiver's filter matched the intent.
        return manager.sendBroadcast(intent);
    }
}
