/*
 * Stand-in for the Baidu face SDK (com.baidu.idl.face.platform), which can't be had here: the
 * detection screen that the app's screen extends. It opens no camera (FaceScreen): when it comes
 * to the front (and on reset()) it reports through onDetectCompletion that the face service is not
 * available (status Error_NotAvailable, no images).
 */
package com.baidu.idl.face.platform.ui;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceDetectActivity extends FaceScreen {

    @Override
    void report(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        onDetectCompletion(status, message, base64ImageMap);
    }

    public void onDetectCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        show(status, message);
    }

    protected void reset() {
        mIsCompletion = false;
        reportNotAvailable();
    }
}
