package com.dradatra.hqj.view.acti.facetake;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.KBaseActivity;

/**
 * Takes a photo with the front camera and hands it on to FaceResultActivity, which shows and
 * uploads it.
 */
public class FaceActivity extends KBaseActivity {

    private CameraView cameraView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_face_take;
    }

    @Override
    public void initView() {
        cameraView = (CameraView) findViewById(R.id.camera_view);
        findViewById(R.id.iv_take_photo).setOnClickListener(v ->
                cameraView.takePicture((data, camera) -> {
                    FaceResultActivity.show(FaceActivity.this, data);
                    finish();
                }));
    }
}
