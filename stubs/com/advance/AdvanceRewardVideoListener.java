/*
 * Stand-in for the com.advance ad SDK, which can't be had here: the listener of the reward-video
 * slot.
 */
package com.advance;

public interface AdvanceRewardVideoListener {

    void onAdLoaded(AdvanceRewardVideoItem item);

    void onAdShow();

    void onAdReward();

    void onAdClose();

    void onAdFailed(AdvanceError error);
}
