/*
 * Stand-in for the com.advance ad SDK, which can't be had here: the reward-video slot shows no ad;
 * loadStrategy() tells the listener at once that there is none (onAdFailed). No reward is earned.
 */
package com.advance;

import android.app.Activity;

public class AdvanceRewardVideo {

    private AdvanceRewardVideoListener listener;

    public AdvanceRewardVideo(Activity activity, String adspotId) {
    }

    public void setAdListener(AdvanceRewardVideoListener listener) {
        this.listener = listener;
    }

    public void loadStrategy() {
        if (listener != null) {
            listener.onAdFailed(AdvanceError.noAd());
        }
    }
}
