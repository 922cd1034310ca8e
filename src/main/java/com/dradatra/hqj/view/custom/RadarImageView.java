/*
 * Starts an endless rotation about its own centre every time it is attached to a window, and
 * recyRadar clears it. No state is kept, so a later re-attach starts the sweep again even after
 * recyRadar.
 */
package com.dradatra.hqj.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Radar image that sweeps (turns) while a radar search runs; recyRadar() stops it.
 */
public class RadarImageView extends ImageView {

    public RadarImageView(Context context) {
        super(context);
    }

    public RadarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pivots at half the width and half the height, so the image spins in place.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn every 2000 ms at a constant speed, repeated without end.
        rotate.setDuration(2000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        startAnimation(rotate);
    }

    /** Stops the sweep. */
    public void recyRadar() {
        clearAnimation();
    }
}
