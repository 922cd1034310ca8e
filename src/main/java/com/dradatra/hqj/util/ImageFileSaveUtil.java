/*
 * Writes a bitmap as a JPEG file, reports the outcome in a toast, and returns true on success or
 * false on a write error.
 */
package com.dradatra.hqj.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves a bitmap as a JPG in the pictures folder and tells the gallery.
 */
public class ImageFileSaveUtil {

    public static boolean saveJPG(Context context, Bitmap bitmap, String fileName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir is null when external storage is unavailable; the app's internal
        // files folder is used then.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // A file with the same name is overwritten.
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The scan broadcast is sent only after the file has been closed.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show();
        return true;
    }
}
