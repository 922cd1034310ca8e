// Stand-in for NewbieGuide's com.app.hubert.library.HighLight (the library is not served): a view
// left bright through the guide's dim layer, in the given shape.
package com.app.hubert.library;

import android.graphics.RectF;
import android.view.View;

public class HighLight {
    public enum Type {
        ROUND_RECTANGLE
    }

    final View view;
    final Type type;
    final int round;

    HighLight(View view, Type type, int round) {
        this.view = view;
        this.type = type;
        this.round = round;
    }

    /** The view's bounds in the coordinates of the given parent. */
    RectF getRectF(View parent) {
        int[] viewLocation = new int[2];
        int[] parentLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        parent.getLocationInWindow(parentLocation);
        float left = viewLocation[0] - parentLocation[0];
        float top = viewLocation[1] - parentLocation[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
