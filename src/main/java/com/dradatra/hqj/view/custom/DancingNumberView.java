package com.dradatra.hqj.view.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that counts from 0 up to the number it holds when dance() is called.
 */
public class DancingNumberView extends TextView {
    private int duration = 1000;
    private String format = "%.0f";

    public DancingNumberView(Context context) {
        super(context);
    }

    public DancingNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void dance() {
        final double target;
        try {
            target = Double.parseDouble(getText().toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        // A float holds only about 7 digits, so the animation runs over the fraction and the
        // number itself stays a double.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setText(String.format(format, target * a.getAnimatedFraction())));
        animator.start();
    }
}
