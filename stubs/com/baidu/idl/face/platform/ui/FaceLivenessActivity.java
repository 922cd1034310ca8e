/*
 * Stand-in for the Baidu face SDK (com.baidu.idl.face.platform), which can't be had here: the
 * liveness screen that the app's screen extends. It opens no camera (FaceScreen): when it comes to
 * the front it reports through onLivenessCompletion that the face service is not available
 * (status Error_NotAvailable, no images). base64ToBitmap turns a Base64 image back into a bitmap.
 */
package com.baidu.idl.face.platform.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceLivenessActivity extends FaceScreen {

    @Override
    void report(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        onLivenessCompletion(status, message, base64ImageMap);
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        show(status, message);
    }

    protected Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
