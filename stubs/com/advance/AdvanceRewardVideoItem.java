/*
 * Stand-in for the com.advance ad SDK, which can't be had here: a loaded reward video (the
 * stand-in slot never loads one).
 */
package com.advance;

public interface AdvanceRewardVideoItem {

    void showAd();
}
