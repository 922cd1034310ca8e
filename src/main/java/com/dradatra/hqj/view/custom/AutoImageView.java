/*
 * Sets its height from its measured width whenever a positive ratio has been set; with a ratio of
 * zero or less it measures like a plain ImageView.
 */
package com.dradatra.hqj.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose height is its width times the ratio set by setHeightRatio.
 */
public class AutoImageView extends ImageView {
    private float heightRatio;

    public AutoImageView(Context context) {
        super(context);
    }

    public AutoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeightRatio(float ratio) {
        // Only a changed ratio triggers requestLayout, so setting the same value again causes no
        // new layout pass.
        if (ratio != heightRatio) {
            heightRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, width 300 with ratio 0.5 gives height 150. The cast truncates, so ratio
            // 0.333 gives 99 rather than 99.9.
            setMeasuredDimension(width, (int) (width * heightRatio));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
