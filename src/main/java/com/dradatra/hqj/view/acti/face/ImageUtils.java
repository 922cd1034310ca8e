package com.dradatra.hqj.view.acti.face;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers of the face capture.
 */
public class ImageUtils {

    /**
     * The bitmap turned by degrees (clockwise for a positive value). With recycle set, the source
     * is recycled once a new bitmap was made.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees, boolean recycle) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (recycle && rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
