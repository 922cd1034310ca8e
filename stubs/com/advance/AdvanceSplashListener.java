/*
 * Stand-in for the com.advance ad SDK, which can't be had here: the listener of the splash slot.
 */
package com.advance;

public interface AdvanceSplashListener {

    void onAdShow();

    void onAdClicked();

    void onAdSkip();

    void onAdTimeOver();

    void onAdFailed(AdvanceError error);
}
