/*
 * Stores and reads three strings in a private SharedPreferences file named im_preference, which is
 * opened through ImCache's context on every call. Each public save and get pair handles one key,
 * and a key that was never saved reads back as null.
 */
package com.garnevel.administrator.dradatra.im.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnevel.administrator.dradatra.im.ImCache;

/**
 * What the IM login saves: the IM account, and the shop member id and hash that the IM screens send
 * to the app's servers.
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER_HASH = "hash";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void saveUserId(String userId) {
        saveString(KEY_USER_ID, userId);
    }

    public static String getUserId() {
        return getString(KEY_USER_ID);
    }

    public static void saveUserHash(String hash) {
        saveString(KEY_USER_HASH, hash);
    }

    public static String getUserHash() {
        return getString(KEY_USER_HASH);
    }

    private static void saveString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get right after a save already sees the new value.
        getSharedPreferences().edit().putString(key, value).apply();
    }

    private static String getString(String key) {
        return getSharedPreferences().getString(key, null);
    }

    private static SharedPreferences getSharedPreferences() {
        return ImCache.getContext().getSharedPreferences("im_preference", Context.MODE_PRIVATE);
    }
}
