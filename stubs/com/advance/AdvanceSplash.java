/*
 * Stand-in for the com.advance ad SDK, which can't be had here: the splash slot shows no ad;
 * loadStrategy() tells the listener at once that there is none (onAdFailed), on which the app goes
 * on.
 */
package com.advance;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdvanceSplash {

    private AdvanceSplashListener listener;

    public AdvanceSplash(Activity activity, ViewGroup adContainer, TextView skipView, String adspotId) {
    }

    public void setAdListener(AdvanceSplashListener listener) {
        this.listener = listener;
    }

    public void loadStrategy() {
        if (listener != null) {
            listener.onAdFailed(AdvanceError.noAd());
        }
    }
}
