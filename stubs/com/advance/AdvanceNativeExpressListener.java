/*
 * Stand-in for the com.advance ad SDK, which can't be had here: the listener of the
 * native-express slot.
 */
package com.advance;

import android.view.View;

import java.util.List;

public interface AdvanceNativeExpressListener {

    void onAdLoaded(List<AdvanceNativeExpressAdItem> list);

    void onAdShow(View view);

    void onAdClose(View view);

    void onAdFailed(AdvanceError error);
}
