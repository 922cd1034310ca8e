/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which can't be had here: createUtility
 * accepts the set-up; recognition reports that the service is not available.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
