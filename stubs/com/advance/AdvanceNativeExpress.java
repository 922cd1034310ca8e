/*
 * Stand-in for the com.advance ad SDK, which can't be had here: the native-express slot shows no
 * ad; loadStrategy() tells the listener at once that there is none (onAdFailed).
 */
package com.advance;

import android.app.Activity;

public class AdvanceNativeExpress {

    private AdvanceNativeExpressListener listener;

    public AdvanceNativeExpress(Activity activity, String adspotId) {
    }

    public void setAdListener(AdvanceNativeExpressListener listener) {
        this.listener = listener;
    }

    public void loadStrategy() {
        if (listener != null) {
            listener.onAdFailed(AdvanceError.noAd());
        }
    }
}
