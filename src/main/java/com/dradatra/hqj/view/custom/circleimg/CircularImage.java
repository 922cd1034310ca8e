/*
 * Supplies the mask for its MaskedImage parent through createMask: an opaque black oval filling
 * the view's current width and height, so the image appears as a circle in a square view and as an
 * ellipse otherwise.
 */
package com.dradatra.hqj.view.custom.circleimg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 圆形图片
 */
public class CircularImage extends MaskedImage {

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public Bitmap createMask() {

        // Uses the laid-out size, so this must run after layout; Bitmap.createBitmap throws if
        // either dimension is zero.
        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK); // We're only interested in the alpha
        final float width = getWidth();
        final float height = getHeight();
        canvas.drawOval(new RectF(0, 0, width, height), paint);

        return mask;
    }
}
