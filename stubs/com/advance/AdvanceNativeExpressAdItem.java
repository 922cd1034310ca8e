/*
 * Stand-in for the com.advance ad SDK, which can't be had here: a loaded native-express ad (the
 * stand-in slot never loads one).
 */
package com.advance;

import android.view.View;

public interface AdvanceNativeExpressAdItem {

    View getExpressAdView();

    void render();
}
