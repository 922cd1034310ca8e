/*
 * Encodes text into a BitMatrix of the requested size with ZXing's QRCodeWriter, then copies it
 * pixel by pixel into an ARGB_8888 bitmap. The second overload only builds the hints for UTF-8 and
 * a margin, then calls the first.
 */
package com.dradatra.hqj.zxing.createcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;
import java.util.Map;

/**
 * Draws text as a black-on-white QR code bitmap (ZXing).
 */
public class CreatCodeBitmap {

    public static Bitmap createQRImage(String content, int width, int height, Map<EncodeHintType, ?> hints) {
        // Empty or null text, or a non-positive size, returns null before encoding; an encoding
        // failure also returns null, so callers need to check the result.
        if (content == null || content.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // The array is row-major: pixel (x, y) is at y * width + x, which matches the stride
            // of width passed to setPixels.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** UTF-8 QR code with the given quiet-zone margin. */
    public static Bitmap createQRImage(String content, int width, int height, int margin) {
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // MARGIN is the quiet zone in modules around the code, so a larger value shrinks the code
        // inside the fixed bitmap size.
        hints.put(EncodeHintType.MARGIN, margin);
        return createQRImage(content, width, height, hints);
    }
}
