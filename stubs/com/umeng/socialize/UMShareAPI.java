/*
 * Stand-in for Umeng share (com.umeng.socialize), which can't be had here: UMShareAPI accepts the
 * activity results handed to it; the stand-in share has no flow waiting for them.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
