// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.NIMClient (the SDK is not served and its
// service can't be had). Services are plain in-memory objects (see com.netease.nimlib.standin.NimStore).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.standin.NimStore;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /** The stand-in needs nothing set up; a login comes through AuthService. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no service " + clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return (T) service;
    }

    public static StatusCode getStatus() {
        return NimStore.getStatus();
    }
}
