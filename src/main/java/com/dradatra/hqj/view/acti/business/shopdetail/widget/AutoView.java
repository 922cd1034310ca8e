/*
 * ImageView whose measured width is the size from the width spec. Its height is derived from the
 * drawable's aspect ratio, so the whole image shows without letterboxing.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 宽度占满，高度按图片宽高比自动计算的ImageView
 */
public class AutoView extends ImageView {

    public AutoView(Context context) {
        super(context);
    }

    public AutoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // With no drawable, or an intrinsic width of zero or less (such as a color drawable), it
        // falls back to ImageView's own measuring. This also avoids dividing by zero.
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Integer math truncates. For example, width 1080 and a drawable of 800x600 give 1080
            // * 600 / 800 = 810.
            int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
