/*
 * Draws three expanding, fading circles around the point set by setCenterXY, driven by a repeating
 * 1.5-second ValueAnimator. startAnim begins the loop and stopAnim cancels it; after that onDraw
 * paints nothing, because it checks the animator field.
 */
package com.dradatra.hqj.view.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rings that spread from a centre point while voice input listens.
 */
public class RoundVoice extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX, centerY;
    private float progress;
    private ValueAnimator animator;

    public RoundVoice(Context context) {
        this(context, null);
    }

    public RoundVoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp converted to pixels, so the rings keep the same visual thickness on
        // any screen density.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#3F9BFF"));
    }

    public void setCenterXY(float x, float y) {
        centerX = x;
        centerY = y;
    }

    public void startAnim() {
        // Cancelling first means repeated calls never leave two animators updating progress at
        // once.
        stopAnim();
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            progress = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null) {
            return;
        }
        float max = Math.max(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < 3; i++) {
            // Each ring is offset by a third of a cycle and wraps with % 1, so at progress 0.5 the
            // rings sit at 0.5, 0.833 and 0.167 of the max radius with alpha 127, 42 and 212; the
            // max radius is half the larger side.
            float p = (progress + i / 3f) % 1f;
            paint.setAlpha((int) (255 * (1 - p)));
            canvas.drawCircle(centerX, centerY, max * p, paint);
        }
    }
}
