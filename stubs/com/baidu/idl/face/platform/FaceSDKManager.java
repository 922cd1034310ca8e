/*
 * Stand-in for the Baidu face SDK (com.baidu.idl.face.platform), which can't be had here:
 * FaceSDKManager accepts the set-up and keeps the configuration; the detection screens report
 * that the service is not available.
 */
package com.baidu.idl.face.platform;

import android.content.Context;

public final class FaceSDKManager {

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();

    private FaceSDKManager() {
    }

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }
}
