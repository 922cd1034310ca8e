/*
 * Picasso transformation that redraws a loaded bitmap with rounded corners. It paints the source
 * through a shader into a new ARGB bitmap of the same size, then recycles the source.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.transformer;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso变换：图片裁成圆角（圆角半径为短边的1/8）
 */
public class PicassoRoundTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // For an 800x600 bitmap, the shorter side is 600, so the radius is 600 / 8 = 75 px.
        float radius = Math.min(width, height) / 8f;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP tiling maps the source pixels 1:1 onto the canvas, so filling the rounded rect
        // paints the image itself.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Picasso expects the input to be recycled when a new bitmap is returned. result is always
        // freshly created here, so the source is always recycled.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // Picasso uses this key in its cache keys. A fixed key is enough because the radius ratio
        // never changes.
        return "round";
    }
}
