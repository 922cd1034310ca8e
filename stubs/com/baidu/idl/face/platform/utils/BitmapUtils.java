/*
 * Stand-in for the Baidu face SDK (com.baidu.idl.face.platform), which can't be had here:
 * BitmapUtils.bitmapToJpegBase64 encodes a bitmap as JPEG at the given quality, in Base64.
 */
package com.baidu.idl.face.platform.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    public static String bitmapToJpegBase64(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
