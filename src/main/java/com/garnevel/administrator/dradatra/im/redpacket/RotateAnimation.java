/*
 * A fixed 800 ms linear Animation. applyTransformation turns progress into a Y-axis angle with a
 * Camera, then shifts the matrix so the spin is centred on the given point.
 */
package com.garnevel.administrator.dradatra.im.redpacket;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * Spins a view about its vertical axis through (centerX, centerY), like a tossed coin: one turn a
 * round; reverse turns the other way.
 */
public class RotateAnimation extends Animation {
    private static final long DURATION = 800L;
    private final float centerX;
    private final float centerY;
    private final boolean reverse;
    private Camera camera;

    public RotateAnimation(float centerX, float centerY, boolean reverse) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.reverse = reverse;
        setDuration(DURATION);
        setInterpolator(new LinearInterpolator());
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // For example, time 0.25 gives 90 degrees, which shows the view edge-on; with reverse it
        // is -90.
        float degrees = 360f * interpolatedTime * (reverse ? -1 : 1);
        Matrix matrix = t.getMatrix();
        // save and restore keep each frame's rotation from adding onto the one before.
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the pivot to the origin before the rotation and back after it makes the view spin
        // about (centerX, centerY) rather than its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
