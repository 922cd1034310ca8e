package com.dradatra.hqj.zxing.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.TextView;

import com.dradatra.R;

/*
 * Stands in for the camera QR scanner (a device the host does not have). The screen starts,
 * shows its layout and, with no camera to scan with, returns no result: RESULT_CANCELED with no
 * "scan_result" / "code_type" extras.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        setResult(RESULT_CANCELED);
        if (!hasCamera()) {
            ((TextView) findViewById(R.id.tv_capture_hint)).setText("相机不可用，无法扫描二维码");
        }
    }

    private boolean hasCamera() {
        try {
            return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
                    && Camera.getNumberOfCameras() > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
