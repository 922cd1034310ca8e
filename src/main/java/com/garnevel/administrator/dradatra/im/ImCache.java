package com.garnevel.administrator.dradatra.im;

import android.content.Context;

/**
 * The application context and the IM account that is logged in (null when none is).
 */
public class ImCache {
    private static Context context;
    private static String account;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        ImCache.context = context.getApplicationContext();
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        ImCache.account = account;
    }

    public static void clear() {
        account = null;
    }
}
